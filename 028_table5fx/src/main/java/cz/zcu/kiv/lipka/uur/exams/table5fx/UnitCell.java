/*
 * Table cell for a Double column that shows the value formatted for a locale with a unit suffix
 * and edits it in a text field. The field accepts only numbers within an inclusive min/max range.
 * startEdit lazily builds one TextField per cell and installs an Enter handler that parses,
 * range-checks, and then commits or cancels. updateItem and cancelEdit switch between the
 * formatted text and the field. The edit text uses Double.toString, so it parses back with
 * parseDouble whatever the display locale: under German formatting, 112000 shows as "112.000 kg"
 * but edits as "112000.0".
 */
package cz.zcu.kiv.lipka.uur.exams.table5fx;

import java.text.NumberFormat;
import java.util.Locale;

import javafx.scene.control.TableCell;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;

public final class UnitCell extends TableCell<Airplane, Double>
{

	private static String defaultUnit = "Unit";
	private TextField textField;

	private double min;
	private double max;
	private Locale locale = AirplaneWindow.locale;
	private NumberFormat numberFormat;
	private String unit;


	public UnitCell()
	{
		this(Double.MIN_VALUE, Double.MAX_VALUE, Locale.getDefault(), defaultUnit);
	}


	public UnitCell(double minVal, double maxVal, Locale loc, String unit)
	{
		// Bounds given in reverse are swapped, so (100, 0) becomes min 0 and max 100.
		if(minVal < maxVal)
		{
			this.min = minVal;
			this.max = maxVal;
		}
		else
		{
			this.min = maxVal;
			this.max = minVal;
		}

		if(loc != null)
		{
			this.locale = loc;
		}
		else
		{
			this.locale = Locale.getDefault();
		}

		this.unit = unit;

		numberFormat = NumberFormat.getNumberInstance(this.locale);
	}

	public final void startEdit()
	{
		super.startEdit();

		if (textField == null)
		{
			textField = new TextField();
			textField.setEditable(true);

			// Only Enter triggers validation. Text that is not a number, or that lies outside
			// [min, max], cancels the edit and restores the formatted display.
			textField.setOnKeyReleased(event -> {
				if (event.getCode() == KeyCode.ENTER)
				{
					double inputValue;
					try
					{
						inputValue = Double.parseDouble(textField.getText());
					} catch (NumberFormatException ex)
					{
						cancelEdit();
						return;
					}

					if ((inputValue >= min) && (inputValue <= max))
					{
						commitEdit(inputValue);
					}
					else
					{
						cancelEdit();
					}
				}
			});
		}

		setText(null);
		setGraphic(textField);


		textField.setText(editText());
		textField.requestFocus();
		textField.setEditable(true);
	}

	public final void cancelEdit()
	{
		super.cancelEdit();
		setText(displayText());
		setGraphic(null);
	}

	private String editText()
	{
		return getItem().toString();
	}

	private String displayText()
	{
		StringBuilder builder;
		builder = new StringBuilder();
		builder.append(numberFormat.format(getItem()));
		builder.append(" ");
		builder.append(unit);

		return builder.toString();
	}


	@Override
	public final void updateItem(Double item, boolean empty)
	{
		super.updateItem(item, empty);

		setFont(Font.font("Serif", FontWeight.BOLD, 10));
		if (empty)
		{
			setText(null);
			setGraphic(null);
		}
		else
		{
			if (isEditing())
			{
				setText(null);
				textField.setText(editText());
				setGraphic(textField);
			}
			else
			{
				setText(displayText());
				setGraphic(null);
			}
		}
	}

}
