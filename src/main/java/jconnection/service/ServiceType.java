package jconnection.service;

/**
 * The kind of service a connection serves; the main session, the market data farms...
 */
public enum ServiceType
{
  NONE, SESSION, MARKET_DATA, CONTRACT_ADJUSTMENT
}
