package feature.company.fundamentals.logic;
import trader.configuration.data.QuoteElement;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.Record;

import veldaren.contract.ContractComboBox;
import veldaren.contract.ContractEditorComponent;
import veldaren.contract.ContractSelectionListener;

/**
 * The contract field of the fundamentals header: a recent contract picked in it is shown, a
 * symbol entered in it is looked up and shown.
 */
public class ContractSelector extends ContractComboBox
{
  private final FundamentalsContext m_context;
  private final ActionListener m_listener = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      // the editor's item is the contract shown, whatever was typed: the typed text comes first
      String text = ((ContractEditorComponent)getEditor()).getInputText().trim();
      Object item = getEditor().getItem();
      if (item instanceof QuoteElement && ((QuoteElement)item).getRecord() != null
          && (text.isEmpty() || text.equals(((QuoteElement)item).getRecord().getEditText()))) {
        m_context.show(((QuoteElement)item).getRecord());
        return;
      }
      if (!text.isEmpty())
        m_context.lookup(text);
    }
  };
  private final ActionListener m_pickListener = new ContractSelectionListener(this) {
    protected void onContractSelected(Record record) { m_context.show(record); }

    protected void onNoSelection() {}
  };

  public ContractSelector(FundamentalsContext context, QuoteRenderer renderer)
  {
    super(renderer);
    m_context = context;
    addEditorActionListener(m_listener);
    addActionListener(m_pickListener);
  }

  public void destroy()
  {
    removeEditorActionListener(m_listener);
    removeActionListener(m_pickListener);
    super.destroy();
  }
}
