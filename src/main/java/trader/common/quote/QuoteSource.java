package trader.common.quote;

import jclient.Record;

/**
 * Gives the contract whose quote a window shows, and tells its listeners when it changes.
 */
public interface QuoteSource
{
  /** The contract; Record.EMPTY for none. */
  Record getQuote();

  void addQuoteListener(Runnable listener);

  void removeQuoteListener(Runnable listener);
}
