/*
 * Drives the main JavaFX window of a tool that picks one version of each catalog bean, runs Maven
 * tasks against a target application and injects the chosen versions into it. On load it builds an
 * accordion with one pane and one radio-button group per bean. Every selection-based action reads
 * the current choice back out of those groups through each toggle's BeanVersion user data. Maven
 * and inject buttons hand work to services created in the constructor, and those services report
 * back through the success and fail callbacks, which wrap UI changes in Platform.runLater.
 * Templates map a saved set of versions onto the groups, and menu items replace the catalog, POM
 * or seed file.
 */
package cz.zcu.kiv.matyasj.dp.controllers.impl;

import cz.zcu.kiv.matyasj.dp.controllers.AbstractController;
import cz.zcu.kiv.matyasj.dp.controllers.CatalogController;
import cz.zcu.kiv.matyasj.dp.controllers.InjectController;
import cz.zcu.kiv.matyasj.dp.controllers.MavenInvokeController;
import cz.zcu.kiv.matyasj.dp.domain.catalog.Bean;
import cz.zcu.kiv.matyasj.dp.domain.catalog.BeanVersion;
import cz.zcu.kiv.matyasj.dp.domain.catalog.ScenarioStep;
import cz.zcu.kiv.matyasj.dp.services.CatalogService;
import cz.zcu.kiv.matyasj.dp.services.InjectService;
import cz.zcu.kiv.matyasj.dp.services.MavenInvokeService;
import cz.zcu.kiv.matyasj.dp.services.catalog.BaseCatalogService;
import cz.zcu.kiv.matyasj.dp.services.inject.BaseInjectService;
import cz.zcu.kiv.matyasj.dp.services.maveninvoke.BaseMavenInvokeService;
import cz.zcu.kiv.matyasj.dp.utils.console.TextInputConsole;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Accordion;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.MenuBar;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.TitledPane;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;
import javafx.scene.control.Tooltip;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.Clipboard;
import javafx.scene.input.ClipboardContent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.util.Callback;

import org.apache.log4j.Logger;

/**
 * Main controller. Use all services.
 *
 */
public class MainController extends AbstractController implements CatalogController, MavenInvokeController, InjectController {

    /**
     * The three services are created in the constructor with this controller as their callback
     * target, and the shown code never reassigns them.
     */
    private MavenInvokeService mavenInvokeService;
    private CatalogService catalogService;
    private InjectService injectService;

    /**
     * Holds one ToggleGroup per bean, in the order the catalog returned the beans, and each
     * toggle's user data is its BeanVersion. It is rebuilt on every initializeBeansPanel call and
     * stays null until the first one, so anything that reads it must run after that.
     */
    private List<ToggleGroup> versionGroups;
    /**
     * Backs the template combo box, and is replaced by a fresh list whenever the templates are
     * reloaded after a save or an import.
     */
    private ObservableList<String> templatesOptions;

    private Logger log = Logger.getLogger(getClass());

    /**
     * A negative progress value puts a JavaFX ProgressBar into its indeterminate, animated state;
     * the Maven callbacks set it back to 0.
     */
    private final static double PROGRESS_BAR_RUNNING = -1.0;

    @FXML
    Button buildButton;

    @FXML
    Button cleanButton;

    @FXML
    Button testButton;

    @FXML
    Button testDBButton;

    @FXML
    ProgressBar progressBar;

    @FXML
    CheckBox showConsoleCheckBox;

    @FXML
    TitledPane mavenConsolePane;

    @FXML
    TextArea mavenConsoleTextArea;

    @FXML
    Button saveTemplateButton;

    @FXML
    ComboBox<String> templateComboBox;

    @FXML
    TextField templateInput;

    @FXML
    Button injectBeansButton;

    @FXML
    TextField seedNameInput;

    @FXML
    Label seedNumberStaticPartLabel;

    @FXML
    Accordion beansViews;

    @FXML
    MenuBar mainMenuBar;

    /**
     * Create new instance of main controller. New instances of the all depended services are created and initialized.
     */
    public MainController() {
        // Passing this lets each service call back into the controller through the
        // MavenInvokeController, CatalogController and InjectController interfaces it implements.
        mavenInvokeService = new BaseMavenInvokeService(this);
        catalogService = new BaseCatalogService(this);
        injectService = new BaseInjectService(this);
    }

