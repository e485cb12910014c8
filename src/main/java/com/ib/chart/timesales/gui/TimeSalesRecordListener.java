package com.ib.chart.timesales.gui;

import java.awt.Color;

import jclient.Record;
import jclient.record.RecordListener;

/**
 * Tells the window how the loading of its data goes: the title when it came, the error when not.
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

  public void onRecordError(Record record, String message)
  {
    window.showStatus(message, Color.RED);
  }
}
