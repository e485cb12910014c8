package solleza.xml;

/**
 * A message of the query channel of the trading server, known by the id of its query.
 */
public abstract class Message
{
  private String queryId;

  protected Message(String queryId)
  {
    this.queryId = queryId;
  }

  public String getQueryId() { return queryId; }

  /** Gives the message the id of its query (added by TS: QueryBuilder names a query after its request). */
  protected void setQueryId(String queryId) { this.queryId = queryId; }
}
