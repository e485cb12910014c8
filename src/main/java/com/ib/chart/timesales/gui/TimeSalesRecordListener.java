package com.ib.chart.timesales.gui;

import jclient.Record;
import jclient.record.RecordListener;

/**
 * Tells the window when its data came: its title shows the range.
 */
class TimeSalesRecordListener implements RecordListener
{
  private final TimeSalesWindow window;

  TimeSalesRecordListener(TimeSalesWindow window)
  {
    this.window = window;
  }

  public void onRecordData(Record record, boolean complete)
  {
    if (complete)
      window.updateTitle();
  }
}
