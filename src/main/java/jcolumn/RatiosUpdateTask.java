package jcolumn;

/**
 * The kinds of data a column shows (its category): what a row must have or subscribe for it.
 */
public class RatiosUpdateTask
{
  /** Top-of-book quote data of the row's contract. */
  public static final int QUOTE = 0;
  /** Volatility ticks. */
  public static final int VOLATILITY = 1;
  /** Volume and average volume ticks. */
  public static final int VOLUME = 2;
  /** The row's order. */
  public static final int ORDER = 3;
  /** An attribute of the row's order. */
  public static final int ATTRIBUTE = 4;
  /** A size of the row's order. */
  public static final int SIZE = 5;
  /** Where the row's order was routed. */
  public static final int ROUTING = 6;
  /** The ids of the row's order. */
  public static final int ORDER_IDS = 7;
  /** The row's position. */
  public static final int POSITION = 8;

  /** Whether columns of the category need data of their own (column subscriptions). */
  public static boolean needsColumnData(int category) { return category == VOLATILITY || category == VOLUME; }
}