    /**
     * Initialize JavaFX component.
     */
    @FXML
    public void initialize() {
        // Runs first, so a missing Maven is reported before the catalog panels load; the check
        // does not stop the rest of initialize.
        testMavenPresence();

        // Must come before updateBeanSeedNumberStaticPart, which iterates versionGroups, and that
        // list is only created here.
        initializeBeansPanel();
        initializeTemplateComboBox();
        initShowConsoleCheckBox();
        // Fills the seed label from the default choices, which are the first version of each bean.
        updateBeanSeedNumberStaticPart();
    }

    private boolean testMavenPresence() {
        if (!mavenInvokeService.testMavenPresence()) {
            // The close-request handler calls Platform.exit, so dismissing this alert ends the
            // JavaFX application rather than leaving the user working without Maven.
            Alert errorAlert = createErrorAlert(
                    "Maven Error",
                    "Maven library is not present on this PC!",
                    "Please, check system variable M3_HOME and restart application"
            );

            //Exit application if Maven is not present on the running PC
            errorAlert.setOnCloseRequest(event -> Platform.exit());
        }

        return true;
    }

    /**
     * Rebuilds the bean accordion from the catalog: each bean becomes a TitledPane holding a VBox
     * of styled version rows, and its radio buttons share a fresh ToggleGroup that is appended to
     * versionGroups in the same order. When called again after a catalog import, it first clears
     * both the panes and the group list, so no old selections remain.
     */
    private void initializeBeansPanel() {
        versionGroups = new ArrayList<>();
        List<Bean> beans = catalogService.getListOfBeans();
        beansViews.getPanes().clear();

        // A null list and an empty list both disable clean, test and inject, but only the empty
        // list, a catalog with no beans, also shows the info alert.
        if (beans == null || beans.isEmpty()) {
            cleanButton.setDisable(true);
            testButton.setDisable(true);
            injectBeansButton.setDisable(true);

            if (beans != null && beans.isEmpty()) {
                createInfoAlert("Catalog info", "No one beans found in catalog!", "");
            }
        } else {
            //Create version panels
            for (Bean bean : beans) {
                VBox versionList = new VBox();
                ToggleGroup versionGroup = new ToggleGroup();

                //First item in the group is selected by default
                boolean isFirst = true;

                //Versions panels
                for (BeanVersion v : bean.getVersions()) {
                    RadioButton newRadioButton = new RadioButton(v.getName());
                    // isFirst is true only on the first pass, so exactly the first version of each
                    // bean starts selected, and every group with at least one version has a
                    // selected toggle from the start.
                    newRadioButton.setSelected(isFirst);
                    newRadioButton.setToggleGroup(versionGroup);
                    // The BeanVersion is stored as user data so that later handlers can read the
                    // chosen version straight from the selected toggle.
                    newRadioButton.setUserData(v);

                    //Only first item will be selected
                    isFirst = false;

                    StackPane p = new StackPane();
                    p.getStyleClass().add("bean-version-panel");
                    // The severity's CSS class sets the row's look, and it is the StackPane
                    // wrapper that carries the style classes.
                    p.getStyleClass().add(v.getVersionSeverity().getCssClass());

                    //Horizontal box with RadioButton and scenario button
                    HBox items = new HBox();
                    items.setSpacing(5);
                    items.getChildren().add(newRadioButton);
                    // Versions without a scenario get no Scenario button, and this check also
                    // keeps sort from being called on null.
                    if (v.getBeanVersionScenario() != null) {
                        //Sort scenario - needed! Scenario is divided into steps and steps have number, list need to be completely sorted
                        v.getBeanVersionScenario().sort((s1,s2) -> s1.getNumber().compareToIgnoreCase(s2.getNumber()));

                        // The button keeps a reference to this list, already sorted by step number
                        // text compared without regard to case, and it rebuilds its text from the
                        // list on each click.
                        items.getChildren().add(createShowScenarioButton(v.getBeanVersionScenario()));
                    }

                    //RadioButton to Panel in stack to proper apply css
                    p.getChildren().add(items);

                    //Tooltips for all description options
                    Tooltip.install(p, new Tooltip(v.getDescription()));
                    newRadioButton.setTooltip(new Tooltip(v.getDescription()));
                    versionList.getChildren().add(p);
                }

                //Listener to update seed pattern
                versionGroup.selectedToggleProperty().addListener((observable, oldValue, newValue) -> {
                    // A manual version change means the selection may no longer match the chosen
                    // template, so the combo box is cleared. Applying a template also flips
                    // toggles and clears it in the same way. The seed label is then recomputed
                    // from the new selection.
                    templateComboBox.setValue(null);
                    updateBeanSeedNumberStaticPart();
                });

                //Collect all group to be able manipulate with versions (apply template)
                versionGroups.add(versionGroup);

                //Main (bean) panel
                TitledPane beanPanel = new TitledPane(bean.getName(), versionList);
                beanPanel.setTooltip(new Tooltip(bean.getDescription()));
                beansViews.getPanes().add(beanPanel);

                //Enable important maven-buttons and inject button
                cleanButton.setDisable(false);
                // These calls run on every pass of the loop, but they take effect from the first
                // bean on, so all Maven buttons and the inject button end up enabled whenever the
                // catalog has at least one bean.
                testButton.setDisable(false);
                testDBButton.setDisable(false);
                buildButton.setDisable(false);
                injectBeansButton.setDisable(false);
            }
        }
    }

