package trader.common;

import trader.common.quote.QuoteElements;
import trader.configuration.data.ArQuoteElements;

/**
 * Data sources of the quote pages; each keeps a list of recent contracts.
 */
public class DataSourceType extends DataSource
{
  public static final DataSourceType QUOTE_DETAILS = new DataSourceType("QUOTE_DETAILS");
  public static final DataSourceType QUOTE_MATRIX = new DataSourceType("QUOTE_MATRIX");

  private DataSourceType(String key)
  {
    super(key);
  }

  /** The recent contracts of this source, which also record each newly shown contract. */
  public ArQuoteElements getRenderer()
  {
    return QuoteElements.forSource(this);
  }
}
