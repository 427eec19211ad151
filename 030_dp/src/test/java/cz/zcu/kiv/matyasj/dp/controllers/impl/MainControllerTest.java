/*
 * Drives the main view through its controller on the JavaFX thread and checks what it shows: the
 * template selection, the scenario dialogue with its clipboard copy, the help view loaded from a
 * jar, and the console toggle. Each test gets a freshly loaded view. Every read and change of a
 * node goes through onFxThread, which blocks the test thread until the FX job returns.
 */
package cz.zcu.kiv.matyasj.dp.controllers.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextArea;
import javafx.scene.control.TitledPane;
import javafx.scene.image.ImageView;
import javafx.scene.input.Clipboard;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.stage.Window;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The main window on the sample catalog (catalog.xml of this module, the working directory of the tests).
 */
public class MainControllerTest {

  private MainController controller;

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Platform.startup may run only once per JVM, so it sits in a class-level hook; it starts the
   * toolkit that runLater needs.
   */
  @BeforeClass
  public static void startToolkit() {
    Platform.startup(() -> { });
  }

  /**
   * Queues the job on the FX thread and waits up to 30 seconds; an exception in the job comes back
   * wrapped in ExecutionException, and a hang ends in TimeoutException.
   */
  private static <T> T onFxThread(Callable<T> job) throws Exception {
    FutureTask<T> task = new FutureTask<>(job);
    Platform.runLater(task);
    return task.get(30, TimeUnit.SECONDS);
  }

  @Before
  public void openMainView() throws Exception {
    controller = onFxThread(() -> {
      FXMLLoader loader = new FXMLLoader(getClass().getClassLoader().getResource("views/main-view.fxml"));
      Parent root = loader.load();
      // The scene is never shown; it only gives the root a scene, so that applyCss can style and
      // skin the nodes before the tests read them.
      new Scene(root);
      root.applyCss();
      return loader.getController();
    });
  }

  /** The rows (radio button and optional Scenario button) of each bean pane. */
  private List<List<Node>> rows(int pane) {
    // Each VBox child is a Pane whose first child is a Pane holding the row's nodes, radio button
    // first; the casts fail if this nesting changes.
    List<List<Node>> rows = new ArrayList<>();
    TitledPane beanPane = controller.beansViews.getPanes().get(pane);
    for (Node row : ((VBox) beanPane.getContent()).getChildren()) {
      rows.add(((Pane) ((Pane) row).getChildren().get(0)).getChildren());
    }
    return rows;
  }

  @Test
  public void beanPanesFollowTheCatalogAndATemplateSelectsItsVersions() throws Exception {
    String[] state = onFxThread(() -> {
      // Read before the template is chosen, to compare with the label afterwards.
      String before = controller.seedNumberStaticPartLabel.getText();
      controller.templateComboBox.getSelectionModel().select("All errors");
      StringBuilder selected = new StringBuilder();
      for (int pane = 0; pane < controller.beansViews.getPanes().size(); pane++) {
        for (List<Node> row : rows(pane)) {
          RadioButton radio = (RadioButton) row.get(0);
          // The texts of the selected radio buttons are joined in pane and row order, each
          // followed by a semicolon.
          selected.append(radio.isSelected() ? radio.getText() + ";" : "");
        }
      }
      return new String[] {before, controller.seedNumberStaticPartLabel.getText(), selected.toString()};
    });
    assertEquals("C0.H0.M0.L0", state[0]);
    assertEquals("No name;Skips first character;", state[2]);
    assertEquals("C0.H1.M1.L0", state[1]);
  }

  @Test
  public void scenarioShowsSortedStepsAndCopiesThem() throws Exception {
    List<String> shown = new ArrayList<>();
    String copied = onFxThread(() -> {
      // runs inside the scenario dialogue, after the dialogue has been shown
      Platform.runLater(() -> Platform.runLater(() -> {
        // The window list is copied because firing a button can close a window while the loop
        // runs.
        for (Window window : new ArrayList<>(Window.getWindows())) {
          if (window.isShowing() && window.getScene().getRoot() instanceof DialogPane) {
            DialogPane dialog = (DialogPane) window.getScene().getRoot();
            shown.add(dialog.getHeaderText());
            for (ButtonType type : dialog.getButtonTypes()) {
              // Pressing a dialogue button ends the dialogue, which lets the fire() below return
              // so the clipboard can be read.
              if (type.getText().startsWith("Copy")) {
                ((Button) dialog.lookupButton(type)).fire();
              }
            }
          }
        }
      }));
      ((Button) rows(0).get(1).get(1)).fire();
      return Clipboard.getSystemClipboard().getString();
    });
    String steps = "1. Greet the user World\n2. Read the greeting\n";
    // Exactly one dialogue was seen, and its header lists the steps numbered and newline-ended, in
    // step order.
    assertEquals(List.of(steps), shown);
    assertEquals(steps, copied);
  }

  @Test
  public void helpFromThePackagedApplicationShowsItsImageAndText() throws Exception {
    String help = HelpController.class.getName().replace('.', '/') + ".class";
    // A jar holding just the help controller class, its FXML, image and text, copied from the
    // build output under target/classes.
    File jar = folder.newFile("error-seeder.jar");
    try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
      for (String name : new String[] {help, "views/help-view.fxml", "images/help-images/", "images/help-images/1-beans.png",
          "help-texts/1-beans.txt"}) {
        out.putNextEntry(new JarEntry(name));
        // Directory entries end with a slash and carry no bytes.
        if (!name.endsWith("/")) {
          out.write(Files.readAllBytes(Paths.get("target/classes", name)));
        }
      }
    }
    // the help window's controller and resources come from the jar
    ClassLoader packaged = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader()) {
      @Override
      protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Only the help controller is loaded from the jar rather than from the parent;
        // findLoadedClass stops a second define of the same class, which would throw LinkageError.
        if (name.equals(HelpController.class.getName())) {
          Class<?> loaded = findLoadedClass(name);
          return loaded != null ? loaded : findClass(name);
        }
        return super.loadClass(name, resolve);
      }

      @Override
      public URL getResource(String name) {
        // Looks only in the jar, never in the parent, so a resource left out of the jar comes back
        // null.
        return findResource(name);
      }
    };
    FXMLLoader loader = new FXMLLoader(packaged.getResource("views/help-view.fxml"));
    // With this loader, the FXML's controller class and resources resolve through the jar.
    loader.setClassLoader(packaged);
    Object[] shown = onFxThread(() -> {
      loader.load();
      return new Object[] {((ImageView) loader.getNamespace().get("helpImageView")).getImage(),
          ((TextArea) loader.getNamespace().get("helpText")).getText()};
    });
    assertTrue(shown[0] != null);
    // The text area must hold the packaged text file's content, read as UTF-8 and trimmed.
    assertEquals(new String(Files.readAllBytes(Paths.get("target/classes/help-texts/1-beans.txt")), "UTF-8").trim(), shown[1]);
  }

  @Test
  public void showConsoleShowsAndHidesTheConsole() throws Exception {
    boolean[] visible = onFxThread(() -> {
      boolean before = controller.mavenConsolePane.isVisible();
      controller.showConsoleCheckBox.fire();
      // The pane must be both visible and managed, so that it also takes layout space.
      boolean shown = controller.mavenConsolePane.isVisible() && controller.mavenConsolePane.isManaged();
      controller.showConsoleCheckBox.fire();
      return new boolean[] {before, shown, controller.mavenConsolePane.isVisible()};
    });
    assertFalse(visible[0]);
    assertTrue(visible[1]);
    assertFalse(visible[2]);
  }
}
