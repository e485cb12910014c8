package trader.quotedetails;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import veldaren.contract.ContractComboBox;
import veldaren.contract.ContractEditorComponent;

/**
 * Text committed in the combo's editor is looked up as a symbol; the contract found is shown.
 * Empty text is ignored.
 */
class UbContractHandler
  implements ActionListener
{
  UbContractHandler(QuoteDetailsContractPanel panel, ContractComboBox combo)
  {
    this.panel = panel;
    this.combo = combo;
  }

  final QuoteDetailsContractPanel panel;
  final ContractComboBox combo;

  public void actionPerformed(ActionEvent event)
  {
    String text = ((ContractEditorComponent)this.combo.getEditor()).getInputText().trim();
    if (text.length() == 0) {
      return;
    }
    QuoteDetailsContractPanel.getContext(this.panel).getFacade().getContractSelector().showContractMenu(text);
  }
}
