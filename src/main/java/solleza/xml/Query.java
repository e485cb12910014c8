package solleza.xml;

/**
 * A query to the server's query channel: its id, the report it asks for (type), the contract and
 * the day (yyyyMMdd).
 */
public class Query extends Message
{
  private String type;
  private int conid;
  private String date;

  public Query(String queryId, String type, int conid, String date)
  {
    super(queryId);
    this.type = type;
    this.conid = conid;
    this.date = date;
  }

  public String getType() { return type; }

  public int getConid() { return conid; }

  public String getDate() { return date; }

  public String toString() { return "Query " + getQueryId() + " " + type + " conid=" + conid + " date=" + date; }
}