    private void initializeTemplateComboBox() {
        // Takes a fresh list of names from the catalog on each call, so a newly saved template or
        // an imported catalog shows up in the combo box.
        templatesOptions = FXCollections.observableArrayList(catalogService.getTemplateNames());
        templateComboBox.setItems(templatesOptions);
    }

    private void initShowConsoleCheckBox() {
        // Setting both managed and visible matters, because a node that is only invisible still
        // keeps its space in the layout.
        showConsoleCheckBox.setOnAction((event) -> {
            mavenConsolePane.setManaged(showConsoleCheckBox.isSelected());
            mavenConsolePane.setVisible(showConsoleCheckBox.isSelected());
        });
    }

    /**
     * Collects the selected BeanVersion of every group, in bean order, and shows the pattern the
     * inject service derives from them. Each group must have a selected toggle, or reading its
     * user data fails.
     */
    private void updateBeanSeedNumberStaticPart() {
        //Get versions from view
        List<BeanVersion> selectedBeanVersions = new ArrayList<>();

        for (ToggleGroup versionToggleGroup : versionGroups) {
            Toggle selectedBeanVersionToggle = versionToggleGroup.getSelectedToggle();
            selectedBeanVersions.add((BeanVersion) selectedBeanVersionToggle.getUserData());
        }

        seedNumberStaticPartLabel.setText(injectService.getBaseBeanSeedNumberPattern(selectedBeanVersions));
    }

    //region Maven

    /**
     * Catch click even to run 'build' task which depends on MavenInvokeService functionality.
     *
     * @param event JavaFX action event
     */
    @FXML
    private void handleBuildButtonAction(ActionEvent event) {
        // The Maven buttons stay disabled until mavenTaskSuccess or mavenTaskFail re-enables them,
        // so a second task cannot be started from the UI while this one is pending.
        setMavenButtonsAvailability(false);
        progressBar.setProgress(PROGRESS_BAR_RUNNING);
        mavenConsoleTextArea.clear();

        // The console wraps the freshly cleared text area, and the POM path is fetched at click
        // time, so a POM chosen through the menu applies to the next task.
        mavenInvokeService.sendBuildRequest(
                catalogService.getTargetAppPomFilePath(),
                new TextInputConsole(mavenConsoleTextArea)
        );
    }

    /**
     * Catch click even to run 'clean' task which depends on MavenInvokeService functionality.
     *
     * @param event JavaFX action event
     */
    @FXML
    private void handleCleanButtonAction(ActionEvent event) {
        setMavenButtonsAvailability(false);
        progressBar.setProgress(PROGRESS_BAR_RUNNING);
        mavenConsoleTextArea.clear();

        // Follows the same sequence as build: lock buttons, spin the bar, clear the console, then
        // send the request with the current POM path.
        mavenInvokeService.sendCleanRequest(
                catalogService.getTargetAppPomFilePath(),
                new TextInputConsole(mavenConsoleTextArea)
        );
    }

