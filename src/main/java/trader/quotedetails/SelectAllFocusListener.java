/*
 * Selects all text in the given field each time it gains focus, so typing replaces the previous
 * entry.
 */
package trader.quotedetails;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

class SelectAllFocusListener
  extends FocusAdapter
{
  SelectAllFocusListener(QuoteDetailsContractPanel panel, JTextField field)
  {
    this.panel = panel;
    this.textField = field;
  }
  
  final JTextField textField;
  final QuoteDetailsContractPanel panel;
  
  @Override
  public void focusGained(FocusEvent event)
  {
    this.textField.setSelectionStart(0);
    // For empty text both ends are 0, so nothing is selected.
    this.textField.setSelectionEnd(this.textField.getText().length());
  }
}
