/*
 * Runs a JavaFX window with a tree of categories and characters on the left, a detail panel on the
 * right and action buttons below it. Selecting an item or committing a rename in the tree calls
 * updateDetails. That method copies the selected Entry's name, top-level category, image and
 * description into the panel and unlocks editing. The Save button writes the text area back into
 * the selected Entry. The add and remove buttons change the children lists in the tree directly,
 * and show error alerts when the input is not valid. All the controls used by the handlers are set
 * up in start.
 */
package cz.zcu.kiv.lipka.uur.exams.tree2fx;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.collections.ListChangeListener;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;
import javafx.stage.Stage;

public class SWCharacters extends Application
{
    private TreeView<Entry> treeView;
    /**
     * This field is the source of names for new entries and is read only by addItem.
     */
    private TextField nameField;
    private Label nameLabel;
    private Label parentLabel;
    private TextArea descriptionArea;
    private ImageView imageView;
    private Button saveButton;

    /**
     * Fallback image for resources that fail to load, and the image given to every entry added
     * while the program runs; it is loaded when the application object is constructed, before
     * start.
     */
    private Image defaultImage = new Image(getClass().getResourceAsStream("/IMG/default.png"));

    public static void main(String[] args)
    {
        launch(args);
    }

    @Override
    public void start(Stage primaryStage) throws Exception
    {

        //Main stage
        primaryStage.setTitle("Exam 6 - Starwars characters");

        SWCharacters app = this;

        BorderPane root = new BorderPane();

        //Left part
        BorderPane treePane = new BorderPane();

        this.treeView = new TreeView<>();
        // Every cell is an EntryCell, which supplies the rename editor and the styling that
        // depends on the kind.
        this.treeView.setCellFactory(tv -> new EntryCell());
        // The Root entry is hidden, so its children show as top-level nodes, but Root is still
        // their parent for removal and the top ancestor in updateDetails.
        this.treeView.setShowRoot(false);
        TreeView tree = this.treeView;
        TreeItem rootItem = new TreeItem(new Entry(Kind.HIERARCHY, "Root", null, null));
        TreeItem empireItem = new TreeItem(new Entry(Kind.HIERARCHY, "Empire", "All imperial characters", this.loadImage("/IMG/empire.jpg")));
        TreeItem rebelsItem = new TreeItem(new Entry(Kind.HIERARCHY, "Rebels", "All rebels characters", this.loadImage("/IMG/rebel.jpg")));
        rootItem.getChildren().addAll(empireItem, rebelsItem);

        TreeItem militaryItem = new TreeItem(new Entry(Kind.HIERARCHY, "Military", "Imperial military", this.loadImage("/IMG/military.jpg")));
        TreeItem politiciansItem = new TreeItem(new Entry(Kind.HIERARCHY, "Politicians", "Imperial politicians and senate", this.loadImage("/IMG/politics.png")));
       empireItem.getChildren().addAll(militaryItem, politiciansItem);

        TreeItem pilotsItem = new TreeItem(new Entry(Kind.HIERARCHY, "Pilots", "Rebel pilots", this.loadImage("/IMG/pilots.jpg")));
        TreeItem jediItem = new TreeItem(new Entry(Kind.HIERARCHY, "Jedi", "Jedi knights and padawans", this.loadImage("/IMG/jedi.png")));
        rebelsItem.getChildren().addAll(pilotsItem, jediItem);

        TreeItem annoyanceItem = new TreeItem(new Entry(Kind.HIERARCHY, "Annoynce", "They just deserve to die", this.loadImage("/IMG/annoyance.jpg")));
        rootItem.getChildren().add(annoyanceItem);

        TreeItem bastItem = new TreeItem(new Entry(Kind.CHARACTER, "Moradmin Bast", "Imperial general who served aboard the first Death Star; during the space battle above Yavin 4, he informed Grand Moff Tarkin that there was a danger posed by the Rebels' attack and suggested that they standby for evacuation, only to be rebuked by an overconfident Tarkin in A New Hope.", this.loadImage("/IMG/bast.jpg")));
        TreeItem brashinItem = new TreeItem(new Entry(Kind.CHARACTER, "Malcor Brashin", "Grand General in the Imperial Army who was heavily involved in the Battles of Tatooine and Yavin 4.", this.loadImage("/IMG/brashin.jpg")));
        militaryItem.getChildren().addAll(bastItem, brashinItem);

        TreeItem palpatineItem = new TreeItem(new Entry(Kind.CHARACTER, "Sheev Palpatine", "Naboo senator and later Supreme Chancellor of the Republic. He is also known as Darth Sidious, a Dark Lord of the Sith. His machinations turn the Galactic Republic into the Galactic Empire. He lures Anakin Skywalker to the dark side of the Force and renames him Darth Vader. He is eventually killed by a redeemed Anakin Skywalker.", this.loadImage("/IMG/palpatine.png")));
        TreeItem tarkinItem = new TreeItem(new Entry(Kind.CHARACTER, "Wilhuff Tarkin", "The Imperial governor of the Outer Rim territories, and the commanding officer of the Death Star in A New Hope.", this.loadImage("/IMG/tarkin.jpg")));
        politiciansItem.getChildren().addAll(palpatineItem, tarkinItem);

        TreeItem jarJarItem = new TreeItem(new Entry(Kind.CHARACTER, "Jar Jar Binks", "Helpless but good-natured Gungan throughout the prequel trilogy. Also known to be clumsy, Jar Jar Binks is always causing trouble and he talks a lot. When Qui-Gon Jinn saved Jar Jar Binks, Jar Jar Binks journeyed with them to the Republic.", this.loadImage("/IMG/jarjar.jpg")));
        annoyanceItem.getChildren().addAll(jarJarItem);
        tree.setRoot(rootItem);

        // The tree must be editable before EntryCell.startEdit can be reached; each cell still
        // refuses to edit categories.
        this.treeView.setEditable(true);
        // The listener fires on every change to the selection, including the clearSelection after
        // a removal, so the panel also resets when nothing is selected.
        this.treeView.getSelectionModel().getSelectedItems().addListener((ListChangeListener) change -> app.updateDetails());
        // Setting this handler replaces the TreeView's default commit handler, which would store
        // the committed value. Nothing needs storing, because EntryCell already changed the name
        // on the same Entry, so this handler only refreshes the panel.
        this.treeView.setOnEditCommit(event -> app.updateDetails());
        BorderPane.setMargin(this.treeView, new Insets(5));
        treePane.setCenter(this.treeView);
        root.setCenter(treePane);

        //Right part
        BorderPane detailsPane = new BorderPane();
        VBox box = new VBox(5);
        box.setAlignment(Pos.CENTER);

        this.nameLabel = new Label("Nothing selected");
        this.nameLabel.setFont(new Font(20));
        this.parentLabel = new Label("(Nothing selected)");
        this.imageView = new ImageView();
        this.descriptionArea = new TextArea("Nothing selected");

        // The text area starts read-only and disabled; updateDetails unlocks it only while an item
        // is selected.
        this.descriptionArea.setPrefColumnCount(15);
        this.descriptionArea.setWrapText(true);
        this.descriptionArea.setEditable(false);
        this.descriptionArea.setDisable(true);
        BorderPane.setMargin(this.descriptionArea, new Insets(5));

        // updateDetails later sets a fixed fit width of 190 pixels whenever an entry is shown;
        // preserveRatio keeps the height in proportion.
        imageView.setFitWidth(descriptionArea.getWidth());
        imageView.setPreserveRatio(true);

        this.saveButton = new Button("Save changes");
        // Writes the text area into the selected Entry's description and does nothing when nothing
        // is selected. The entry is changed in place, so the tree needs no refresh.
        this.saveButton.setOnAction(event -> {
            TreeItem selectedItem;
            if ((selectedItem = (TreeItem) app.treeView.getSelectionModel().getSelectedItem()) != null)
            {
                Entry value;
                (value = (Entry) selectedItem.getValue()).description = app.descriptionArea.getText();
            }
        });
        BorderPane.setAlignment(this.saveButton, Pos.CENTER);
        this.saveButton.setDisable(true);

        box.setPadding(new Insets(5));
        box.getChildren().addAll(this.nameLabel, this.parentLabel, imageView, this.descriptionArea, saveButton);
        detailsPane.setTop(box);
        // A node has only one parent at a time, so placing the text area and the button here moves
        // them out of box. Box keeps only the two labels and the image at the top.
        detailsPane.setCenter(this.descriptionArea);
        detailsPane.setBottom(saveButton);
        detailsPane.setPadding(new Insets(5));
        root.setRight(detailsPane);

        //Bottom part
        GridPane buttonPane = new GridPane();

        Button addCharacterButton = new Button("Add Character");
        addCharacterButton.setPrefWidth(120);
        Button addCategoryButton = new Button("Add Category");
        addCategoryButton.setPrefWidth(120);
        Button removeButton = new Button("Remove selected");
        removeButton.setPrefWidth(240);
        Button exitButton = new Button("Exit");
        exitButton.setPrefWidth(240);

        // Both add buttons share addItem; the flag decides between a category and a character.
        addCharacterButton.setOnAction(event -> app.addItem(false));
        addCategoryButton.setOnAction(event -> app.addItem(true));
        // Removing a selected item detaches it, with all its descendants, from its parent and then
        // clears the selection, which resets the panel through the listener. Top-level categories
        // have the hidden Root as their parent, so they can be removed; the error applies only to
        // an item without a parent.
        removeButton.setOnAction(event -> {
            TreeItem selectedItem;
            if ((selectedItem = (TreeItem) app.treeView.getSelectionModel().getSelectedItem()) != null)
            {
                TreeItem parent;
                if((parent = selectedItem.getParent()) != null)
                {
                    parent.getChildren().remove(selectedItem);
                    app.treeView.getSelectionModel().clearSelection();
                }
                else
                {
                    Alert alert;
                    (alert = new Alert(Alert.AlertType.ERROR)).setTitle("Removing item");
                    alert.setHeaderText("Root element cannot be deleted!");
                    alert.setContentText("It is not allowed to delete a root element.");
                    alert.show();
                }
            }
            else
            {
                Alert alert;
                (alert = new Alert(Alert.AlertType.ERROR)).setTitle("Removing item");
                alert.setHeaderText("No character or category is selected!");
                alert.setContentText("Please select a character or category to delete.");
                alert.show();
            }
        });
        exitButton.setOnAction(event -> Platform.exit());

        this.nameField = new TextField();
        buttonPane.setHgap(5);
        buttonPane.setVgap(5);
        buttonPane.setPadding(new Insets(5));
        // The name field spans the first two columns above the two add buttons; Remove and Exit
        // each fill both rows of their own column.
        buttonPane.add(this.nameField, 0, 0, 2, 1);
        buttonPane.add(addCharacterButton, 0, 1);
        buttonPane.add(addCategoryButton, 1, 1);
        buttonPane.add(removeButton, 2, 0, 1, 2);
        buttonPane.add(exitButton, 3, 0, 1, 2);
        buttonPane.setAlignment(Pos.CENTER);
        root.setBottom(buttonPane);

        //Window show
        primaryStage.setScene(new Scene(root, 800, 500));
        primaryStage.setMinWidth(590);
        primaryStage.setMinHeight(490);
        primaryStage.show();
    }

