package trader.cm;

import jalrotor.QuoteUpdateListener;

/**
 * Told when values of the accounts changed (registered with the account manager).
 */
public interface ValueChangeListener extends QuoteUpdateListener
{
  void valuesChanged();

  default void onAccountChanged() { valuesChanged(); }
}
