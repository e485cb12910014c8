package jclient;

/**
 * The mode an action, menu or page requires: financial data only, or trading.
 */
public enum ApplicationMode
{
  FINANCIAL_DATA,
  TRADING
}
