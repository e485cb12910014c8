package veldaren.contract;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.Record;

import trader.configuration.data.QuoteElement;

/**
 * Turns the actions of a contract selector into a picked contract, or no selection when no
 * element with a record is picked.
 */
public abstract class ContractSelectionListener
  implements ActionListener
{
  private final ContractSelector m_selector;

  protected ContractSelectionListener(ContractSelector selector)
  {
    m_selector = selector;
  }

  public void actionPerformed(ActionEvent event)
  {
    QuoteElement element = m_selector.getSelectedElement();
    Record record = element == null ? null : element.getRecord();
    if (Record.isNull(record)) {
      onNoSelection();
    } else {
      onContractSelected(record);
    }
  }

  protected abstract void onContractSelected(Record record);

  protected abstract void onNoSelection();
}
