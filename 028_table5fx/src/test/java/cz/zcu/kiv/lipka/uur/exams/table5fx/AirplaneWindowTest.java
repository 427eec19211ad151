/*
 * Opens a fresh airplane table window before each test and drives it through its menu, buttons,
 * dialogs and table cells on the JavaFX thread, reading private fields by reflection. The tests
 * check adding planes with default values, removal with its warning and confirmation dialogs, the
 * selection summary in the text area, and the rules for editing name, type, weight, range and
 * first flight date. Table cells are found by row index and column, and dialogs by a window whose
 * scene root is a DialogPane.
 */
package cz.zcu.kiv.lipka.uur.exams.table5fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DatePicker;
import javafx.scene.control.DialogPane;
import javafx.scene.control.ListView;
import javafx.scene.control.MenuBar;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the airplane table window through its own menu, buttons, cells and handlers (needs a display).
 */
public class AirplaneWindowTest
{
	private AirplaneWindow app;
	private Stage stage;
	private TableView<Airplane> table;

	@BeforeClass
	public static void startToolkit() throws Exception
	{
		CountDownLatch started = new CountDownLatch(1);
		try
		{
			Platform.startup(started::countDown);
		} catch (IllegalStateException alreadyRunning)
		{
			started.countDown();
		}
		assertTrue(started.await(20, TimeUnit.SECONDS));
		Platform.setImplicitExit(false);
	}

	@Before
	public void open() throws Exception
	{
		app = new AirplaneWindow();
		stage = fx(() -> {
			Stage s = new Stage();
			app.start(s);
			s.getScene().getRoot().layout();
			return s;
		});
		table = field("table");
	}

	@After
	public void close() throws Exception
	{
		fx(() -> {
			new ArrayList<>(Window.getWindows()).forEach(Window::hide);
			return null;
		});
	}

	@Test
	public void menuAndButtonAddAnUnnamedPlane() throws Exception
	{
		fx(() -> {
			MenuBar menuBar = (MenuBar) stage.getScene().getRoot().lookup(".menu-bar");
			menuBar.getMenus().get(0).getItems().get(0).fire();
			return null;
		});
		press("Add plane");
		// The menu item and the button each add one plane, so the eleven starting rows become
		// thirteen and the newest sits at index 12.
		assertEquals(13, (int) fx(() -> table.getItems().size()));
		Airplane added = fx(() -> table.getItems().get(12));
		assertEquals("--- Set name ---", added.name);
		assertEquals(AirplaneType.UNKNOWN, added.type);
		assertEquals(null, added.firstFlight);
	}

	@Test
	public void removeWarnsWithoutSelectionAndAsksWithIt() throws Exception
	{
		press("Remove plane");
		assertEquals("No airplanes for deleting were selected!", fx(() -> dialog().getHeaderText()));
		assertEquals(11, (int) fx(() -> table.getItems().size()));
		fx(() -> {
			dialog().getScene().getWindow().hide();
			table.getSelectionModel().selectIndices(0, 2);
			return null;
		});
		// The press is queued rather than awaited, so the test thread stays free while the
		// confirmation is open and can poll for it every 50 ms, up to 100 times, about five
		// seconds; press then runs on the FX thread, where fx calls directly.
		Platform.runLater(() -> press("Remove plane"));
		DialogPane confirm = null;
		for (int i = 0; i < 100 && confirm == null; i++)
		{
			Thread.sleep(50);
			confirm = fx(this::dialog);
		}
		assertNotNull(confirm);
		DialogPane pane = confirm;
		// The dialog's graphic lists the selected planes, rows 0 and 2, in table order.
		assertEquals("[Boeing 747, Airbus A300]", fx(() -> ((ListView<?>) pane.getGraphic()).getItems().toString()));
		fx(() -> {
			((Button) pane.lookupButton(ButtonType.OK)).fire();
			return null;
		});
		// Two of eleven rows are gone and the former row 1 moves to the top.
		assertEquals(9, (int) fx(() -> table.getItems().size()));
		assertEquals("Boeing 707", fx(() -> table.getItems().get(0).name));
	}

	@Test
	public void selectionIsListedInTheTextArea() throws Exception
	{
		TextArea infoArea = field("infoArea");
		fx(() -> {
			table.getSelectionModel().selectIndices(0, 5);
			return null;
		});
		// Expected format: a heading line, then one line per selected plane with its weight in kg
		// and range in km, each ending in a space before the newline.
		assertEquals("Selected airplanes: \nBoeing 747 (112000.0 kg, 13450.0 km) \nVickers F.B.5 (555.0 kg, 403.0 km) \n",
				fx(infoArea::getText));
		fx(() -> {
			table.getSelectionModel().clearSelection();
			return null;
		});
		assertEquals("Nothing selected", fx(infoArea::getText));
	}

