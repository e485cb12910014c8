package solleza.xml;

/**
 * The head of an answer of the query channel, read from its XML (elements named as the fields):
 * the id of the query answered and the error text of a failed query.
 */
public class QueryResponse
{
  // leftover flag that callers test; stays 0
  public static int a;

  protected String id;
  protected String errorText;

  public String getQueryId() { return id; }

  /** The id of the query answered (as getQueryId). */
  public String getId() { return getQueryId(); }

  /** Null unless the query failed. */
  public String getErrorText() { return errorText; }
}
