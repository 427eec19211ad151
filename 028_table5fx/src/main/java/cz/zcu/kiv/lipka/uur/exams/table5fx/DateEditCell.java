/*
 * Table cell that shows an airplane's LocalDate as long localized text in an italic serif font and
 * swaps in a DatePicker while editing. startEdit creates the picker on first use and reuses it
 * afterwards, and choosing a date commits it. cancelEdit and updateItem restore the text, showing
 * "not set" for a null date.
 */
package cz.zcu.kiv.lipka.uur.exams.table5fx;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import javafx.scene.control.DatePicker;
import javafx.scene.control.TableCell;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;

public final class DateEditCell extends TableCell<Airplane, LocalDate>
{
	private DatePicker datePicker;
	private DateTimeFormatter formatter;

	public DateEditCell()
	{
		// The formatter is built once per cell, using the locale held in AirplaneWindow.locale.
		formatter = DateTimeFormatter
				.ofLocalizedDate(FormatStyle.LONG)
				.withLocale(AirplaneWindow.locale);
	}


	public final void startEdit()
	{
		super.startEdit();

		if (datePicker == null)
		{
			datePicker = new DatePicker((LocalDate) getItem());
			datePicker.setEditable(false);
		}
		else
		{
			// Removing the handler first keeps setValue, when it loads the current item, from
			// triggering a commit.
			datePicker.setOnAction(null);
			datePicker.setValue(getItem());
		}
		datePicker.setOnAction((e) -> commitEdit(datePicker.getValue()));

		setText(null);
		setGraphic(datePicker);

		datePicker.requestFocus();
		datePicker.setEditable(true);
		datePicker.show();
	}


	public final void cancelEdit()
	{
		super.cancelEdit();

		if (getItem() != null)
		{
			setText(formatter.format(getItem()));
		}
		else
		{
			setText("not set");
		}
		setGraphic(null);
	}


	@Override
	public final void updateItem(LocalDate item, boolean empty)
	{
		super.updateItem(item, empty);

		setFont(Font.font("Serif", FontPosture.ITALIC, 12));

		if (empty)
		{
			setText(null);
			setGraphic(null);
		}
		else
		{
			// When the row updates during an edit, the open picker is refreshed rather than being
			// replaced by text.
			if (isEditing())
			{
				if (datePicker != null)
				{
					datePicker.setValue(getItem());
				}
				setText(null);
				setGraphic(datePicker);
			}
			else
			{
				if (getItem() != null) {
					setText(formatter.format(getItem()));
				} else {
					setText("not set");
				}
				setGraphic(null);
			}
		}
	}
}