	@Test
	public void nameMustNotBeEmptyAndTypeIsChosen() throws Exception
	{
		Airplane boeing = fx(() -> table.getItems().get(0));
		commit(0, 0, "");
		assertEquals("Boeing 747", boeing.name);
		// Committing an empty name is refused, and the cell is expected to show the kept name
		// again rather than the empty text.
		assertEquals("the cell shows the kept name", "Boeing 747", fx(() -> cell(0, 0).getText()));
		commit(0, 0, "Jumbo");
		assertEquals("Jumbo", boeing.name);
		commit(0, 1, AirplaneType.CARGO);
		assertEquals(AirplaneType.CARGO, boeing.type);
	}

	@Test
	public void weightIsTakenOnlyWithinItsRange() throws Exception
	{
		Airplane vickers = fx(() -> table.getItems().get(5));
		// A value below zero, one above a million and non-numeric text are each refused, leaving
		// 555 kg.
		for (String refused : Arrays.asList("-1", "1000001", "heavy"))
		{
			type(5, 2, refused);
			assertEquals(refused, 555d, vickers.weight, 0d);
		}
		type(5, 2, "600");
		assertEquals(600d, vickers.weight, 0d);
		// 100001 lies outside the accepted range values, so 403 km stays.
		type(5, 3, "100001");
		assertEquals(403d, vickers.range, 0d);
		type(5, 3, "500");
		assertEquals(500d, vickers.range, 0d);
	}

	@Test
	public void firstFlightIsPickedFromADatePicker() throws Exception
	{
		press("Add plane");
		// The plane added by the button is at row 11, and its missing date is shown as "not set".
		assertEquals("not set", fx(() -> cell(11, 4).getText()));
		fx(() -> {
			((DatePicker) editCell(11, 4).getGraphic()).setValue(LocalDate.of(1969, 3, 2));
			return null;
		});
		assertEquals(LocalDate.of(1969, 3, 2), fx(() -> table.getItems().get(11).firstFlight));
		// The expected text uses a German day, month name and year form.
		assertEquals("2. März 1969", fx(() -> cell(11, 4).getText()));
	}

	// ------------------------------------------------------------------

	@SuppressWarnings("unchecked")
	private void commit(int row, int column, Object value) throws Exception
	{
		fx(() -> {
			((TableCell<Airplane, Object>) editCell(row, column)).commitEdit(value);
			return null;
		});
	}

	/** Types a text into the editor of a unit cell and presses Enter. */
	private void type(int row, int column, String text) throws Exception
	{
		fx(() -> {
			TextField editor = (TextField) editCell(row, column).getGraphic();
			editor.setText(text);
			editor.fireEvent(new KeyEvent(KeyEvent.KEY_RELEASED, "", "", KeyCode.ENTER, false, false, false, false));
			return null;
		});
	}

	private TableCell<?, ?> editCell(int row, int column)
	{
		// Lays the table out so cells exist and starts editing before looking the cell up; the
		// caller reads the cell's editor graphic.
		table.layout();
		table.edit(row, table.getColumns().get(column));
		return cell(row, column);
	}

	private TableCell<?, ?> cell(int row, int column)
	{
		table.layout();
		for (Node node : table.lookupAll(".table-cell"))
		{
			TableCell<?, ?> cell = (TableCell<?, ?>) node;
			// A cell matches by its current row index and by the identity of its column; the table
			// reuses cells, so the index is read after the layout above.
			if (cell.getIndex() == row && cell.getTableColumn() == table.getColumns().get(column))
			{
				return cell;
			}
		}
		throw new AssertionError("no cell at " + row + ", " + column);
	}

	private DialogPane dialog()
	{
		for (Window window : Window.getWindows())
		{
			// Windows without a scene are skipped; the first dialog found is returned, or null
			// when none is open.
			if (window.getScene() != null && window.getScene().getRoot() instanceof DialogPane)
			{
				return (DialogPane) window.getScene().getRoot();
			}
		}
		return null;
	}

	private void press(String text)
	{
		// Checked exceptions are turned into AssertionError so press can run inside the Runnable
		// given to Platform.runLater.
		try
		{
			fx(() -> {
				for (Node node : stage.getScene().getRoot().lookupAll(".button"))
				{
					if (text.equals(((Button) node).getText()))
					{
						((Button) node).fire();
						return null;
					}
				}
				throw new AssertionError(text);
			});
		} catch (Exception e)
		{
			throw new AssertionError(e);
		}
	}

	@SuppressWarnings("unchecked")
	private <T> T field(String name) throws Exception
	{
		Field f = AirplaneWindow.class.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(app);
	}

	private static <T> T fx(Callable<T> call) throws Exception
	{
		// On the FX thread the call runs directly; queuing it and waiting would block the very
		// thread that must run it, until the 10-second timeout.
		if (Platform.isFxApplicationThread())
		{
			return call.call();
		}
		FutureTask<T> task = new FutureTask<>(call);
		Platform.runLater(task);
		return task.get(10, TimeUnit.SECONDS);
	}
}
