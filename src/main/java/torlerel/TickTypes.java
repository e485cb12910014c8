package torlerel;

/**
 * Ids of generic ticks that records hand to their listeners.
 */
public class TickTypes
{
  /** The trades of a contract, one tick each (price, size, exchange, time, volume). */
  public static final int TIME_SALES = 48;
}
