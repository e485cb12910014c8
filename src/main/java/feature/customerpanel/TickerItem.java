/*
 * A ticker entry keeps its exchange, symbol, id and description in the settings; the found record
 * is transient. fill() reuses that record if there is one. Otherwise it asks the contract loader
 * by id, or by symbol when the id is 0. The first answer is cached, shown in the view and
 * announced through fireChanged(). A failure shows "-".
 */
package feature.customerpanel;

import jclient.ClientConfig;
import jclient.Record;

import jsecdef.ContractLookupListener;

import trader.common.data.ContractCallback;

/**
 * A contract entry of the customer panel (an index, a stock): found by its id, or by its symbol on
 * its exchange; its view shows the symbol with the index tooltip and the last price.
 */
public class TickerItem extends CustomerEntry
{
  private String m_exchange;
  private String m_symbol;
  private int m_conid;
  private String m_description;
  private transient Record m_record;

  TickerItem() {}

  public TickerItem(String exchange, String symbol, int conid, String description)
  {
    m_exchange = exchange;
    m_symbol = symbol;
    m_conid = conid;
    m_description = description;
  }

  public String getSymbol() { return m_symbol; }

  public String getExchange() { return m_exchange; }

  public int getConid() { return m_conid; }

  public String getDescription() { return m_description != null ? m_description : m_symbol; }

  protected void fill(final CustomerPanelView view)
  {
    // The cached record saves a new request each time the panels are refilled.
    if (m_record != null) {
      view.setRecord(m_record);
      return;
    }
    ContractCallback found = new ContractCallback() {
      public void onContract(Record record) {
        m_record = record;
        view.setRecord(record);
        fireChanged();
      }

      public void onError(String reason) { view.setText("-"); }
    };
    if (m_conid != 0)
      ClientConfig.getInstance().getContractLoader().requestContract(m_conid, null, "Customer panel", found);
    else
      ClientConfig.getInstance().getContractLoader().requestSymbol(m_symbol, "Customer panel", new ContractLookupListener() {
        public void onLookupFailed(String message) { found.onError(message); }

        // Takes the first contract whose exchange or primary exchange matches, or any contract
        // when no exchange is set. For example, with the exchange set to X, a result listing Y
        // then X picks the second.
        public void onContractsFound(Record[] contracts) {
          for (Record r : contracts)
            if (m_exchange == null || m_exchange.equals(r.getExchange()) || m_exchange.equals(r.getPrimaryExchange())) {
              found.onContract(r);
              return;
            }
          found.onError("not on " + m_exchange);
        }
      });
  }

  /** The entry's contract once found; null before. */
  public Record getRecord() { return m_record; }

  public boolean equals(Object o)
  {
    if (!(o instanceof TickerItem))
      return false;
    TickerItem t = (TickerItem)o;
    // With a non-zero id only the ids are compared; otherwise both ids must be 0 and the symbols
    // and exchanges must match. String.valueOf lets two null exchanges match.
    return m_conid != 0 ? m_conid == t.m_conid : m_conid == t.m_conid && m_symbol.equals(t.m_symbol) && String.valueOf(m_exchange).equals(String.valueOf(t.m_exchange));
  }

  /**
   * Agrees with equals: entries with ids hash by id, the others by symbol.
   */
  public int hashCode() { return m_conid != 0 ? m_conid : m_symbol.hashCode(); }

  public String toString() { return getDescription(); }
}
