package jclient.record;

import jclient.LsCallback;

/**
 * A callback record that asks a line for market data: which tick types it wants, and whether it
 * takes frozen data.
 */
public interface MarketDataRecord extends LsCallback
{
  boolean hasTickType(int tickType);

  boolean isFrozen();


  /** Whether delayed data is offered for the line; not supported unless a record says. */
  default solleza.IHmdsDataClient$DelayedState getDelayedState() { return solleza.IHmdsDataClient$DelayedState.NOT_SUPPORTED; }
}
