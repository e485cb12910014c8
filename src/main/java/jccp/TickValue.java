package jccp;

/**
 * A tick limit: a count of units (value times multiplier).
 */
public final class TickValue
{
  private final int multiplier;
  private final int value;

  public TickValue(int multiplier, int value)
  {
    this.multiplier = multiplier;
    this.value = value;
  }

  public int getMultiplier() { return multiplier; }

  public int getValue() { return value; }

  public long getAmount() { return (long) multiplier * value; }

  public String toString() { return String.valueOf(getAmount()); }
}