    /**
     * Image loading that handles that IO nulls
     *
     * @param url resource path of the image
     * @return the image, if the image doesn't exist load the default
     */
    private Image loadImage(String url)
    {
        try
        {
            // Either failure caught below only prints the path and returns the shared default
            // image, so a missing file does not stop the tree from being built.
            Image result = new Image(getClass().getResourceAsStream(url));
            return result;
        }
        catch(IllegalArgumentException e)
        {
            System.out.println("File "+url+" not found");
            return defaultImage;
        }
        catch(NullPointerException e)
        {
            System.out.println("File "+url+" not found - NullPointer");
            return defaultImage;
        }
    }

    private void updateDetails()
    {
        TreeItem<Entry> selectedNode;
        // When an item is selected, the panel is filled from it; otherwise every field is reset to
        // the placeholder text and locked.
        if ((selectedNode = (TreeItem<Entry>) this.treeView.getSelectionModel().getSelectedItem()) != null){
            Entry selected;
            this.nameLabel.setText((selected = selectedNode.getValue()).name);
            String affiliationText;
            TreeItem current;
            if ((current=selectedNode) != null) {
                TreeItem parent = current.getParent();
                String affiliation = "Not affiliated";
                // The loop climbs toward the top, and each step records the name of the node it
                // just left, so it ends with the name of Root's child. Example: for a character
                // under Military under Empire, it records the character, then Military, then
                // Empire, and stops at Root, showing Empire. A top-level category shows its own
                // name.
                while (parent != null) {
                    affiliation = ((Entry) current.getValue()).name;
                    current = parent;
                    parent = current.getParent();
                }
                affiliationText = affiliation;
            }
            else
            {
                affiliationText = "Nothing is selected";
            }
            this.parentLabel.setText(affiliationText);
            this.descriptionArea.setText(selected.description);
            this.imageView.setImage(selected.image);
            // A fixed width is used here because the text area has no measured width when the
            // image view is first set up.
            this.imageView.setFitWidth(190);
            // A selection unlocks editing of the description and the Save button.
            this.descriptionArea.setEditable(true);
            this.descriptionArea.setDisable(false);
            this.saveButton.setDisable(false);

        }
        else
        {
            this.nameLabel.setText("Nothing selected");
            this.parentLabel.setText("Nothing selected");
            this.descriptionArea.setText("Nothing selected");
            this.descriptionArea.setEditable(false);
            this.saveButton.setDisable(true);
            this.descriptionArea.setDisable(true);
            this.imageView.setImage(null);
        }
    }

