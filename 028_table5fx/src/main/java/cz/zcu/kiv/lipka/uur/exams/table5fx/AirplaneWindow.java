/*
 * Builds a single JavaFX window with an editable, multi-select airplane table beside a read-only
 * text area, plus a menu and side buttons that add and remove rows. Cell value factories wrap each
 * Airplane field in a fresh property, so edits do not flow back through bindings. Instead, each
 * column's commit handler writes the new value into the Airplane object and then calls
 * showSelection to rewrite the text area. Selection changes also call showSelection. The menu
 * items and the buttons call the same addAirplane and deleteSelected methods, which act on the
 * table's item list.
 */
package cz.zcu.kiv.lipka.uur.exams.table5fx;

import java.time.LocalDate;
import java.util.Locale;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.SplitPane;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableColumn.CellDataFeatures;
import javafx.scene.control.TableColumn.CellEditEvent;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.cell.ComboBoxTableCell;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;
import javafx.util.Callback;

public class AirplaneWindow extends Application
{
	/**
	 * Shared with UnitCell as the default for each cell's locale field. start also makes it the
	 * JVM default locale, so number formatting in the cells follows it.
	 */
	public static Locale locale = Locale.GERMAN;

	/**
	 * Unit suffix and inclusive bounds for the weight column; UnitCell cancels any weight edit
	 * outside 0 to 1,000,000.
	 */
	private static String weightUnit = "kg";
	private static double minWeight = 0;
	private static double maxWeight = 1000000;

	/**
	 * Unit suffix and inclusive bounds for the range column; UnitCell cancels any range edit
	 * outside 0 to 100,000.
	 */
	private static String rangeUnit = "km";
	private static double minRange = 0;
	private static double maxRange = 100000;


	private TableView<Airplane> table;
	private TextArea infoArea;

	private Stage stage;


	public static void main(String[] args)
	{
		launch(args);
	}


