package feature.company.fundamentals.logic;
import trader.configuration.data.QuoteElement;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import veldaren.contract.ContractComboBox;

/**
 * The contract field of the fundamentals header: a recent contract picked in it is shown, a
 * symbol entered in it is looked up and shown.
 */
public class ContractSelector extends ContractComboBox
{
  private final FundamentalsContext m_context;
  private final ActionListener m_listener = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      Object item = getEditor().getItem();
      if (item instanceof QuoteElement && ((QuoteElement)item).getRecord() != null) {
        m_context.show(((QuoteElement)item).getRecord());
        return;
      }
      String text = item == null ? "" : item.toString().trim();
      if (!text.isEmpty())
        m_context.lookup(text);
    }
  };

  public ContractSelector(FundamentalsContext context, QuoteRenderer renderer)
  {
    super(renderer);
    m_context = context;
    addEditorActionListener(m_listener);
  }

  public void destroy()
  {
    removeEditorActionListener(m_listener);
    super.destroy();
  }
}
