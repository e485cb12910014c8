package com.ib.chart.timesales.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The table's row height changed: the scrolling steps follow.
 */
class RowHeightHandler implements PropertyChangeListener
{
  private final TimeSalesWindow window;

  RowHeightHandler(TimeSalesWindow window)
  {
    this.window = window;
  }

  public void propertyChange(PropertyChangeEvent e) { window.updateScrollIncrements(); }
}
