package com.ib.chart.timesales.gui;

import jclient.RecObservable;

/**
 * The access to the window's market data changed: the window shows it anew (quote line, layout,
 * columns); its rows keep coming through the same feeds.
 */
class AccessChangeTask implements Runnable
{
  private final TimeSalesWindow window;
  private final RecObservable source;

  AccessChangeTask(TimeSalesWindow window, RecObservable source)
  {
    this.window = window;
    this.source = source;
  }

  public void run()
  {
    if (!window.isClosed())
      window.refreshAll();
  }
}
