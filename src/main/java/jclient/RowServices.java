package jclient;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import jccp.MarketDataType;

/**
 * The registry of the quote rows and the requester of their quote snapshots.
 */
public class RowServices
{
  private final RowRegistry m_rowRegistry = new RowRegistry();
  private final QuoteRequester m_quoteRequester = new QuoteRequester();

  public RowRegistry getRowRegistry() { return m_rowRegistry; }

  public QuoteRequester getQuoteRequester() { return m_quoteRequester; }

  /** The rows in use. */
  public static class RowRegistry
  {
    private final Set<Object> m_rows = new CopyOnWriteArraySet<Object>();

    public void add(Object row) { m_rows.add(row); }

    public void remove(Object row) { m_rows.remove(row); }

    public Set<Object> getRows() { return m_rows; }
  }

  /** Requests a snapshot of a record's top data for a row; the record's holder receives it. */
  public static class QuoteRequester
  {
    public void request(Record r, Object row) {
      ClientContext.getInstance().getMarketDataSender().requestSnapshot(RequestList.of(new MarketDataRequest(
        new SubscriptionEntry(row, r, r.getExchange(), 0, r.getFieldSet(), 0, r.getName(), null, r.getSymbol(),
          r.getCurrency(), r.getExpiry(), r.getStrike(), null, true, MarketDataType.TOP))));
    }
  }
}
