package trader.common;

/**
 * The kind of data a page shows; it names the page's settings and lists.
 */
public class DataSource
{
  private final String m_key;

  protected DataSource(String key)
  {
    m_key = key;
  }

  public String getKey()
  {
    return m_key;
  }

  public String toString()
  {
    return m_key;
  }

  /** The data source of pages that name none of their own. */
  public static final DataSource DEFAULT = new DataSource("DEFAULT");

  /** The data of the fundamentals window. */
  public static final DataSource FUNDAMENTALS = new DataSource("FUNDAMENTALS");
}
