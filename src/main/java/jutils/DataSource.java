package jutils;

/**
 * Where a graph's data comes from: the real-time or the delayed market data.
 */
public enum DataSource
{
  REALTIME, DELAYED
}
