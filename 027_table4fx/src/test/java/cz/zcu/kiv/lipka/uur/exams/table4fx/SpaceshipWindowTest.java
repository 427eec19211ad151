/*
 * Opens a fresh editor window before each test and drives it only through the JavaFX thread,
 * pressing buttons by their text, committing or typing values into table cells and reading private
 * fields by reflection. Each test then checks the ship model and the labels: slot names, total
 * weight and price, and the status line, whose color tells a refusal (red) from a plain message
 * (blue). The toolkit is started once for the class and kept alive while windows come and go.
 * Every window, dialogs included, is hidden after each test so the next one starts clean.
 */
package cz.zcu.kiv.lipka.uur.exams.table4fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the rocket ship editor window through its own buttons, cells and handlers (needs a display).
 */
public class SpaceshipWindowTest {

    private SpaceshipWindow app;
    private Stage stage;
    private TableView<ShipModule> table;

    @BeforeClass
    public static void startToolkit() throws Exception {
        // Platform.startup throws IllegalStateException when the toolkit is already running, for
        // example after another test class in the same JVM, and then never runs the callback, so
        // the latch is counted down by hand.
        CountDownLatch started = new CountDownLatch(1);
        try {
            Platform.startup(started::countDown);
        } catch (IllegalStateException alreadyRunning) {
            started.countDown();
        }
        assertTrue(started.await(20, TimeUnit.SECONDS));
        // Without this the toolkit would exit once close() hides the last window, and later tests
        // could not show new windows.
        Platform.setImplicitExit(false);
    }

    @Before
    public void open() throws Exception {
        app = new SpaceshipWindow();
        // start needs the FX thread; the layout pass creates the table cells and buttons that the
        // lookups in the helpers search.
        stage = fx(() -> {
            Stage s = new Stage();
            app.start(s);
            s.getScene().getRoot().layout();
            return s;
        });
        table = field("table");
    }

    @After
    public void close() throws Exception {
        fx(() -> {
            // The list is copied because hiding a window removes it from Window.getWindows()
            // during the loop.
            new ArrayList<>(Window.getWindows()).forEach(Window::hide);
            return null;
        });
    }

    @Test
    public void nameFieldRenamesTheShip() throws Exception {
        fx(() -> {
            TextField nameField = field("nameField");
            nameField.setText("Falcon");
            // Setting the text alone is not expected to rename the ship; the field takes the name
            // when it gets a released key event.
            nameField.fireEvent(key(KeyCode.N));
            return null;
        });
        assertEquals("Falcon", text("shipNameLabel"));
        assertEquals("Falcon", ship().name);
    }

    @Test
    public void usedModulesFillTheirSlotsAndTotals() throws Exception {
        use("Sputnik");
        use("Eagle 1");
        assertEquals("Sputnik", text("podLabel"));
        assertEquals("Eagle 1", text("engineLabel"));
        // Worked totals: the weight test shows Eagle 1 at 350 kg and 33,500 in price, so Sputnik
        // adds 10 kg and 100, giving 360.0 kg and £33,600.00.
        assertEquals("360.0 kg", text("weightLabel"));
        assertEquals("£33,600.00", text("priceLabel"));
        // The ship is renamed only through the name field, so the label keeps its initial text.
        assertEquals("the name is set before the first refresh", "Unknown", text("shipNameLabel"));
        assertTrue(text("statusLabel").endsWith("ENGINE set to Eagle 1"));
    }

    @Test
    public void newModuleIsAddedAsUnknownAndCannotBeUsed() throws Exception {
        press("Add new module");
        ShipModule added = fx(() -> table.getItems().get(table.getItems().size() - 1));
        // Fifteen modules are listed at start; the added one is the sixteenth, at the end of the
        // list.
        assertEquals(16, (int) fx(() -> table.getItems().size()));
        assertEquals(ModuleType.UNKNOWN, added.type);
        fx(() -> {
            table.getSelectionModel().select(added);
            return null;
        });
        press("Use selected module");
        // A module of type UNKNOWN fills no slot, so using it leaves the ship unchanged and the
        // status is shown in red.
        assertFalse(ship().modules.containsValue(added));
        assertStatus(true, "cannot be assigned");
        fx(() -> {
            table.getSelectionModel().clearSelection();
            return null;
        });
        // With the selection cleared, the same button gives a different refusal.
        press("Use selected module");
        assertStatus(true, "You have to select a module");
    }

