/*
 * Builds a rocket-ship editor window in which a table of modules can be edited in place and chosen
 * modules are assigned to a Ship, at most one per ModuleType key in ship.modules. Each table edit
 * handler writes straight into the ShipModule fields. Each change to the model ends in
 * refreshLabels, which rebuilds the name, per-part, price and weight labels from the Ship, and in
 * showStatus, which posts a timestamped message. start must create the Ship and assign every label
 * before any handler or showStatus call can run.
 */
package cz.zcu.kiv.lipka.uur.exams.table4fx;

import java.text.NumberFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Locale;
import java.util.Map;

import javafx.application.Application;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.ComboBoxTableCell;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;
import javafx.stage.Stage;

/**
 * Rocket ship editor built around an editable JavaFX TableView with
 * custom cell factories and cell value factories.
 */
public class SpaceshipWindow extends Application {
	
	/**
	 * Main for non-JavaFX applications
	 */
	public static void main(String[] args) {
		// Starts the JavaFX runtime, which creates an instance of this class and calls start on
		// the application thread.
		launch(args);
	}
	
	/** Main window stage */
	private Stage stage;
	/** Table with all rocket modules */
	private TableView<ShipModule> table;
	/** Labels to show current modules */
	private Label podLabel, payloadLabel, fuelTankLabel, engineLabel, aerodynamicsLabel;
	/** Total ship price and weight label */
	private Label priceLabel, weightLabel;
	/** Status label */
	private Label statusLabel;
	/** Ship name label and input */
	private Label shipNameLabel;
	/**
	 * The key-release handler copies this field's text into ship.name.
	 */
	private TextField nameField;
	
	/** Instance of a rocket that is being designed  */
	private Ship ship;
	
