package optionmodel;

/**
 * Constants of volatility values.
 */
public class VolatilityConstants
{
  /** Turns an annualized volatility into a daily one: 1 / sqrt(252 trading days). */
  public static final double DAILY_FACTOR = 1 / Math.sqrt(252);
}
