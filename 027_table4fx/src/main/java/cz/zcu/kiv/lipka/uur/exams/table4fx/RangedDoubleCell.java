package cz.zcu.kiv.lipka.uur.exams.table4fx;

import java.text.NumberFormat;
import java.util.Locale;

import javafx.scene.control.TableCell;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;

/**
 * {@link TableCell} contains editable weight value..
 */
public final class RangedDoubleCell extends TableCell<ShipModule, Double> {

    private TextField editor;
    private double min, max;
    private Locale locale;
    private NumberFormat numberFormat;

    /**
     * Creates a new instance in the default system locale.
     */
    public RangedDoubleCell() {
        this(Double.MIN_VALUE, Double.MAX_VALUE, Locale.getDefault());
    }

    /**
     * Creates a new instance in the specified range and locale.
     *
     * @param min    the lower bound
     * @param max    the upper bound
     * @param locale the {@link Locale}
     */
    public RangedDoubleCell(double min, double max, Locale locale) {
        if (min < max) {
            this.min = min;
            this.max = max;
        } else {
            this.min = max;
            this.max = min;
        }

        if (locale != null)
            this.locale = locale;
        else
            this.locale = Locale.getDefault();

        numberFormat = NumberFormat.getNumberInstance(this.locale);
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
            // Enter commits a number within [min, max], anything else cancels the edit
            editor.setOnKeyReleased(e -> {
                if (e.getCode() == KeyCode.ENTER) {
                    try {
                        double number;
                        if (!((number = Double.parseDouble(editor.getText())) >= min && number <= max))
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

        setText(weightText());
        setGraphic(null);
    }


    // return weight value
    private String editText() {
        return getItem().toString();
    }

    // return weight format text
    private String weightText() {
        return numberFormat.format(getItem()) + " kg";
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
                setText(weightText());
                setGraphic(null);
            }
        }
    }
}