    /**
     * Catch click even to run 'test' task which depends on MavenInvokeService functionality.
     *
     * @param event JavaFX action event
     */
    @FXML
    private void handleTestButtonAction(ActionEvent event) {
        setMavenButtonsAvailability(false);
        progressBar.setProgress(PROGRESS_BAR_RUNNING);
        mavenConsoleTextArea.clear();
        mavenConsoleTextArea.clear();

        // Uses the same button, progress and console pattern as build, but requests the test goal.
        mavenInvokeService.sendTestRequest(
                catalogService.getTargetAppPomFilePath(),
                new TextInputConsole(mavenConsoleTextArea)
        );
    }

    /**
     * Catch click even to run 'SQL test' task which depends on MavenInvokeService functionality.
     *
     * @param event JavaFX action event
     */
    @FXML
    private void handleTestDBButtonAction(ActionEvent event) {
        setMavenButtonsAvailability(false);
        progressBar.setProgress(PROGRESS_BAR_RUNNING);
        mavenConsoleTextArea.clear();

        // The database connection test reuses the same POM path and console wiring as the other
        // Maven tasks.
        mavenInvokeService.databaseConnectionTest(
                catalogService.getTargetAppPomFilePath(),
                new TextInputConsole(mavenConsoleTextArea)
        );
    }

    /**
     * Callback of maven task FINISHED successfully (build, test, clean, db test)
     *
     * @param title task name
     * @param headerText task info
     * @param contextText task details
     */
    @Override
    public void mavenTaskSuccess(String title, String headerText, String contextText) {
        // Wrapping the work in runLater keeps these UI changes on the JavaFX application thread,
        // whatever thread the service calls from. The buttons and bar are reset before the result
        // alert appears.
        Platform.runLater(() -> {
            setMavenButtonsAvailability(true);
            progressBar.setProgress(0);
            createInfoAlert(title, headerText, contextText);
        });
    }

    /**
     * Callback of maven task FAILED (build, test, clean, db test)
     *
     * @param title task name
     * @param headerText error message
     * @param contextText error details
     */
    @Override
    public void mavenTaskFail(String title, String headerText, String contextText) {
        // Mirrors mavenTaskSuccess, resetting the buttons and the progress bar the same way, so a
        // failed task does not leave the Maven controls locked.
        Platform.runLater(() -> {
            setMavenButtonsAvailability(true);
            progressBar.setProgress(0);
            createErrorAlert(title, headerText, contextText);
        });
    }

    //endregion

    //region Beans

    @FXML
    private void handleSaveTemplateButtonAction(ActionEvent event) {
        // An empty name stops the save with an error alert before any selection is read.
        String newTemplateName = templateInput.getText();
        if (newTemplateName.isEmpty()) {
            createErrorAlert("New template error", "Please fill template name before save.", "");
            return;
        }

        List<BeanVersion> selectedVersion = new ArrayList<>();
        // Groups whose selected toggle carries no BeanVersion are skipped, so a template can hold
        // fewer versions than there are beans.
        for (ToggleGroup toggleGroup : versionGroups) {
            BeanVersion v = (BeanVersion)toggleGroup.getSelectedToggle().getUserData();
            if (v != null) {
                selectedVersion.add(v);
            }
        }

        // On success the combo box is reloaded so the new name can be chosen, and the input is
        // cleared. On false nothing changes here, so the typed name stays for another try.
        if (catalogService.saveNewTemplate(newTemplateName, selectedVersion)) {
            createInfoAlert("Saving template", "Template has been successfully created", null);
            initializeTemplateComboBox();
            templateInput.clear();
        }
    }

