package trader.common.quote;

/**
 * What a window with a quote line shows of it: the line, and the trade buttons beside it.
 */
public interface QuoteSettings
{
  boolean isQuoteVisible();

  boolean isButtonsVisible();
}