    private void addItem(boolean category)
    {
        TreeItem<Entry> selection;
        // With a selection, the new entry goes under it only if the selection is a category and
        // the name field has text that is not blank. The entry keeps the untrimmed text, an empty
        // description and the default image.
        if ((selection = (TreeItem<Entry>) this.treeView.getSelectionModel().getSelectedItem()) != null)
        {
            Entry value;
            if ((value = selection.getValue()).isHierarchy())
            {
                if (this.nameField.getText().trim().length() != 0)
                {
                    if (category)
                    {
                        selection.getChildren().add(new TreeItem<>(new Entry(Kind.HIERARCHY,
                                this.nameField.getText(),
                                "", this.defaultImage)));
                    }
                    else
                    {
                        selection.getChildren().add(new TreeItem<>(new Entry(Kind.CHARACTER,
                                this.nameField.getText(),
                                "", this.defaultImage)));
                    }
                    // Expanding the parent shows the new child at once.
                    selection.setExpanded(true);
                }
                else
                {
                    Alert alert;
                    (alert = new Alert(Alert.AlertType.ERROR)).setTitle("Adding item");
                    alert.setHeaderText("No name provided!");
                    alert.setContentText("You have to provide a name to insert new character or category.");
                    alert.show();
                }
            }
            else
            {
                Alert alert;
                (alert = new Alert(Alert.AlertType.ERROR)).setTitle("Adding item");
                alert.setHeaderText("Selected parent is a character!");
                alert.setContentText("You have to select a category as parent, it is not possible to add child to a character.");
                alert.show();
            }
        }
        else
        {
            // With no selection, a category is added as a new top-level node under the hidden
            // Root. A character is refused, because it needs a parent category.
            if (category)
            {
                if (this.nameField.getText().trim().length() != 0)
                {
                    this.treeView.getRoot().getChildren().add(new TreeItem<>(new Entry(Kind.HIERARCHY, this.nameField.getText(),"", this.defaultImage)));
                }
                else
                {
                    Alert alert;
                    (alert = new Alert(Alert.AlertType.ERROR)).setTitle("Adding category");
                    alert.setHeaderText("No name provided!");
                    alert.setContentText("You have to provide a name to insert new character or category.");
                    alert.show();
                }
            }
            else
            {
                Alert alert;
                (alert = new Alert(Alert.AlertType.ERROR)).setTitle("Adding item");
                alert.setHeaderText("No parent category is selected!");
                alert.setContentText("Please select a category to add new item into.");
                alert.show();
            }
        }
    }
}
