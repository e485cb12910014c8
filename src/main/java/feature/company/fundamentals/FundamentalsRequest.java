package feature.company.fundamentals;

import solleza.xml.CancelQuery;
import solleza.xml.Query;

import rallero.paced.PacedRequest;
import rallero.paced.PendingQuery;

/**
 * A query for the fundamentals report of a contract on a day (yyyyMMdd): the street calendars
 * ("Calendars" reports). Requests for the same contract and day are equal, so they share one
 * query. Each query built gets a new id, which a cancel names.
 */
public class FundamentalsRequest implements PendingQuery
{
  public static final String REPORT_TYPE = "Calendars";
  private static int s_sequence;

  private final int conid;
  private final String date;
  private String queryId;

  public FundamentalsRequest(int conid, String date)
  {
    this.conid = conid;
    this.date = date;
  }

  public int getConid() { return conid; }

  public String getDate() { return date; }

  public synchronized Query createQuery()
  {
    synchronized (FundamentalsRequest.class)
    {
      queryId = REPORT_TYPE + (++s_sequence);
    }
    return new Query(queryId, REPORT_TYPE, conid, date);
  }

  public synchronized CancelQuery createCancelQuery()
  {
    return new CancelQuery(queryId);
  }

  /** One answer ends the query. */
  public boolean isPersistent() { return false; }

  /** The listeners of the request are kept under the request itself. */
  public Object getKey() { return this; }

  public boolean isUrgent() { return false; }

  public PacedRequest copy() { return new FundamentalsRequest(conid, date); }

  public boolean equals(Object o)
  {
    return o instanceof FundamentalsRequest && ((FundamentalsRequest) o).conid == conid
        && (date == null ? ((FundamentalsRequest) o).date == null : date.equals(((FundamentalsRequest) o).date));
  }

  public int hashCode() { return conid * 31 + (date == null ? 0 : date.hashCode()); }

  public String toString() { return "FundamentalsRequest " + REPORT_TYPE + " conid=" + conid + " date=" + date; }
}
