package solleza.xml;

/**
 * A message of the query channel of the trading server, known by the id of its query.
 */
public abstract class Message implements Cloneable
{
  private String queryId;

  protected Message(String queryId)
  {
    this.queryId = queryId;
  }

  public String getQueryId() { return queryId; }

  /** Gives the message the id of its query (QueryBuilder names a query after its request). */
  protected void setQueryId(String queryId) { this.queryId = queryId; }


  // ---- routing of messages between query handlers (added by N15)

  /** The id of the message (its query's id). */
  public String getId() { return getQueryId(); }

  /** A copy of the message with its own fields (values shared). */
  public Message copy()
  {
    try {
      return (Message) clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}
