package jclient;

import jccp.MarketDataType;

import torlerel.TorleRelBase;

/**
 * Observes a record (Record.addObserver): it is refreshed when data of a market-data type it
 * shows arrives through a tag it accepts.
 */
public interface RecordObserver
{
  boolean isTopFor(MarketDataType type);

  boolean accepts(TorleRelBase tag);

  void refresh();
}
