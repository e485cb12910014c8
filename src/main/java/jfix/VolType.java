package jfix;

/**
 * How volatility values are quoted: annualized or daily.
 */
public enum VolType
{
  ANNUALIZED, DAILY
}