	/**
	 * Assembles the menu, the split pane holding text area and table, and the button column into a
	 * BorderPane, then loads eleven sample airplanes and shows the stage.
	 */
	@Override
	public void start(Stage primaryStage) throws Exception
	{
		stage = primaryStage;
		stage.setTitle("Table example");

		// Set before any table cell is created, so later calls to Locale.getDefault() see this
		// locale.
		Locale.setDefault(locale);

		BorderPane root = new BorderPane();

		//******  menu

		MenuBar menuBar;
		menuBar = new MenuBar();

		Menu menuPlane;
		menuPlane = new Menu("_Airplane");

		MenuItem miAdd;
		miAdd = new MenuItem("_Add airplane");
		miAdd.setMnemonicParsing(true);
		miAdd.setOnAction(event -> addAirplane());
		// KeyCode.ADD is the numeric keypad plus key, so adding is Ctrl with keypad plus, while
		// removing below is Ctrl+Minus.
		miAdd.setAccelerator(new KeyCodeCombination(KeyCode.ADD, KeyCombination.CONTROL_DOWN));

		MenuItem miDel;
		miDel = new MenuItem("_Remove airplane");
		miDel.setMnemonicParsing(true);
		miDel.setOnAction(event -> deleteSelected());
		miDel.setAccelerator(new KeyCodeCombination(KeyCode.MINUS, KeyCombination.CONTROL_DOWN));

		menuPlane.getItems().addAll(miAdd, miDel);
		menuBar.getMenus().addAll(menuPlane);

		root.setTop(menuBar);

		//******  split pane
		SplitPane splitPane;
		splitPane = new SplitPane();

		// information area
		infoArea = new TextArea();
		infoArea.setEditable(false);
		infoArea.setPrefColumnCount(25);

		// table
		table = new TableView<>();
		table.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
		// Multiple selection lets showSelection and deleteSelected work on several rows at once.
		table.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
		table.setEditable(true);

		TableColumn nameCol = new TableColumn("Name");
		TableColumn typeCol = new TableColumn("Type");
		TableColumn weightCol = new TableColumn("Weight (kg)");
		TableColumn rangeCol = new TableColumn("Range (km)");
		TableColumn firstFlightCol = new TableColumn("First flight");

		// The property is a one-off snapshot of the field, not bound to it, so the table reflects
		// model changes only when the cell is redrawn.
		nameCol.setCellValueFactory((Callback<CellDataFeatures<Airplane, String>, ObservableValue<String>>) p -> new SimpleStringProperty(p.getValue().name));

		nameCol.setCellFactory(TextFieldTableCell.forTableColumn());

		nameCol.setOnEditCommit(e -> {
			CellEditEvent<Airplane, String> cellEditEvent = (CellEditEvent<Airplane, String>) e;
			String newValue = cellEditEvent.getNewValue();
			// A null or empty name restores the old value. refresh is needed because the cell
			// already shows the rejected text and must be redrawn from the model.
			if (newValue == null || newValue.length() == 0)
			{
				//ignore null or empty new name
				cellEditEvent.getRowValue().name = cellEditEvent.getOldValue();
				table.refresh();
			}
			else
			{
				cellEditEvent.getRowValue().name = cellEditEvent.getNewValue();
			}
			showSelection();
		});


		typeCol.setCellValueFactory((Callback<CellDataFeatures<Airplane, AirplaneType>, ObservableValue<AirplaneType>>) p -> new SimpleObjectProperty(p.getValue().type));
		typeCol.setCellFactory(ComboBoxTableCell.forTableColumn(AirplaneType.values()));
		typeCol.setOnEditCommit(event -> {
			CellEditEvent<Airplane, AirplaneType> cellEditEvent = (CellEditEvent<Airplane, AirplaneType>) event;
			cellEditEvent.getRowValue().type = cellEditEvent.getNewValue();
			showSelection();
		});
		typeCol.setSortable(false);

		weightCol.setCellValueFactory((Callback<CellDataFeatures<Airplane, Double>, ObservableValue<Double>>) p -> new SimpleObjectProperty(p.getValue().weight));
		weightCol.setCellFactory(column -> {
			// Each row gets its own UnitCell with the weight bounds. The cell cancels unparsable
			// or out-of-range input, so the commit handler below receives only values that passed
			// its check.
			return new UnitCell(minWeight, maxWeight, locale, weightUnit);
		});
		weightCol.setOnEditCommit(event -> {
			CellEditEvent<Airplane, Double> cellEditEvent = (CellEditEvent<Airplane, Double>) event;
			cellEditEvent.getRowValue().weight = cellEditEvent.getNewValue();
			showSelection();
		});

		rangeCol.setCellValueFactory((Callback<CellDataFeatures<Airplane, Double>, ObservableValue<Double>>) p -> new SimpleObjectProperty(p.getValue().range));
		rangeCol.setCellFactory(column -> {
			return new UnitCell(minRange, maxRange, locale, rangeUnit);
		});
		rangeCol.setOnEditCommit(event -> {
			CellEditEvent<Airplane, Double> cellEditEvent = (CellEditEvent<Airplane, Double>) event;
			cellEditEvent.getRowValue().range = cellEditEvent.getNewValue();
			showSelection();
		});


		firstFlightCol.setCellValueFactory((Callback<CellDataFeatures<Airplane, LocalDate>, ObservableValue<LocalDate>>) p -> new SimpleObjectProperty(p.getValue().firstFlight));
		// DateEditCell supplies the cells for this column, and the commit handler below stores the
		// resulting LocalDate in the row like the other columns do.
		firstFlightCol.setCellFactory(new Callback<TableColumn<Airplane, LocalDate>, TableCell<Airplane, LocalDate>>()
		{
			@Override
			public TableCell<Airplane, LocalDate> call(TableColumn<Airplane, LocalDate> p)
			{
				return new DateEditCell();
			}
		});
		firstFlightCol.setOnEditCommit(event -> {
			CellEditEvent<Airplane, LocalDate> cellEditEvent = (CellEditEvent<Airplane, LocalDate>) event;
			cellEditEvent.getRowValue().firstFlight = cellEditEvent.getNewValue();
			showSelection();
		});

		table.getColumns().addAll(nameCol, typeCol, weightCol, rangeCol, firstFlightCol);

		ObservableList<Airplane> data = FXCollections.observableArrayList();
		data.add(new Airplane("Boeing 747", AirplaneType.PASSENGER, 112000, 13450, LocalDate.of(1969, 2, 9)));
		data.add(new Airplane("Boeing 707", AirplaneType.PASSENGER, 333400, 7300, LocalDate.of(1957, 12, 20)));
		data.add(new Airplane("Airbus A300", AirplaneType.PASSENGER, 132000, 9600, LocalDate.of(1972, 10, 28)));
		data.add(new Airplane("Ilyushin Il-76", AirplaneType.CARGO, 92500, 4300, LocalDate.of(1971, 4, 25)));
		data.add(new Airplane("Lockheed C-5 Galaxy", AirplaneType.CARGO, 249000, 4440, LocalDate.of(1968, 6, 30)));
		data.add(new Airplane("Vickers F.B.5", AirplaneType.INTERCEPTOR, 555, 403, LocalDate.of(1914, 7, 17)));
		data.add(new Airplane("F-22 Raptor", AirplaneType.INTERCEPTOR, 19700, 2960, LocalDate.of(1997, 9, 7)));
		data.add(new Airplane("Sukhoi Su-15", AirplaneType.INTERCEPTOR, 23973, 1700, LocalDate.of(1962, 5, 30)));
		data.add(new Airplane("Tupolev Tu-160", AirplaneType.BOMBER, 110000, 12300, LocalDate.of(1981, 12, 19)));
		data.add(new Airplane("B-17 Flying Fortress", AirplaneType.BOMBER, 16391, 3219, LocalDate.of(1935, 6, 28)));
		data.add(new Airplane("Lockheed HC-130", AirplaneType.TANKER, 34826, 8334, LocalDate.of(2010, 7, 29)));

		table.setItems(data);

		// Fires on selection changes, keeping the text area in step with what is selected.
		table.getSelectionModel().getSelectedItems().addListener((ListChangeListener) change -> showSelection());

		BorderPane.setMargin(table, new Insets(5));
		table.setPrefWidth(750);

		splitPane.getItems().addAll(infoArea, table);
		// Gives the text area about 30% of the split width.
		splitPane.setDividerPosition(0, 0.3);
		root.setCenter(splitPane);

		//******  side buttons
		GridPane buttonsPane;
		buttonsPane = new GridPane();


		Button buttonAdd;
		buttonAdd = new Button("Add plane");
		buttonAdd.setOnAction(event -> addAirplane());
		buttonAdd.setPrefWidth(100);

		Button buttonDel;
		buttonDel = new Button("Remove plane");
		buttonDel.setOnAction(event -> deleteSelected());
		buttonDel.setPrefWidth(100);

		Button buttonExit;
		buttonExit = new Button("Exit");
		buttonExit.setOnAction(event -> Platform.exit());
		buttonExit.setPrefWidth(100);

		buttonsPane.add(buttonAdd, 0, 0);
		buttonsPane.add(buttonDel, 0, 1);
		buttonsPane.add(buttonExit, 0, 2);

		buttonsPane.setAlignment(Pos.CENTER);
		buttonsPane.setPadding(new Insets(5));
		buttonsPane.setHgap(5);
		buttonsPane.setVgap(5);

		root.setLeft(buttonsPane);

		//******  scene
		Scene scene;
		scene = new Scene(root);
		stage.setScene(scene);
		stage.show();
	}


