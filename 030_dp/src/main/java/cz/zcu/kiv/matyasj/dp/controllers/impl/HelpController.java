/*
 * Builds a paged help viewer from resources. The constructor lists the images/help-images resource
 * folder, which may be a directory on disk or a folder inside the jar, and loads each regular file
 * as an image. Each image is paired by position with a text from help-texts that has the same base
 * name and a .txt extension. Once the FXML fields are injected, initialize shows the first pair.
 * The prev and next handlers move a clamped index, and each of them and initialize end with
 * checkHelpState, which enables or disables the buttons at the ends.
 */
package cz.zcu.kiv.matyasj.dp.controllers.impl;

import cz.zcu.kiv.matyasj.dp.controllers.AbstractController;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.TextArea;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

import org.apache.log4j.Logger;

public class HelpController extends AbstractController {

  private List<Image> helpImages;

  private List<String> helpTexts;

  /**
   * Index shared by helpImages and helpTexts; while they are non-empty it stays between 0 and size
   * - 1.
   */
  private int currentImagesIndex;

  @FXML
  ImageView helpImageView;

  @FXML
  Button nextImageButton, prevImageButton;

  @FXML
  TextArea helpText;

  private static final String DEFAULT_HELP_TEXT = "HELP TEXT NOT FOUND";

  private static final String NO_HELP_TEXT = "No help images found!";

  private Logger log = Logger.getLogger(getClass());

  public HelpController() throws IOException {
    currentImagesIndex = 0;
    helpImages = new ArrayList<>();
    helpTexts = new ArrayList<>();

    // Without the folder both lists stay empty, so initialize shows NO_HELP_TEXT and both buttons
    // end up disabled.
    if (getClass().getClassLoader().getResource("images/help-images") == null) {
      log.warn("No help image files found.");
      return;
    }

    Path imagesFolder = getResourcePath("images/help-images");
    if (Files.isDirectory(imagesFolder)) {
      Path[] files;
      // The stream is closed by try-with-resources; Files.list sets no particular order, so the
      // page order follows whatever order it returns.
      try (Stream<Path> list = Files.list(imagesFolder)) {
        files = list.toArray(Path[]::new);
      }
      if (files != null) {
        for (Path file : files) {
          if (Files.isRegularFile(file)) {
            try {
              // The image and its text are added in the same pass, so index i always points at a
              // matching pair.
              helpImages.add(new Image(Files.newInputStream(file)));

              String helpText = getHelpText(file.getFileName().toString());
              if (helpText != null) {
                helpTexts.add(helpText);
              } else {
                helpTexts.add(DEFAULT_HELP_TEXT);
              }
            } catch (FileNotFoundException e) {
              e.printStackTrace();
            }
          }
        }
      } else {
        log.warn("No image files found in help-images folder.");
      }
    }
  }

  @FXML
  public void initialize() {
    // Text files are joined without line breaks, so wrapping is what keeps long help texts
    // readable.
    helpText.setWrapText(true);
    if (helpImages != null) {
      if (helpImages.isEmpty()) {
        helpText.setText(NO_HELP_TEXT);
      } else {
        helpImageView.setImage(helpImages.get(currentImagesIndex));
        helpText.setText(helpTexts.get(currentImagesIndex));
      }
    }
    checkHelpState();
    helpText.setEditable(false);
  }

  @FXML
  private void handlePrevButtonAction(ActionEvent event) {
    if (helpImages != null && !helpImages.isEmpty()) {
      // At index 0 this gives -1, which is clamped back to 0, so the first page is shown again.
      currentImagesIndex--;
      if (currentImagesIndex < 0) {
        currentImagesIndex = 0;
      }
      helpImageView.setImage(helpImages.get(currentImagesIndex));
      helpText.setText(helpTexts.get(currentImagesIndex));
    }
    checkHelpState();
  }

  @FXML
  private void handleNextButtonAction(ActionEvent event) {
    if (helpImages != null && !helpImages.isEmpty()) {
      currentImagesIndex++;
      // With 3 images at index 2, this gives 3, which is clamped to 2.
      if (currentImagesIndex >= helpImages.size()) {
        currentImagesIndex = helpImages.size() - 1;
      }
      helpImageView.setImage(helpImages.get(currentImagesIndex));
      helpText.setText(helpTexts.get(currentImagesIndex));
    }
    checkHelpState();
  }

  private void checkHelpState() {
    // first -- no help images in no help image folder
    if (helpImages == null) {
      nextImageButton.setDisable(true);
      prevImageButton.setDisable(true);
      return;
    }

    // second -- no help image files in existing help image folder
    if (helpImages.isEmpty()) {
      nextImageButton.setDisable(true);
      prevImageButton.setDisable(true);
      return;
    }

    // third -- next button
    if (currentImagesIndex >= helpImages.size() - 1) {
      nextImageButton.setDisable(true);
    } else {
      nextImageButton.setDisable(false);
    }

    // fourth -- prev button
    if (currentImagesIndex <= 0) {
      prevImageButton.setDisable(true);
    } else {
      prevImageButton.setDisable(false);
    }
  }

  private String getHelpText(String imageFileName) {
    // the help text file has the image file name with its extension replaced by ".txt"
    String[] parts = imageFileName.split("\\.");
    // For "step1.png" the parts are "step1" and "png", so 3 + 1 characters are cut and the result
    // is "step1.txt".
    int lastPartLength = parts[parts.length-1].length();

    String fileName = imageFileName.substring(0,imageFileName.length() - (lastPartLength + 1)) + ".txt";

    StringBuilder result = new StringBuilder();

    // Checking the URL first keeps getResourcePath from dereferencing a missing resource.
    if (getClass().getClassLoader().getResource("help-texts/" + fileName) != null) {
      try {
        Path helpTextFile = getResourcePath("help-texts/" + fileName);
        if (Files.exists(helpTextFile)) {
          List<String> lines = Files.readAllLines(helpTextFile);
          for (String line : lines) {
            // Lines are appended without separators, so the text becomes one unbroken string.
            result.append(line);
          }
        }
      } catch (IOException e) {
        log.error("An exception was occurred when searching for relevant help text: ", e);
        e.printStackTrace();
      }
    } else {
      log.error("Help text folder not found!");
    }
    // A missing or unreadable text yields an empty string rather than null.
    return result.toString();
  }

  /** The resource as a path: a file of the classes folder, or an entry of the application's jar. */
  private Path getResourcePath(String name) throws IOException {
    try {
      // Callers check that getResource is non-null before calling, so this does not receive a null
      // URL.
      URI uri = getClass().getClassLoader().getResource(name).toURI();
      try {
        return Paths.get(uri);
      } catch (FileSystemNotFoundException e) {
        // an entry of the jar, whose file system is opened for the first resource read from it
        FileSystems.newFileSystem(uri, Collections.emptyMap());
        // The lookup is retried once the jar's file system has been registered by the line above.
        return Paths.get(uri);
      }
    } catch (URISyntaxException e) {
      throw new IOException(e);
    }
  }
}
