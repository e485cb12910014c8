package com.ib.chart.timesales.gui;

import feature.lh.TradingHours;
import feature.lh.TradingHoursCallback;

import jclient.ContractTarget;

/**
 * The trading hours of the window's contract came: the window takes its contract again, now with
 * the hours (their time zone and sessions).
 */
class TradingHoursListener implements TradingHoursCallback
{
  private final TimeSalesWindow window;

  TradingHoursListener(TimeSalesWindow window)
  {
    this.window = window;
  }

  public void onTradingHours(TradingHours hours)
  {
    if (!window.isClosed() && hours != null && !hours.isEmpty())
      window.setContract(window.getContract(), ContractTarget.PRIMARY);
  }
}
