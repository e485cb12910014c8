package jclient;

import javax.swing.SwingUtilities;

import jsecdef.ContractLookupListener;

/**
 * A request for contract details, by contract id and exchange or by symbol, and the way back of its
 * answer: the contracts found, or the failure, go to the listener on the event thread.
 */
public class ContractRequest
{
  private final int m_conid;
  private final String m_exchange;
  private final String m_symbol;
  private final String m_label;
  private final ContractLookupListener m_listener;

  public ContractRequest(int conid, String exchange, String symbol, String label, ContractLookupListener listener)
  {
    m_conid = conid;
    m_exchange = exchange;
    m_symbol = symbol;
    m_label = label;
    m_listener = listener;
  }

  /** 0 for a request by symbol. */
  public int getConid() { return m_conid; }

  public String getExchange() { return m_exchange; }

  /** Null for a request by contract id. */
  public String getSymbol() { return m_symbol; }

  /** Who asks, for the log. */
  public String getLabel() { return m_label; }

  /** The answer: the contracts found; none found is a failure. */
  public void onContracts(final Record[] records)
  {
    if (records == null || records.length == 0)
    {
      onError("No contract found for " + (m_symbol != null ? m_symbol : m_conid + "@" + m_exchange));
      return;
    }
    SwingUtilities.invokeLater(new Runnable() {
      public void run() { m_listener.onContractsFound(records); }
    });
  }

  /** The answer: the request failed. */
  public void onError(final String reason)
  {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() { m_listener.onLookupFailed(reason); }
    });
  }

  public String toString()
  {
    return "ContractRequest " + m_label + " [" + (m_symbol != null ? m_symbol : m_conid + "@" + m_exchange) + "]";
  }
}
