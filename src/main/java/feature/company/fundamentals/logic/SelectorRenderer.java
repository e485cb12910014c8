package feature.company.fundamentals.logic;

import jclient.Record;

import trader.common.DataSource;
import trader.common.quote.QuoteElements;
import trader.configuration.data.ArQuoteElements;

/**
 * The contracts the fundamentals selector offers: the fundamentals' list of recent contracts, to
 * which a shown contract is added.
 */
class SelectorRenderer implements QuoteRenderer
{
  final FundamentalsSelectorPanel panel;

  SelectorRenderer(FundamentalsSelectorPanel panel, Object unused)
  {
    this.panel = panel;
  }

  public ArQuoteElements getQuoteElements() { return QuoteElements.forSource(DataSource.FUNDAMENTALS); }

  public void render(Object selected, Record quote, int maxCount, boolean asText)
  {
    getQuoteElements().render(selected, quote, maxCount, asText);
  }
}