    @Test
    public void removingAUsedModuleEmptiesItsSlot() throws Exception {
        use("Sputnik");
        press("Remove module");
        assertFalse(fx(() -> table.getItems().stream().anyMatch(m -> m.name.equals("Sputnik"))));
        // Removing a module that fills a slot also empties that slot and is reported in red;
        // removing an unused one, Helios below, is reported in blue.
        assertEquals("Empty", text("podLabel"));
        assertEquals(null, ship().getModule(ModuleType.POD));
        assertStatus(true, "Sputnik removed from the table and from the ship");

        select("Helios");
        press("Remove module");
        assertStatus(false, "Helios removed from the table");
    }

    @Test
    public void clearEmptiesOneSlotAndClearAllEveryOne() throws Exception {
        use("Sputnik");
        use("Orion");
        // The test expects Clear to empty only the pod slot here, leaving the engine; Clear all
        // then empties every slot, bringing weight and price to zero.
        press("Clear");
        assertEquals("Empty", text("podLabel"));
        assertEquals("Orion", text("engineLabel"));
        press("Clear all");
        assertEquals("Empty", text("engineLabel"));
        assertEquals(0d, ship().getWeight(), 0d);
        assertEquals("£0.00", text("priceLabel"));
    }

    @Test
    public void typeOfAModuleInUseCannotChange() throws Exception {
        use("Sputnik");
        ShipModule sputnik = select("Sputnik");
        // Column 0 holds the type, 1 the name, 2 the weight, 3 the price and 4 the description, as
        // the commits and typed values in these tests use them.
        commit(0, "Sputnik", ModuleType.PAYLOAD);
        assertEquals(ModuleType.POD, sputnik.type);
        assertStatus(true, "Type POD cannot be changed to PAYLOAD");

        ShipModule helios = select("Helios");
        // Helios is not in use, so its type may change; the status shows it was a POD before.
        commit(0, "Helios", ModuleType.ENGINE);
        assertEquals(ModuleType.ENGINE, helios.type);
        assertStatus(false, "Type changed from POD to ENGINE");
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        ShipModule lander = select("Lander");
        // commit goes straight to the cell's commitEdit, so the column's commit handler sees the
        // empty string and keeps the old name.
        commit(1, "Lander", "");
        assertEquals("Lander", lander.name);
        assertStatus(true, "name cannot be empty");
        commit(1, "Lander", "Eagle");
        assertEquals("Eagle", lander.name);
        assertStatus(false, "name changed from Lander to Eagle");
        commit(4, "Eagle", "Lunar lander");
        assertEquals("Lunar lander", lander.description);
    }

    @Test
    public void weightMustBeInRangeAndPricePositive() throws Exception {
        ShipModule eagle = use("Eagle 1");
        // 40000 lies outside the accepted weight range and "heavy" is no number; both leave 350 kg
        // in place and report in red. 400 is taken, and the weight label follows because Eagle 1
        // is in use.
        type(2, "Eagle 1", "40000");
        assertEquals(350d, eagle.weight, 0d);
        assertStatus(true, "Weight was not changed");
        type(2, "Eagle 1", "heavy");
        assertEquals(350d, eagle.weight, 0d);
        type(2, "Eagle 1", "400");
        assertEquals(400d, eagle.weight, 0d);
        assertEquals("400.0 kg", text("weightLabel"));

        type(3, "Eagle 1", "-5");
        assertEquals(33500d, eagle.price, 0d);
        assertStatus(true, "Price was not changed");
        // Eagle 1 is the only module in use, so the price label shows its new price alone.
        type(3, "Eagle 1", "150");
        assertEquals("£150.00", text("priceLabel"));
    }

