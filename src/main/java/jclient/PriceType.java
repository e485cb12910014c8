package jclient;

/**
 * The price that a price request waits for.
 */
public enum PriceType
{
  /** The middle of bid and ask. */
  BIDASK_MIDPOINT,
  /** The last price. */
  LAST_OR_CLOSE;

  /** The record's price of this type; Double.MAX_VALUE when the record has none yet. */
  public double priceOf(Record record)
  {
    if (this == BIDASK_MIDPOINT)
    {
      double bid = record.getBid();
      double ask = record.getAsk();
      return isSet(bid) && isSet(ask) ? (bid + ask) / 2 : Double.MAX_VALUE;
    }
    return isSet(record.getLast()) ? record.getLast() : Double.MAX_VALUE;
  }

  private static boolean isSet(double price)
  {
    return price != Double.MAX_VALUE && price != 0 && !Double.isNaN(price);
  }
}
