/*
 * Draws each Entry in the TreeView and lets the user rename character entries in place. startEdit
 * swaps the cell's text for a TextField, and that field's Enter and Escape keys end the edit.
 * cancelEdit brings back the plain text. updateItem restyles the cell every time it is reused:
 * categories are bold, gray when they have no children and black otherwise, while characters are
 * red and editable. The TextField is created on the first edit in a cell and kept, and it reloads
 * the entry's current name on each new edit.
 */
package cz.zcu.kiv.lipka.uur.exams.tree2fx;

import javafx.scene.Node;
import javafx.scene.control.TextField;
import javafx.scene.control.TreeCell;
import javafx.scene.input.KeyCode;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;

public final class EntryCell extends TreeCell<Entry>
{
    private TextField editor;

    @Override
    public final void startEdit()
    {
        // super.startEdit runs first so the cell is in editing state; a category is then cancelled
        // at once, so only characters can be renamed.
        super.startEdit();
        if (((Entry) this.getItem()).isHierarchy())
        {
            this.cancelEdit();
        }
        else
        {
            if (this.editor == null)
            {
                // The key handler calls getItem when the key is pressed, not when the handler is
                // created, so it still targets the right entry after the cell is reused.
                this.editor = new TextField();
                this.editor.setOnKeyReleased((event) -> {
                    if (event.getCode() == KeyCode.ENTER)
                    {
                        // Empty text counts as a cancel, so a name can never be cleared; text made
                        // only of spaces is still accepted.
                        if (editor.getText().length() == 0)
                        {
                            cancelEdit();
                        }
                        else
                        {
                            ((Entry) getItem()).name = editor.getText();
                            // The name is changed on the existing Entry and that same object is
                            // committed, so the TreeItem keeps its value and the tree's commit
                            // handler sees the new name.
                            commitEdit((Entry) getItem());
                        }
                    }
                    else if (event.getCode() == KeyCode.ESCAPE)
                    {
                        cancelEdit();
                    }
                });
            }

            // The text is cleared so that only the editor shows while editing.
            this.setText((String) null);
            this.editor.setText(this.editorText());
            this.setGraphic(this.editor);
        }
    }

    @Override
    public final void cancelEdit()
    {
        // This restores the label and removes the editor for Escape, for empty input, and when
        // startEdit rejects a category.
        super.cancelEdit();
        this.setText(this.itemName());
        this.setGraphic((Node) null);
    }

    private String itemName()
    {
        return ((Entry) this.getItem()).isHierarchy() ?  ((Entry) this.getItem()).name :  ((Entry) this.getItem()).name;
    }

    private String editorText()
    {
        return  ((Entry) this.getItem()).name;
    }

    @Override
    public final void updateItem(Entry item, boolean empty)
    {
        // super.updateItem must run first so that getItem, getTreeItem and isEditing match the new
        // item.
        super.updateItem(item, empty);
        if (empty)
        {
            this.setText((String) null);
            this.setGraphic((Node) null);
        }
        else if (this.isEditing())
        {
            // While editing, a reused cell keeps the editor showing and refreshes its text.
            if (this.editor != null)
            {
                this.editor.setText(this.editorText());
                this.setText((String) null);
                this.setGraphic(this.editor);
            }
        }
        else
        {
            // Categories are bold and not editable; a category with no children is gray.
            if (item.isHierarchy())
            {
                this.setEditable(false);
                this.setFont(Font.font("Arial", FontWeight.BOLD, 12));
                if(this.getTreeItem().getChildren().size() == 0)
                {
                    this.setTextFill(Color.GRAY);
                }
                else
                {
                    this.setTextFill(Color.BLACK);
                }
            }
            else
            {
                // Characters use normal weight, red text, and are editable.
                this.setEditable(true);
                this.setFont(Font.font("Arial", FontWeight.NORMAL, 12));
                this.setTextFill(Color.RED);

            }

            this.setText(this.itemName());
            this.setGraphic((Node) null);
        }
    }
}
