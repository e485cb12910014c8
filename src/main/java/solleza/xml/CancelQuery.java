package solleza.xml;

/**
 * Cancels the query of the id.
 */
public class CancelQuery extends Message
{
  public CancelQuery(String queryId)
  {
    super(queryId);
  }

  public String toString() { return "CancelQuery " + getQueryId(); }
}
