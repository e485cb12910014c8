package jclient;

/**
 * A view that shows values in a currency the user picks ("BASE" for the account's base currency).
 */
public interface CurrencyView
{
  String getSelectedCurrency();
}