    // ------------------------------------------------------------------

    private ShipModule select(String name) throws Exception {
        return fx(() -> {
            for (ShipModule m : table.getItems()) {
                if (m.name.equals(name)) {
                    table.getSelectionModel().select(m);
                    return m;
                }
            }
            // An AssertionError thrown in the callable is caught by the FutureTask and comes back
            // from fx wrapped in an ExecutionException, which still fails the test.
            throw new AssertionError(name);
        });
    }

    private ShipModule use(String name) throws Exception {
        ShipModule module = select(name);
        press("Use selected module");
        return module;
    }

    /** Starts editing the cell of the named module in a column, and commits a value through the cell. */
    @SuppressWarnings("unchecked")
    private void commit(int column, String name, Object value) throws Exception {
        fx(() -> {
            ((TableCell<ShipModule, Object>) editCell(column, name)).commitEdit(value);
            return null;
        });
    }

    /** Types a text into the editor of a number cell and presses Enter. */
    private void type(int column, String name, String text) throws Exception {
        fx(() -> {
            // The cell in edit state shows a TextField as its graphic; the typed value is only
            // taken when the editor gets a released Enter key.
            TextField editor = (TextField) editCell(column, name).getGraphic();
            editor.setText(text);
            editor.fireEvent(key(KeyCode.ENTER));
            return null;
        });
    }

    /**
     * Finds the row by name (an unknown name runs past the end and throws
     * IndexOutOfBoundsException), lays the table out so its cells exist, starts editing that row
     * and column, and returns the one cell now editing; must run on the FX thread.
     */
    private TableCell<?, ?> editCell(int column, String name) {
        int row = 0;
        while (!table.getItems().get(row).name.equals(name)) {
            row++;
        }
        table.layout();
        table.edit(row, table.getColumns().get(column));
        for (Node node : table.lookupAll(".table-cell")) {
            if (((TableCell<?, ?>) node).isEditing()) {
                return (TableCell<?, ?>) node;
            }
        }
        throw new AssertionError("no cell is editing");
    }

    private void press(String text) throws Exception {
        fx(() -> {
            for (Node node : stage.getScene().getRoot().lookupAll(".button")) {
                // The first button whose text matches exactly is fired; a text that matches none
                // fails the test through fx.
                if (((Button) node).getText().equals(text)) {
                    ((Button) node).fire();
                    return null;
                }
            }
            throw new AssertionError(text);
        });
    }

    private void assertStatus(boolean severe, String part) throws Exception {
        Label status = field("statusLabel");
        // The label text is read twice: once as the failure message and once for the check itself.
        assertTrue(fx(status::getText), fx(status::getText).contains(part));
        // A severe status is expected in red, any other in blue.
        assertEquals(severe ? Color.RED : Color.BLUE, fx(status::getTextFill));
    }

    private Ship ship() throws Exception {
        return field("ship");
    }

    private String text(String label) throws Exception {
        Label l = field(label);
        return fx(l::getText);
    }

    @SuppressWarnings("unchecked")
    private <T> T field(String name) throws Exception {
        // Private fields are read by name; a wrong name throws NoSuchFieldException, and the
        // unchecked cast means a wrong type only shows where the value is used.
        Field f = SpaceshipWindow.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(app);
    }

    private static KeyEvent key(KeyCode code) {
        // A KEY_RELEASED event with empty character and text and no modifiers, carrying only the
        // key code.
        return new KeyEvent(KeyEvent.KEY_RELEASED, "", "", code, false, false, false, false);
    }

    /**
     * Runs the call on the FX thread and waits up to 10 seconds; it must be called from another
     * thread, since waiting on the FX thread would block the thread the task needs and end in a
     * TimeoutException.
     */
    private static <T> T fx(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        Platform.runLater(task);
        return task.get(10, TimeUnit.SECONDS);
    }
}