	/**
	 * Rewrites the text area from the current selection: a fixed message when nothing is selected,
	 * otherwise a header and one line per airplane. Weight and range are appended as raw doubles,
	 * not locale-formatted, e.g. "Boeing 747 (112000.0 kg, 13450.0 km)".
	 */
	private void showSelection()
	{
		ObservableList<Airplane> selectedAirplanes;
		selectedAirplanes = table.getSelectionModel().getSelectedItems();
		if (selectedAirplanes.size() <= 0)
		{
			infoArea.setText("Nothing selected");
			return;
		}

		infoArea.setText("Selected airplanes: \n");
		for (Airplane airplane : selectedAirplanes)
		{
			StringBuilder builder;
			builder = new StringBuilder();
			builder.append(airplane.name).append(" (");
			builder.append(airplane.weight).append(" kg, ");
			builder.append(airplane.range).append(" km) \n");
			infoArea.appendText(builder.toString());
		}

	}

	/**
	 * Asks for confirmation and then removes the selected airplanes. With no selection, it shows
	 * only a non-blocking warning and returns.
	 */
	private void deleteSelected()
	{
		ObservableList<Airplane> delPlanes;
		// Copied into a separate list because the live selection list changes as rows are removed.
		// The copy stays fixed for removeAll and backs the dialog's list.
		delPlanes = FXCollections.observableArrayList(table.getSelectionModel().getSelectedItems());
		if (delPlanes.size() == 0)
		{
			Alert warningAlert;
			warningAlert = new Alert(Alert.AlertType.WARNING);
			warningAlert.setTitle("Deleting items");
			warningAlert.setHeaderText("No airplanes for deleting were selected!");
			warningAlert.setContentText("Please select airplanes for deleting.");
			warningAlert.show();
			return;
		}

		Alert confirmAlert;
		confirmAlert = new Alert(Alert.AlertType.CONFIRMATION);
		confirmAlert.setTitle("Deleting selection");
		confirmAlert.setHeaderText("Do you want to\ndelete selected\nairplanes?");

		ListView selectedPlanes;
		selectedPlanes = new ListView(delPlanes);

		Label listOfDeletePlanesLabel;
		listOfDeletePlanesLabel = new Label("Selected airplanes: ");
		listOfDeletePlanesLabel.setLabelFor(selectedPlanes);

		selectedPlanes.setPrefHeight(150);
		// The dialog graphic lists the planes to delete, each rendered through Airplane.toString,
		// i.e. its name.
		confirmAlert.setGraphic(selectedPlanes);

		// showAndWait blocks until the dialog closes. Only the OK button leads to removal; Cancel
		// or closing the dialog leaves the table untouched.
		confirmAlert.showAndWait()
				.filter(r -> {
					if (r == ButtonType.OK)
					{
						return true;
					}
					return false;
				})
				.ifPresent(r -> {
					table.getItems().removeAll(delPlanes);
					// Ensures no row remains selected after the removal.
					table.getSelectionModel().clearSelection();
				});
	}

	/**
	 * Appends a placeholder row for the user to fill in by editing cells: type UNKNOWN, zero
	 * weight and range, and no first-flight date. This method does not select the new row.
	 */
	private void addAirplane()
	{
		Airplane airplane = new Airplane("--- Set name ---", AirplaneType.UNKNOWN, 0, 0, null);
		table.getItems().add(airplane);
	}

}
