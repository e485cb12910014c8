package trader.order.confirm;

import javax.swing.JTextField;

/**
 * A text field of the order confirmation: its right-aligned text is drawn without the caret
 * offset of other fields.
 */
@SuppressWarnings("serial")
public class ConfirmField extends JTextField
{
}
