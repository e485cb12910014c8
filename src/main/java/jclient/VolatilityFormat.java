package jclient;

/**
 * Texts of volatility values: a percentage with two decimals, or a ratio with four; a daily value
 * is marked "d".
 */
public class VolatilityFormat
{
  public static String format(double value, boolean annualized, boolean percent) {
    String text = percent ? String.format("%.2f%%", value * 100) : String.format("%.4f", value);
    return annualized ? text : text + "d";
  }
}
