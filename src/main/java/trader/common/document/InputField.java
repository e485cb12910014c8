package trader.common.document;

import javax.swing.JTextField;

/**
 * A text field of a width in columns; a numeric one takes only a number (with a sign when allowed).
 */
@SuppressWarnings("serial")
public class InputField extends JTextField
{
  private boolean m_signed;

  public InputField(int columns)
  {
    super(columns);
  }

  public static InputField createNumeric(int columns, boolean signed)
  {
    InputField field = new InputField(columns);
    field.m_signed = signed;
    field.setHorizontalAlignment(RIGHT);
    return field;
  }

  /** The number typed; 0 when the field is empty or holds no number (a negative one when unsigned). */
  public double getDouble()
  {
    try {
      double v = Double.parseDouble(getText().replace(",", "").trim());
      return !m_signed && v < 0 ? 0 : v;
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
