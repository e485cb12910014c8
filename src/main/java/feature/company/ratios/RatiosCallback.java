package feature.company.ratios;

import jclient.QuoteRecord;

/**
 * Receives the ratios of a quote: as a ratios quote, or as the raw text the server sent.
 */
public interface RatiosCallback
{
  void onRatios(QuoteRecord record, RatiosQuote quote);

  void onRatiosText(QuoteRecord record, String xmlData);
}
