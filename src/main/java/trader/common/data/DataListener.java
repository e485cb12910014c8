package trader.common.data;

import jalrotor.AccountScope;

/**
 * Waits for data: of an account scope, or of quotes.
 */
public interface DataListener
{
  /** The scope has data now. */
  default void onDataAvailable(AccountScope scope) {}


  /** The market data of a quote changed (quote listeners); account listeners ignore it. */
  default void onUpdate(jclient.QuoteRecord q) {}
}
