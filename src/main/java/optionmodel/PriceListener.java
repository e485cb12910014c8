/*
 * A single callback, onPrice, receives a contract's id and price together.
 */
package optionmodel;

/**
 * Hears prices.
 */
public interface PriceListener
{
  void onPrice(PriceData price);
}