    /**
     * Switch all radio buttons to correct options according selected template catalog functionality.
     */
    @FXML
    private void handleTemplateComboBoxAction(ActionEvent event) {
        // For each version in the chosen template, every toggle of every group is compared using
        // equals, and each match is selected. Groups with no match keep their current choice, and
        // if two template versions match one group the later one wins. For example, a template of
        // A2 and B1 over beans A and B selects A2 in group A and B1 in group B, and each switch
        // fires that group's listener.
        String templateName = templateComboBox.getSelectionModel().getSelectedItem();
        List<BeanVersion> versions = catalogService.getVersionsOfTemplate(templateName);
        for (BeanVersion v : versions) {
            for (ToggleGroup versionToggleGroup : versionGroups) {
                for (Toggle b : versionToggleGroup.getToggles()) {
                    BeanVersion toggleVersion = (BeanVersion)b.getUserData();
                    if (v.equals(toggleVersion)) {
                        b.setSelected(true);
                    }
                }
            }
        }
    }

    /**
     * Catch click even to run 'submitSeed' task which depends on InjectService functionality.
     *
     * @param event JavaFX action event
     */
    @FXML
    private void handleInjectBeansButtonAction(ActionEvent event) {
        log.info("Start injecting beans into target system ...");

        String injectVersion = seedNameInput.getText();
        // An empty seed version aborts with an alert, and nothing is sent to the inject service.
        if (injectVersion.isEmpty()) {
            createErrorAlert("Bean injecting error", "Please fill seed version before inject.", "");
            return;
        }

        //Get versions from view
        List<BeanVersion> selectedBeanVersions = new ArrayList<>();
        String resultBeanVersions = "";
        // Reads the selection the same way as the seed label does, taking one BeanVersion per
        // group in bean order, so the injected list lines up with the catalog's bean order.
        for (ToggleGroup versionToggleGroup : versionGroups) {
            Toggle selectedBeanVersionToggle = versionToggleGroup.getSelectedToggle();
            selectedBeanVersions.add((BeanVersion) selectedBeanVersionToggle.getUserData());
            resultBeanVersions += ((BeanVersion) selectedBeanVersionToggle.getUserData()).getName() + " - " + ((BeanVersion) selectedBeanVersionToggle.getUserData()).getDescription() + "\n";
        }

        //Inject selected versions
        injectService.injectBeanSeedPackage(
                catalogService.getTargetAppInjectFilePath(),
                selectedBeanVersions,
                catalogService.getListOfBeans(),
                injectVersion
        );

        //Clean up gui
        seedNameInput.clear();
    }

    //endregion

    //region Menu

    /**
     * Handle click action on File -> Close menu item.
     */
    @FXML
    private void handleMenuCloseItemAction(ActionEvent event) {
        // Platform.exit stops the JavaFX toolkit, and System.exit(0) then ends the JVM, including
        // any non-daemon threads still running.
        Platform.exit();
        System.exit(0);
    }

    /**
     * Handle click action on File -> Import catalog menu item.
     */
    @FXML
    private void handleMenuImportCatalogItemAction(ActionEvent event) {
        // The main window is passed as the chooser's owner, so the dialog is modal to it; a null
        // result means the user cancelled.
        Window theStage = mainMenuBar.getScene().getWindow();
        FileChooser fileChooser = new FileChooser();

        fileChooser.setTitle("Select catalog file to import");
        File file = fileChooser.showOpenDialog(theStage);
        if (file != null) {
            // Only a successful import rebuilds the bean panel and the template list, replacing
            // all earlier version groups and selections.
            if (catalogService.importCatalogFromFile(file)) {
                initializeBeansPanel();
                initializeTemplateComboBox();

                createInfoAlert("Catalog import", "Catalog has been successfully imported.", null);
            }
        }
    }

    /**
     * Handle click action on File -> Save catalog menu item.
     */
    @FXML
    private void handleMenuSaveCatalogItemAction(ActionEvent event) {
        // A false result shows no alert here.
        if (catalogService.saveCatalog()) {
            createInfoAlert("Saving catalog", "Catalog has been successfully saved.", null);
        }
    }

