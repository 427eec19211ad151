package cz.zcu.kiv.matyasj.dp;

import cz.zcu.kiv.matyasj.dp.utils.properties.BasePropertyLoader;
import cz.zcu.kiv.matyasj.dp.utils.properties.PropertyLoader;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Stage;

/**
 * Startup app class extending {@link javafx.application.Application}. Prepares and launch the main application with GUI.
 */
public class App extends Application {

  //#################################################################################################################################################
  //#################################################  Constants  ###################################################################################
  //#################################################################################################################################################

  /**
   * A width of application primary stage.
   */
  private int primaryStageWidth = 900;

  /**
   * A height of application primary stage.
   */
  private int primaryStageHeight = 600;

  /**
   * A name of application primary stage.
   */
  private String nameOfApplication = "Error-Seeder";

  //#################################################################################################################################################
  //#################################################  Members  #####################################################################################
  //#################################################################################################################################################

  /**
   * A property loader for getting values from application.properties file.
   */
  public PropertyLoader properties = new BasePropertyLoader();

  //#################################################################################################################################################
  //#################################################  Life-cycle methods  ##########################################################################
  //#################################################################################################################################################

  /**
   * Loads the primary stage size and the application name from the properties.
   *
   * @throws Exception if initialization failed
   */
  @Override
  public void init() throws Exception {
    primaryStageWidth = Integer.parseInt(properties.getProperty("application.primaryStage.width"));
    primaryStageHeight = Integer.parseInt(properties.getProperty("application.primaryStage.height"));
    nameOfApplication = properties.getProperty("nameOfApplication");
  }

  /**
   * Prepares primary stage for the application.
   *
   * @param primaryStage a primary JavaFX stage
   * @throws Exception if initialization failed
   */
  @Override
  public void start(Stage primaryStage) throws Exception{
    Parent root = FXMLLoader.load(getClass().getClassLoader().getResource("views/main-view.fxml"));
    primaryStage.setTitle(nameOfApplication);
    primaryStage.setScene(new Scene(root, primaryStageWidth, primaryStageHeight));
    primaryStage.show();

    primaryStage.getIcons().add(new Image(getClass().getClassLoader().getResource("images/favico-es.png").openStream()));

    primaryStage.setOnCloseRequest(event -> finalize());
  }

  /**
   * Called when user closes the application window.
   */
  @Override
  public void finalize() {
    Platform.exit();
    System.exit(0);
  }

  //#################################################################################################################################################
  //#################################################  Business methods  ###########################################################################
  //#################################################################################################################################################

  /**
   * Launch the application.
   *
   * @param args Command line arguments
   */
  public static void main(String[] args) {
    launch(args);
  }
}
