package trader.common.quote;

import java.util.HashMap;
import java.util.Map;

import trader.common.DataSource;
import trader.configuration.data.ArQuoteElements;

/**
 * The recent contract lists, one per data source.
 */
public class QuoteElements
{
  private static final Map<DataSource, ArQuoteElements> s_lists = new HashMap<DataSource, ArQuoteElements>();

  /** The list of the source, created empty on first use. */
  public static synchronized ArQuoteElements forSource(DataSource source)
  {
    ArQuoteElements list = s_lists.get(source);
    if (list == null)
    {
      list = new ArQuoteElements();
      s_lists.put(source, list);
    }
    return list;
  }
}