    /**
     * Handle click action on File -> Save catalog as in new file menu item.
     */
    @FXML
    private void handleMenuSaveAsCatalogItemAction(ActionEvent event) {
        Window theStage = mainMenuBar.getScene().getWindow();
        FileChooser fileChooser = new FileChooser();

        fileChooser.setTitle("Select catalog file to save updated catalog");
        // showSaveDialog returns null on cancel, and in that case nothing is saved.
        File file = fileChooser.showSaveDialog(theStage);
        if (file != null) {
            if (catalogService.saveNewCatalog(file)){
                createInfoAlert("Saving catalog", "Catalog has been successfully saved in new file", null);
            }
        }
    }

    /**
     * Handle click action on File -> Find POM file menu item.
     */
    @FXML
    private void handleMenuFindPOMItemAction(ActionEvent event) {
        Window theStage = mainMenuBar.getScene().getWindow();
        FileChooser fileChooser = new FileChooser();

        fileChooser.setTitle("Select target application pom file.");
        File file = fileChooser.showOpenDialog(theStage);
        if (file != null) {
            // The file is logged only after the catalog service accepts it, and later Maven tasks
            // read the path back through getTargetAppPomFilePath.
            if (catalogService.setTargetAppPomFile(file)) {
                createInfoAlert("Selecting POM file", "New POM file of target system has been successfully selected", null);
                log.info("New POM file of target system has been successfully selected: " + file.getPath());
            }
        }
    }

    /**
     * Handle click action on File -> Find seed file menu item.
     */
    @FXML
    private void handleMenuFindSeedFileItemAction(ActionEvent event) {
        Window theStage = mainMenuBar.getScene().getWindow();
        FileChooser fileChooser = new FileChooser();

        fileChooser.setTitle("Select target application seed file.");
        File file = fileChooser.showOpenDialog(theStage);
        if (file != null) {
            // As with the POM, the confirmation and the log entry appear only when the catalog
            // service accepts the chosen file.
            if (catalogService.setTargetAppSeedFile(file)) {
                createInfoAlert("Selecting Seed file", "New Seed file of target system has been successfully selected", null);
                log.info("New Seed file of target system has been successfully selected: " + file.getPath());
            }
        }
    }

    /**
     * Handle click action on the About menu item.
     */
    @FXML
    private void handleMenuAboutItemAction(ActionEvent event) throws IOException {
        Stage newHelpWindow = new Stage();
        // The view is loaded from a classpath resource, and a load failure propagates out of this
        // handler before the new Stage is shown.
        Parent root = FXMLLoader.load(getClass().getClassLoader().getResource("views/help-view.fxml"));

        newHelpWindow.setTitle("About Error-Seeder application");
        // Each click opens a separate 900 by 600 window, and earlier windows are not reused.
        newHelpWindow.setScene(new Scene(root, 900, 600));

        newHelpWindow.show();
    }

    //endregion

    //region CataLog service callbacks

    @Override
    public void catalogIsNotValid(String title, String headerText, String contextText) {
        // Goes through runLater like the other callbacks, so the alert is built on the JavaFX
        // thread.
        Platform.runLater(() ->
            createErrorAlert(title, headerText, contextText)
        );
    }

    /**
     * After the info alert, the four Maven buttons are disabled; initializeBeansPanel enables them
     * again once a catalog with at least one bean is loaded.
     */
    @Override
    public void defaultCatalogIsNotSet(String title, String headerText, String contextText) {
        Platform.runLater(() -> {
            createInfoAlert(title, headerText, contextText);

            cleanButton.setDisable(true);
            buildButton.setDisable(true);
            testButton.setDisable(true);
            testDBButton.setDisable(true);
        });
    }

    //endregion

    /**
     * Set availability of all maven-task-related buttons.
     *
     * @param available set true if maven buttons should be available
     */
    private void setMavenButtonsAvailability(boolean available) {
        cleanButton.setDisable(!available);
        buildButton.setDisable(!available);
        testButton.setDisable(!available);
        testDBButton.setDisable(!available);
    }

