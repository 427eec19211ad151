package cz.zcu.kiv.lipka.uur.exams.table4fx;

import java.text.NumberFormat;
import java.util.Locale;

import javafx.scene.control.TableCell;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;

/**
 * {@link TableCell} contains editable price value.
 */
public final class PriceCell extends TableCell<ShipModule, Double> {

    private TextField editor;
    private Locale locale;
    private NumberFormat currencyFormat;

    /**
     * Creates a new instance containing a currency by a specified {@code locale}.
     *
     * @param locale the {@link Locale}
     */
    public PriceCell(Locale locale) {
        if (locale != null)
            this.locale = locale;
        else
            this.locale = Locale.getDefault();

        currencyFormat = NumberFormat.getCurrencyInstance(this.locale);
    }


    /**
     * The cell is initialized, and constructed with minimal requirements.
     */
    @Override
    public final void startEdit() {
        super.startEdit();

        if (editor == null) {
            editor = new TextField();

            editor.setEditable(true);
            // Enter commits a positive number, anything else cancels the edit
            editor.setOnKeyReleased(e -> {
                if (e.getCode() == KeyCode.ENTER) {
                    try {
                        double number;
                        if (!((number = Double.parseDouble(editor.getText())) > 0))
                            cancelEdit();
                        else
                            commitEdit(number);
                    } catch (NumberFormatException ex) {
                        cancelEdit();
                    }
                }
            });
        }

        setText(null);
        setGraphic(editor);

        editor.setText(editText());

        editor.requestFocus();
        editor.setEditable(true);
    }

    /**
     * The cell is reverted, text is in its origin format.
     */
    @Override
    public final void cancelEdit() {
        super.cancelEdit();

        setText(currencyText());
        setGraphic(null);
    }


    // return currency value
    private String editText() {
        return getItem().toString();
    }

    // return currency format text
    private String currencyText() {
        return currencyFormat.format(getItem());
    }

    /**
     * The cell appearance depend on its state:
     * editing, empty or showing the formatted value
     *
     * @param item  column item
     * @param empty whether this cell is empty
     */
    @Override
    public final void updateItem(Double item, boolean empty) {
        super.updateItem(item, empty);
        setFont(Font.font("Arial", FontPosture.ITALIC, 10.0));

        if (empty) {
            setText(null);
            setGraphic(null);
        } else {
            if (isEditing()) {
                setText(null);
                editor.setText(editText());
                setGraphic(editor);
            } else {
                setText(currencyText());
                setGraphic(null);
            }
        }
    }
}
