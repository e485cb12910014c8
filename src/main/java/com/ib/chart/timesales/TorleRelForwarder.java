package com.ib.chart.timesales;

import jclient.RealtimeTick;
import jclient.TorleRelListener;

/**
 * Passes the TIME_SALES generic ticks of a record to its time and sales as real-time trades.
 */
class TorleRelForwarder implements TorleRelListener
{
  private final TorleRelTimeSales owner;

  TorleRelForwarder(TorleRelTimeSales owner)
  {
    this.owner = owner;
  }

  public void onGenericTick(int tickType, RealtimeTick tick)
  {
    owner.onRealtimeData(tick);
  }
}
