package jccp;

/**
 * A change of a depth entry's size or price: a delta (DELTA) or the new value (ABSOLUTE); prices
 * are in ticks.
 */
public class ValueChange
{
  public static final int DELTA = 0;
  public static final int ABSOLUTE = 1;

  private final int m_mode;
  private final int m_value;

  public ValueChange(int mode, int value)
  {
    m_mode = mode;
    m_value = value;
  }

  public int getMode() { return m_mode; }

  public int getValue() { return m_value; }

  /** The value in ticks as a price. */
  public double toPrice(double tick) { return m_value * tick; }

  public String toString() { return (m_mode == DELTA ? "+" : "=") + m_value; }
}
