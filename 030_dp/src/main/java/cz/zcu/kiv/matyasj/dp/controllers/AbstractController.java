package cz.zcu.kiv.matyasj.dp.controllers;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Alert;

/**
 * A common base of the application controllers. Creates the dialogues the controllers show to the user.
 * Each created alert is shown as soon as the JavaFX thread is free, unless the caller has shown it already
 * (e.g. by {@link Alert#showAndWait()} right after the creation).
 */
public abstract class AbstractController {

  /**
   * Creates and shows an error dialogue.
   *
   * @param title   a title of dialog window
   * @param header  a header of dialog window
   * @param content a content of dialog window
   * @return the created alert
   */
  protected Alert createErrorAlert(String title, String header, String content) {
    return createAlert(Alert.AlertType.ERROR, title, header, content);
  }

  /**
   * Creates and shows an information dialogue.
   *
   * @param title   a title of dialog window
   * @param header  a header of dialog window
   * @param content a content of dialog window, may be null
   * @return the created alert
   */
  protected Alert createInfoAlert(String title, String header, String content) {
    return createAlert(Alert.AlertType.INFORMATION, title, header, content);
  }

  /**
   * Creates and shows an information dialogue with an additional (expanded) content node.
   *
   * @param title   a title of dialog window
   * @param header  a header of dialog window
   * @param content a content of dialog window
   * @param node    a node shown under the content
   * @return the created alert
   */
  protected Alert createInfoAlertWithContent(String title, String header, String content, Node node) {
    Alert alert = createAlert(Alert.AlertType.INFORMATION, title, header, content);
    alert.getDialogPane().setExpandableContent(node);
    alert.getDialogPane().setExpanded(true);
    return alert;
  }

  private Alert createAlert(Alert.AlertType type, String title, String header, String content) {
    Alert alert = new Alert(type);
    alert.setTitle(title);
    alert.setHeaderText(header);
    alert.setContentText(content);
    alert.setResizable(true);

    Platform.runLater(() -> {
      if (!alert.isShowing()) {
        alert.show();
      }
    });
    return alert;
  }
}
