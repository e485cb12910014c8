package trader.order;

/**
 * Rounds order sizes to a lot size.
 */
public class SizeRounding
{
  /** The size rounded down to a whole number of lots, e.g. 250 with lots of 100 gives 200. */
  public static int round(int size, int lotSize) {
    if (lotSize <= 1 || size == Integer.MAX_VALUE) {
      return size;
    }
    return size / lotSize * lotSize;
  }
}