    /**
     * Builds a read-only table of the given versions with name and description columns, styling
     * each row with its version's severity class. It serves as the extra content of the inject
     * success alert.
     */
    private TableView getInjectedBeanVersionsTable(List<BeanVersion> beanVersions) {
        TableView table = new TableView();
        table.setEditable(false);

        TableColumn beanNameCol = new TableColumn("Bean");
        TableColumn beanDescriptionCol = new TableColumn("Description");
        table.getColumns().addAll(beanNameCol, beanDescriptionCol);

        //data
        ObservableList<BeanVersion> data = FXCollections.observableArrayList(beanVersions);

        //columns implementation
        beanNameCol.setCellValueFactory(new PropertyValueFactory<BeanVersion, String>("name"));
        // Both columns look values up by property name on BeanVersion, so "name" and "description"
        // must match its accessors.
        beanDescriptionCol.setCellValueFactory(new PropertyValueFactory<BeanVersion, String>("description"));

        table.setItems(data);

        table.setRowFactory(new Callback<TableView<BeanVersion>, TableRow<BeanVersion>>() {
            @Override
            public TableRow<BeanVersion> call(TableView<BeanVersion> tableView) {
                final TableRow<BeanVersion> row = new TableRow<BeanVersion>() {
                    @Override
                    protected void updateItem(BeanVersion row, boolean empty) {
                        super.updateItem(row, empty);
                        // Empty rows are skipped because their item is null, and a filled row gets
                        // its version's severity class.
                        if (!empty) {
                            this.getStyleClass().add(row.getVersionSeverity().getCssClass());

                            //Apply css in advance that rows will not jump when it is styles after loading by css and show jumping visually
                            this.applyCss();
                        }
                    }
                };
                return row;
            }
        });

        return table;
    }

    /**
     * Returns null for a null scenario; otherwise it returns a button whose handler shows the
     * steps and can copy them.
     */
    private Button createShowScenarioButton(List<ScenarioStep> beanVersionScenario) {
        if (beanVersionScenario == null) {
            return null;
        }

        Button showScenarioButton = new Button("Scenario");
        showScenarioButton.setUserData(beanVersionScenario);
        showScenarioButton.getStyleClass().add("scenario-button");

        showScenarioButton.setOnAction(event -> {
            StringBuilder steps = new StringBuilder();
            for (ScenarioStep step : beanVersionScenario) {
                // Each step becomes one line of number, period, space and value; for example, step
                // "2" with value "Open cart" gives "2. Open cart".
                steps.append(step.getNumber()).append(". ").append(step.getValue()).append("\n");
            }

            Alert disclosureScenarioAlert = createInfoAlert("Disclosure Scenario", steps.toString(), null);

            //Alert custom buttons (OK, Clipboard)
            ButtonType copyToClipboardButtonType = new ButtonType("Copy Scenario to clipboard", ButtonBar.ButtonData.OTHER);
            // setAll replaces the alert's default buttons with just the copy button and OK, and
            // showAndWait then blocks this handler until the dialog closes.
            disclosureScenarioAlert.getButtonTypes().setAll(copyToClipboardButtonType, ButtonType.OK);
            Optional<ButtonType> result = disclosureScenarioAlert.showAndWait();
            // Only the copy button puts text on the system clipboard, and the copied text is the
            // same step list the alert shows.
            if ((result.isPresent()) && (result.get() == copyToClipboardButtonType)) {
                Clipboard clipboard = Clipboard.getSystemClipboard();
                ClipboardContent content = new ClipboardContent();
                content.putString(steps.toString());
                clipboard.setContent(content);
            }
        });

        return showScenarioButton;
    }

    /**
     * Callback of submitting seed task FINISHED successfully
     *
     * @param title task name
     * @param headerText task info
     * @param contextText task clarification
     * @param selectedBeanVersions list of all selected beans
     */
    @Override
    public void injectTaskSuccess(String title, String headerText, String contextText, List<BeanVersion> selectedBeanVersions) {
        // The table is created inside runLater, so it is built on the JavaFX thread together with
        // the alert that shows it.
        Platform.runLater(() ->
                createInfoAlertWithContent(title, headerText, contextText, getInjectedBeanVersionsTable(selectedBeanVersions))
        );
    }

    /**
     * Callback of submitting seed task FAILED
     *
     * @param title task name
     * @param headerText error message
     */
    @Override
    public void injectTaskFail(String title, String headerText) {
        // Failure alerts carry no detail text, only the title and header the service supplies.
        Platform.runLater(() ->
                createErrorAlert(title, headerText, "")
        );
    }
}
