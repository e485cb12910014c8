package jclient.record;

/**
 * How a price change is shown: as an amount, or as a percentage of the reference price.
 */
public enum ChangeMode
{
  ABSOLUTE, PERCENT, PERCENT_WITH_SIGN
}
