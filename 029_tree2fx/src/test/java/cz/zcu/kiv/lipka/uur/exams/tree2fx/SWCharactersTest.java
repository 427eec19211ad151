/*
 * Builds a fresh characters window on the JavaFX thread before each test and drives its tree view,
 * name field, description area and buttons, reading private fields by reflection. Items are found
 * by a path of names from the root, expanded and then selected by row; editing goes through the
 * tree's own cell editor. The tests check the details shown for a selection, renaming characters
 * but not categories, saving a description, adding characters and categories under a selected
 * category, removing items, and the dialogs shown for refused actions.
 */
package cz.zcu.kiv.lipka.uur.exams.tree2fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.TreeCell;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the Star Wars characters window through its own tree, cells and buttons (needs a display).
 */
public class SWCharactersTest
{
    private SWCharacters app;
    private Stage stage;
    private TreeView<Entry> tree;

    @BeforeClass
    public static void startToolkit() throws Exception
    {
        CountDownLatch started = new CountDownLatch(1);
        try
        {
            Platform.startup(started::countDown);
        }
        catch (IllegalStateException alreadyRunning)
        {
            started.countDown();
        }
        assertTrue(started.await(20, TimeUnit.SECONDS));
        Platform.setImplicitExit(false);
    }

    @Before
    public void open() throws Exception
    {
        // Here both the window object and the stage are made on the FX thread; app is set inside
        // the lambda and read after fx returns.
        stage = fx(() -> {
            app = new SWCharacters();
            Stage s = new Stage();
            app.start(s);
            return s;
        });
        tree = field("treeView");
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
    public void selectingShowsNameAffiliationImageAndDescription() throws Exception
    {
        select("Empire", "Politicians", "Wilhuff Tarkin");
        assertEquals("Wilhuff Tarkin", text("nameLabel"));
        // The affiliation shown is the top category, not the direct parent Politicians; for a top
        // category, its own name is shown.
        assertEquals("Empire", text("parentLabel"));
        assertTrue(text("descriptionArea").startsWith("The Imperial governor"));
        ImageView imageView = field("imageView");
        assertNotNull("the missing picture falls back to the default one", fx(imageView::getImage));
        select("Rebels");
        assertEquals("Rebels", text("parentLabel"));
    }

    @Test
    public void characterNameIsEditedInTheTree() throws Exception
    {
        TreeItem<Entry> bast = select("Empire", "Military", "Moradmin Bast");
        // An empty name is refused and the old name stays; a non-empty one renames the entry, and
        // the name label follows.
        type(bast, "");
        assertEquals("Moradmin Bast", bast.getValue().name);
        type(bast, "General Bast");
        assertEquals("General Bast", bast.getValue().name);
        assertEquals("General Bast", text("nameLabel"));

        TreeItem<Entry> military = bast.getParent();
        // A category either gets no editing cell or an editing cell without an editor graphic;
        // both count as not editable.
        assertFalse("categories are not edited", fx(() -> {
            tree.edit(military);
            return editingCell() != null && editingCell().getGraphic() != null;
        }));
    }

    @Test
    public void descriptionIsSavedIntoTheEntry() throws Exception
    {
        TreeItem<Entry> jarJar = select("Annoynce", "Jar Jar Binks");
        TextArea description = field("descriptionArea");
        fx(() -> {
            description.setText("Meesa clumsy");
            return null;
        });
        // Changing the text area alone is not expected to store anything; the button writes the
        // text into the selected entry.
        press("Save changes");
        assertEquals("Meesa clumsy", jarJar.getValue().description);
    }

    @Test
    public void charactersAndCategoriesAreAddedUnderTheSelectedCategory() throws Exception
    {
        TreeItem<Entry> military = select("Empire", "Military");
        name("Maximilian Veers");
        press("Add Character");
        name("Sith");
        press("Add Category");
        // Military starts with two children: the new character is appended as the third and the
        // new category as the fourth, told apart by isHierarchy.
        assertEquals(4, military.getChildren().size());
        assertFalse(military.getChildren().get(2).getValue().isHierarchy());
        assertEquals("Sith", military.getChildren().get(3).getValue().name);
        assertTrue(military.getChildren().get(3).getValue().isHierarchy());

        select("Empire", "Military", "Moradmin Bast");
        // With a character selected as parent, adding is refused with a dialog and nothing is
        // added.
        press("Add Character");
        assertEquals("Selected parent is a character!", fx(() -> dialog().getHeaderText()));
        select("Empire", "Military");
        // A blank name is refused for a category too, so the count stays four.
        name(" ");
        press("Add Category");
        assertEquals(4, military.getChildren().size());
    }

    @Test
    public void selectedItemIsRemoved() throws Exception
    {
        TreeItem<Entry> tarkin = select("Empire", "Politicians", "Wilhuff Tarkin");
        TreeItem<Entry> politicians = tarkin.getParent();
        press("Remove selected");
        // Politicians had two children before the removal; afterwards nothing is selected, so the
        // second press opens the warning dialog.
        assertEquals(1, politicians.getChildren().size());
        assertFalse(politicians.getChildren().contains(tarkin));
        press("Remove selected");
        assertEquals("No character or category is selected!", fx(() -> dialog().getHeaderText()));
    }

    // ------------------------------------------------------------------

    /** Expands the path and selects its last item. */
    private TreeItem<Entry> select(String... path) throws Exception
    {
        TreeItem<Entry> found = fx(() -> {
            TreeItem<Entry> item = tree.getRoot();
            for (String name : path)
            {
                // Each item on the path is expanded before its children are searched, so the final
                // item gets a row; an unknown name makes get() throw NoSuchElementException, which
                // fails the test through fx.
                item.setExpanded(true);
                item = item.getChildren().stream().filter(i -> i.getValue().name.equals(name)).findFirst().get();
            }
            tree.layout();
            return item;
        });
        fx(() -> {
            // as a click on the row does
            tree.getSelectionModel().clearAndSelect(tree.getRow(found));
            return null;
        });
        return found;
    }

    /** Edits the item's cell: types the text and presses Enter. */
    private void type(TreeItem<Entry> item, String text) throws Exception
    {
        fx(() -> {
            tree.layout();
            // tree.edit needs laid-out cells to find one for the item; the editing cell's graphic
            // is the TextField editor.
            tree.edit(item);
            TextField editor = (TextField) editingCell().getGraphic();
            editor.setText(text);
            editor.fireEvent(new KeyEvent(KeyEvent.KEY_RELEASED, "", "", KeyCode.ENTER, false, false, false, false));
            // Clears the tree's editing item, so no edit stays open into the next step.
            tree.edit(null);
            return null;
        });
    }

    private TreeCell<?> editingCell()
    {
        // Returns the first cell in edit state, or null when none is.
        for (Node node : tree.lookupAll(".tree-cell"))
        {
            if (((TreeCell<?>) node).isEditing())
            {
                return (TreeCell<?>) node;
            }
        }
        return null;
    }

    private DialogPane dialog()
    {
        for (Window window : Window.getWindows())
        {
            if (window.getScene() != null && window.getScene().getRoot() instanceof DialogPane)
            {
                return (DialogPane) window.getScene().getRoot();
            }
        }
        return null;
    }

    private void name(String text) throws Exception
    {
        TextField nameField = field("nameField");
        fx(() -> {
            nameField.setText(text);
            return null;
        });
    }

    private void press(String text) throws Exception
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
    }

    private String text(String name) throws Exception
    {
        Object control = field(name);
        // Only Label and TextArea fields are read; any other control fails the cast.
        return fx(() -> control instanceof Label ? ((Label) control).getText() : ((TextArea) control).getText());
    }

    @SuppressWarnings("unchecked")
    private <T> T field(String name) throws Exception
    {
        Field f = SWCharacters.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(app);
    }

    private static <T> T fx(Callable<T> call) throws Exception
    {
        // As in the other window tests, waits up to 10 seconds and must be called from a thread
        // other than the FX thread.
        FutureTask<T> task = new FutureTask<>(call);
        Platform.runLater(task);
        return task.get(10, TimeUnit.SECONDS);
    }
}
