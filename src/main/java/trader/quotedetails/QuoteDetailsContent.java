/*
 * Saved state of a quote details tab, kept as at most one QuoteElement for the shown contract.
 * save copies the tab's contract in, restore hands this content to the quote matrix frame, and
 * requestContract asks the contract loader to turn the saved element back into a contract,
 * reporting through a callback. clear drops the element, after which the content counts as empty.
 */
package trader.quotedetails;

import feature.disaster.RestorableContent;

import jclient.ClientConfig;
import jclient.Record;

import belvalio.AbstractContent;

import trader.common.data.ContractCallback;
import trader.configuration.data.ArQuoteElements;
import trader.configuration.data.QuoteElement;
import trader.tab.Tab;
import trader.tab.TabWindow;

public class QuoteDetailsContent
  extends AbstractContent
  implements RestorableContent
{
  /**
   * Null until save or the boolean constructor fills it; only element 0 is ever read.
   */
  private ArQuoteElements m_contract;
  
  public QuoteDetailsContent() {}
  
  /**
   * With true, seeds the content with one element built from Record.EMPTY; with false nothing is
   * stored.
   */
  public QuoteDetailsContent(boolean withEmptyContract)
  {
    if (withEmptyContract)
    {
      QuoteElement element = new QuoteElement(Record.EMPTY, withEmptyContract);
      this.m_contract = new ArQuoteElements();
      this.m_contract.addElement(element);
    }
  }
  
  @Override
  public void restore(ClientConfig config, TabWindow window)
  {
    // Only content with a saved element is passed to the quote matrix frame for restoring.
    if (!ArQuoteElements.isEmpty(this.m_contract)) {
      config.getWindowManager().getQuoteMatrixFrame().restore(window, this);
    }
  }
  
  @Override
  public void save(Tab tab)
  {
    Record record = ((QuoteDetailsTab)tab).getModel().getContract();
    boolean empty = Record.isEmpty(record);
    // An empty contract leaves any earlier saved element in place; each non-empty save replaces it
    // with a fresh one-element list.
    if ((QuoteDetailsFacade.FLAG == 0) && (!empty))
    {
      this.m_contract = new ArQuoteElements();
      this.m_contract.addElement(new QuoteElement(record));
    }
  }
  
  @Override
  public void clear()
  {
    this.m_contract = null;
  }
  
  @Override
  public boolean isEmpty()
  {
    // A restricted client reports empty in both branches, whatever is saved.
    boolean restricted = ClientConfig.getInstance().isRestricted();
    if (QuoteDetailsFacade.FLAG == 0) {
      return (restricted) || (ArQuoteElements.isEmpty(this.m_contract));
    }
    return restricted;
  }
  
  public boolean isContractReady()
  {
    // Ready only when the first element reports ready with false passed to isReady; zero elements
    // means not ready.
    int size = this.m_contract.size();
    if (QuoteDetailsFacade.FLAG == 0)
    {
      if (size <= 0) {
        return false;
      }
      return ((QuoteElement)this.m_contract.get(0)).isReady(false);
    }
    return (size & 1) != 0;
  }
  
  /**
   * With FLAG at 0, reports "No contract saved" when nothing is stored, when the first element is
   * null, has no contract or has expired; otherwise requests the contract by id and exchange,
   * tagged "QuoteDetails-" plus the element's description, and returns.
   */
  public void requestContract(ContractCallback callback)
  {
    int flag = QuoteDetailsFacade.FLAG;
    Object contract = this.m_contract;
    if (flag == 0)
    {
      if (ArQuoteElements.isEmpty(this.m_contract))
      {
        callback.onError("No contract saved:" + this);
        if (flag == 0) {
          return;
        }
      }
      contract = this.m_contract.get(0);
    }
    QuoteElement element = (QuoteElement)contract;
    check:
    {
      if ((flag == 0) && (element == null)) {
        break check;
      }
      boolean result = element.hasContract();
      if (flag == 0)
      {
        if (!result) {
          break check;
        }
        result = element.isExpired();
      }
      if (!result)
      {
        ClientConfig.getInstance().getContractLoader().requestContract(element.getContractId(), element.getExchange(), "QuoteDetails-" + element.getDescription(), callback);
        if (flag == 0) {
          return;
        }
      }
    }
    callback.onError("No contract saved:" + this);
  }
  
  @Override
  public String toString()
  {
    return "QuoteDetailsContent: m_contract [" + this.m_contract + "] " + super.toString();
  }
}