	/** Locale used for dates and currency */
	private static Locale LOCALE = new Locale("en", "GB");
	/**
	 * The MEDIUM localized style with the en-GB locale; showStatus uses it to timestamp each
	 * message.
	 */
	private static DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM).withLocale(LOCALE);
	/**
	 * The en-GB currency format, so the price total 0 prints as "£0.00".
	 */
	private static NumberFormat CURRENCY_FORMAT = NumberFormat.getCurrencyInstance(LOCALE);
	
	
	//**********************************************************************
	// Main program event loop
	//**********************************************************************

	/**
	 * Start display window 
	 */
	@Override
	public void start(Stage primaryStage) throws Exception {
		
		stage = primaryStage;
		stage.setTitle("Rocket ship editor");
		// Sets the en-GB locale as the JVM default for the rest of the run, so code using the
		// default locale formats like the static formatters.
		Locale.setDefault(LOCALE); 
		
		//
		// Build ship model
		//
		ship = new Ship();

		//
		// Build form
		//
		BorderPane root = new BorderPane();

		//
		// Top with ship name
		//
		shipNameLabel = new Label("Unknown");
		shipNameLabel.setFont(Font.font("Arial", FontWeight.BOLD, FontPosture.REGULAR, 16));
		BorderPane.setAlignment(shipNameLabel, Pos.CENTER);
		BorderPane.setMargin(shipNameLabel, new Insets(5));
		root.setTop(shipNameLabel);
		
		//
		// Center 
		//
		BorderPane middle = new BorderPane();
		{
			//
			// In middle left form with ship parts
			//
			GridPane form = new GridPane();
			// Name
			Label nameCaption = new Label("Name: ");
			nameField = new TextField("Unknown");
			// Fires on every key release, so the ship name and heading follow each keystroke; an
			// empty name is accepted here, unlike module names in the table.
			nameField.setOnKeyReleased((e) -> {
				ship.name = nameField.getText();
				showStatus(false, "Name changed to " + ship.name);
				refreshLabels();
			});
			
			// Ship parts
			Label podCaption = new Label("Pod: ");
			Label payloadCaption = new Label("Payload: ");
			Label fuelTankCaption = new Label("Fuel tank: ");
			Label engineCaption = new Label("Engine: ");
			Label aerodynamicsCaption = new Label("Aerodynamics: ");
			Button podClearButton = new Button("Clear");
			podClearButton.setOnAction((e)-> clear(ModuleType.POD));
			Button payloadClearButton = new Button("Clear");
			payloadClearButton.setOnAction((e)-> clear(ModuleType.PAYLOAD));
			Button fuelTankClearButton = new Button("Clear");
			fuelTankClearButton.setOnAction((e)-> clear(ModuleType.FUEL_TANK));
			Button engineClearButton = new Button("Clear");
			engineClearButton.setOnAction((e)-> clear(ModuleType.ENGINE));
			Button aerodynamicsClearButton = new Button("Clear");
			aerodynamicsClearButton.setOnAction((e)-> clear(ModuleType.AERODYNAMICS));
			Button clearAllButton = new Button("Clear all");
			clearAllButton.setOnAction((e)-> {
				// Each existing entry is set to null rather than removed, so the key stays in the
				// map; refreshLabels then shows "Empty" and skips the null entry in the price sum.
				for ( Map.Entry<ModuleType, ShipModule> entry : ship.modules.entrySet() ) {
					ModuleType type = entry.getKey();
					ship.modules.put(type, null);
				}
				showStatus(false,"All elements cleared");
				refreshLabels();
			});
			
			podLabel = new Label("Empty");
			payloadLabel = new Label("Empty");
			fuelTankLabel = new Label("Empty");
			engineLabel = new Label("Empty");
			aerodynamicsLabel = new Label("Empty");

			Label weightCaption = new Label("Weight: ");
			weightLabel = new Label("0 kg");
			Label priceCaption = new Label("Price: ");
			// Uses the same formatter as refreshLabels, so the initial "£0.00" matches later
			// totals.
			priceLabel = new Label(CURRENCY_FORMAT.format(0));
			
			// Fill in grid
			form.setHgap(3);
			form.setVgap(3);
			
			form.add(nameCaption, 0, 0);
			form.add(nameField, 1, 0);
						
			form.add(podCaption, 0, 1);
			form.add(podLabel, 1, 1);
			form.add(podClearButton, 2, 1);

			form.add(payloadCaption, 0, 2);
			form.add(payloadLabel, 1, 2);
			form.add(payloadClearButton, 2, 2);
			
			form.add(fuelTankCaption, 0, 3);
			form.add(fuelTankLabel, 1, 3);
			form.add(fuelTankClearButton, 2, 3);

			form.add(engineCaption, 0, 4);
			form.add(engineLabel, 1, 4);
			form.add(engineClearButton, 2, 4);

			form.add(aerodynamicsCaption, 0, 5);
			form.add(aerodynamicsLabel, 1, 5);
			form.add(aerodynamicsClearButton, 2, 5);
			form.add(clearAllButton, 2, 6);

			form.add(weightCaption, 1, 20);
			form.add(weightLabel, 2, 20);
			form.add(priceCaption, 1, 21);
			form.add(priceLabel, 2, 21);

			form.setMinWidth(250);
			form.setPadding(new Insets(5));
				
			middle.setLeft(form);
		}
		{
			//
			// In middle center table with modules
			//
			BorderPane tableArea = new BorderPane();
			
			// Table and Columns 
			table = new TableView<>();
			// Columns share the table's width instead of showing a horizontal scrollbar.
			table.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
			table.getSelectionModel().setSelectionMode(SelectionMode.SINGLE);
			// Cells can start editing only when the table is editable; single selection lets the
			// buttons below read one item from getSelectedItem.
			table.setEditable(true);
			
			TableColumn<ShipModule, ModuleType> typeColumn 	= new TableColumn<ShipModule, ModuleType>	("Type");
			TableColumn<ShipModule, String> nameColumn 		= new TableColumn<ShipModule, String>	("Name");
			TableColumn<ShipModule, Double> weightColumn		= new TableColumn<ShipModule, Double>	("Weight (kg)");
			// The header takes its symbol from the en-GB currency, giving "Price (£)".
			TableColumn<ShipModule, Double> priceColumn 		= new TableColumn<ShipModule, Double>	("Price (" + NumberFormat.getCurrencyInstance(LOCALE).getCurrency().getSymbol() + ")");
			TableColumn<ShipModule, String> descriptionColumn = new TableColumn<ShipModule, String>	("Description");
			
			// Value factories expose module fields to the columns, cell factories provide editors
			typeColumn.setCellValueFactory((value)-> 		{ return new SimpleObjectProperty<ModuleType>(value.getValue().type); });						
			// The value factory above wraps the field in a new, detached property, so commits
			// don't write back by themselves; every onEditCommit handler below copies the new
			// value into the ShipModule.
			typeColumn.setCellFactory(ComboBoxTableCell.forTableColumn(ModuleType.values()));
			typeColumn.setOnEditCommit((t)-> {
				// Check that ship element type is not already used
				ShipModule module = t.getRowValue(); 
				// module.type still holds the old type because nothing has written the new one
				// yet, so this identity check asks whether this exact module fills its current
				// slot in the ship; a different module with the same type doesn't count.
				boolean used = module != null && ship.modules.get(module.type) == module;
								
				if ( used ) {
					// Cannot change value
					showStatus(true,"Type " + t.getOldValue() + " cannot be changed to " + t.getNewValue() + " , it is used now.");
					// The field already holds the old value; the cell still shows the rejected
					// choice until the column is repainted below.
					module.type = t.getOldValue();
				} else {
					// Change alowed
					showStatus(false,"Type changed from " + t.getOldValue() + " to " + t.getNewValue());
					module.type = t.getNewValue();
					refreshLabels();
				}
				
				// 
				// Toggle this column to repaint its cells
				//
				table.getColumns().get(0).setVisible(false);
				// Index 0 depends on typeColumn being added first; hiding and showing the column
				// makes its cells read the fields again, so a reverted type is displayed.
				table.getColumns().get(0).setVisible(true);  
				
			});
			
			nameColumn.setCellValueFactory((value)-> 		{ return new SimpleStringProperty(value.getValue().name); });
			nameColumn.setCellFactory(TextFieldTableCell.forTableColumn());
			nameColumn.setOnEditCommit(t -> {
				// Only accept non-empty string
				String newName = t.getNewValue();
				// Only null or a zero-length string is rejected; a name of spaces passes.
				if ( newName == null || newName.length() == 0 ) {
					// Not allowed to change to empty name
					t.getRowValue().name = t.getOldValue();
					showStatus(true,"name cannot be empty, value reverted to " + t.getOldValue());
				}
				else {
					// Alowed, accept changed name
					ShipModule module = t.getRowValue(); 
					showStatus(false,"name changed from " + t.getOldValue() + " to " + t.getNewValue());
					module.name = newName;
				}
				
				// 
				// Toggle this column to repaint its cells
				//
				table.getColumns().get(1).setVisible(false);
				// Index 1 assumes nameColumn is the second column added.
				table.getColumns().get(1).setVisible(true);  
				
				// An assigned module's name appears in the part labels, so they are rebuilt even
				// when the name was reverted.
				refreshLabels();
			});

			weightColumn.setCellValueFactory((value)-> 		{ return new SimpleObjectProperty<Double>(value.getValue().weight); 	});
			// A new RangedDoubleCell is built for each cell; its bounds, 0 and 30000, are the ones
			// quoted in the cancel message below.
			weightColumn.setCellFactory((column)-> 			{ return new RangedDoubleCell(0, 30000,LOCALE);	});
			// Writes the committed weight into the module; refreshLabels recomputes the total,
			// which matters when this module is assigned to the ship.
			weightColumn.setOnEditCommit((t) -> {
				// Edit column value
				t.getRowValue().weight = t.getNewValue();
				showStatus(false,"Weight changed to " + t.getNewValue());
				refreshLabels(); 				
			});
			// Runs whenever a weight edit is cancelled and shows it as an error in red.
			weightColumn.setOnEditCancel((t) ->  {
				showStatus(true,"Weight was not changed to " + t.getNewValue() + ", it has to be a number, higher than 0.0" + "and lower than 30000.0");
			});
				
			priceColumn.setCellValueFactory((value)-> 		{ return new SimpleObjectProperty<Double>(value.getValue().price); });			
			// PriceCell receives the same locale as the rest of the window's formatting.
			priceColumn.setCellFactory((column)-> 			{ return new PriceCell(LOCALE);	});
			priceColumn.setOnEditCommit((t) -> {
				// Edit column value
				t.getRowValue().price = t.getNewValue();
				showStatus(false,"Price changed to " + t.getNewValue());
				refreshLabels(); 				
			});
			priceColumn.setOnEditCancel((t) ->  {
				showStatus(true,"Price was not changed to " + t.getNewValue() + ", it has to be a positive number");
			});
				
			// Any committed text is accepted, including an empty description.
			descriptionColumn.setCellValueFactory((value)-> { 
				ShipModule module = value.getValue();
				return new SimpleStringProperty(module.description); });
			descriptionColumn.setCellFactory(TextFieldTableCell.forTableColumn());
			descriptionColumn.setOnEditCommit((t) -> {
				ShipModule module = t.getRowValue();
				String newValue = t.getNewValue();
				module.description = newValue;
				showStatus(false,"Description changed");
				refreshLabels();				
			});
				
			// Add columns to the table
			table.getColumns().addAll(typeColumn,nameColumn,weightColumn, priceColumn,descriptionColumn);
			
			// Create initial data 
			ObservableList<ShipModule> modules = FXCollections.observableArrayList();
			// Three sample modules for each of the five assignable types; none is assigned yet
			// because the ship was just created.
			modules.add(new ShipModule(ModuleType.POD, "Sputnik",   10.0,     100.0,"Basic automated pod"));
			modules.add(new ShipModule(ModuleType.POD, "Friendship 7",  500.0,  2000.0,"Basic pod with life support for one human"));
			modules.add(new ShipModule(ModuleType.POD, "Helios",   2000.0, 30000.0,"Pod with life support for 3 astronauts"));
			
			modules.add(new ShipModule(ModuleType.PAYLOAD,"Sun lab",       5.0,    1500.0,"Simple lab for sun observation"));
			modules.add(new ShipModule(ModuleType.PAYLOAD,"Gravity lab", 500.0, 2500.0,"Lab for experiments with gravity field"));
			modules.add(new ShipModule(ModuleType.PAYLOAD,"Lander",      500.0,    22000.0,"Lander for one atronaut"));

			// The int 800 is widened to double for the price argument.
			modules.add(new ShipModule(ModuleType.FUEL_TANK,"LT-Mk1",    500.0,      800,"Small tank for liquid fuel"));
			modules.add(new ShipModule(ModuleType.FUEL_TANK,"LT-Mk2",  3500.0,   24000.0,"Medium tank for liquid fuel"));
			modules.add(new ShipModule(ModuleType.FUEL_TANK,"LT-Mk3",10000.0,    80500.0,"Large tank for liquid fuel"));
	
			modules.add(new ShipModule(ModuleType.ENGINE,"Eagle 1",    350.0,    33500.0,"Simple liquid fuel engine"));
			modules.add(new ShipModule(ModuleType.ENGINE,"Eagle 2",    700.0,    45200.0,"Large liquid fuel engine"));
			modules.add(new ShipModule(ModuleType.ENGINE,"Orion",      2000.0, 132000.0,"Nuclear propulsion"));
						
			modules.add(new ShipModule(ModuleType.AERODYNAMICS,"Small winglet",  20.0,    300.0,"Small wings at the rocket tail"));
			modules.add(new ShipModule(ModuleType.AERODYNAMICS,"Large winglet",  50.0,    480.0,"Large wings at the rocket tail"));
			modules.add(new ShipModule(ModuleType.AERODYNAMICS,"Duplex winglet",100.0,    600.0,"Wings on the tail and trunk of the rocket"));
			
			// The buttons below add and remove through table.getItems(), which is this same list,
			// so the table shows those changes.
			table.setItems(modules);
			
			tableArea.setCenter(table);

			//
			// In middle center with buttons 
			//
			HBox box = new HBox();
			Button useButton = new Button("Use selected module");
			Button addButton = new Button("Add new module");
			Button removeButton = new Button("Remove module");
			
			// Operations with table modules
			addButton.setOnAction((e)-> {
				// A new row starts as UNKNOWN with zero weight and price; the Use button refuses
				// it until its type is changed in the combo box.
				ShipModule newModule = new ShipModule(ModuleType.UNKNOWN, "--- set name ---", 0.0, 0.0, "--- set description ---");
				table.getItems().add(newModule);
				showStatus(false,"New module added");
			});
			useButton.setOnAction((e)-> {
				ShipModule selectedModule = table.getSelectionModel().getSelectedItem();
				if (  selectedModule != null ) {
					if ( selectedModule.type != ModuleType.UNKNOWN ) {
						// put replaces any module already assigned to that type, keeping one
						// module per slot.
						ship.modules.put(selectedModule.type,selectedModule);
						showStatus(false, selectedModule.type + " set to " +selectedModule.name);
						refreshLabels();
					} else {
						showStatus(true,"Type of this module is uknown, it cannot be assigned.");
					}
				} 
				else {
					showStatus(true,"You have to select a module that should be added!");
				}
			});
			removeButton.setOnAction((e)-> {
				ShipModule selectedModule = table.getSelectionModel().getSelectedItem();
				if (  selectedModule != null ) {
					// Identity check: the module is "used" only if it is the exact object in its
					// type's slot; for UNKNOWN rows this is normally false.
					boolean deleted = ship.modules.get(selectedModule.type) == selectedModule;
					if ( deleted ) {
						// Used part removed from the ship too
						ship.modules.put(selectedModule.type,null);
						showStatus(true, selectedModule.name + " removed from the table and from the ship");
						refreshLabels();
					} else {
						// Unused part removed, ship not affected
						showStatus(false, selectedModule.name + " removed from the table");
					}
					
					// The ship is updated before the row is dropped; clearing the selection means
					// a second Remove click reports the missing selection instead of acting on a
					// neighbouring row.
					table.getItems().remove(selectedModule);
					table.getSelectionModel().clearSelection();
				}
				else {
					showStatus(true,"You have to select a module to remove!");
				}
			});
			
			box.getChildren().addAll(useButton,addButton, removeButton);
			box.setPadding(new Insets(5));
			box.setSpacing(5);
			box.setAlignment(Pos.CENTER);
			tableArea.setBottom(box);

			middle.setCenter(tableArea);
		}

		root.setCenter(middle);
		
		// Bottom status 
		statusLabel = new Label();
		root.setBottom(statusLabel);
		root.setPadding(new Insets(5));
		// statusLabel has just been created, so this is the first showStatus call that can run;
		// the handlers above fire only after the window is shown.
		showStatus(false,"UI loaded");
		
		//
		// Show 
		//
		stage.setScene(new Scene(root));
		// Keeps the window at least 400 pixels wide so the form and table stay usable.
		stage.setMinWidth(400);
		stage.show();
	}

	/**
	 * Clear ship part, leave other parts untouched
	 * @param part
	 */
	private void clear(ModuleType part) {
		// The key is kept with a null value, the same convention as "Clear all", so refreshLabels
		// shows "Empty" and the price loop skips it.
		ship.modules.put(part, null);
		showStatus(false, part + " cleared");
		refreshLabels();
	}
	
	/**
	 * Refresh all labels according to a model  
	 */
	private void refreshLabels() {
		// Everything shown is rebuilt from the model, so callers only change ship and then call
		// this method.
		shipNameLabel.setText(ship.name);
		
		// getModule is called twice per part; a null result shows "Empty", otherwise the assigned
		// module's name.
		if ( ship.getModule(ModuleType.POD) != null) podLabel.setText(ship.getModule(ModuleType.POD).name);
		else 											podLabel.setText("Empty");

		if ( ship.getModule(ModuleType.PAYLOAD) != null) payloadLabel.setText(ship.getModule(ModuleType.PAYLOAD).name);
		else 											payloadLabel.setText("Empty");

		if ( ship.getModule(ModuleType.ENGINE) != null) engineLabel.setText(ship.getModule(ModuleType.ENGINE).name);
		else 										engineLabel.setText("Empty");

		if ( ship.getModule(ModuleType.FUEL_TANK) != null) fuelTankLabel.setText(ship.getModule(ModuleType.FUEL_TANK).name);
		else 										fuelTankLabel.setText("Empty");

		if ( ship.getModule(ModuleType.AERODYNAMICS) != null) aerodynamicsLabel.setText(ship.getModule(ModuleType.AERODYNAMICS).name);
		else 										aerodynamicsLabel.setText("Empty");
		
		// Sums the prices of the non-null slots, for example Sputnik 100.0 plus Eagle 1 33500.0
		// gives 33600.0, shown as "£33,600.00".
		double totalPrice = 0;
		for ( Map.Entry<ModuleType, ShipModule> entry : ship.modules.entrySet() ) {
			ShipModule module = entry.getValue();
			if ( module != null ) totalPrice += module.price;
		}
		priceLabel.setText(CURRENCY_FORMAT.format(totalPrice));
		// The weight comes from Ship.getWeight and is joined with " kg" by string concatenation,
		// not run through a formatter.
		weightLabel.setText(ship.getWeight() + " kg");
	}
	
	/**
	 * Show status message 
	 * @param severe TRUE for red error messages, FALSE for blue standard information
	 * @param str message
	 */
	private void showStatus(boolean severe, String str) {
		// Severe messages are red, everything else blue, so errors stand out in the single status
		// line.
		if ( severe ) {
			statusLabel.setTextFill(Color.RED);
		} else {
			statusLabel.setTextFill(Color.BLUE);
		}
		
		// Each message replaces the previous one and is prefixed with the current local date-time
		// in DATE_FORMAT's medium style.
		statusLabel.setText(DATE_FORMAT.format(LocalDateTime.now()) +": "+ str);
 	}
}
