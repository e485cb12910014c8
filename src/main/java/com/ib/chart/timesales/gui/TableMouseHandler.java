package com.ib.chart.timesales.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the table's rows (a double click opens the chart).
 */
class TableMouseHandler extends MouseAdapter
{
  private final TimeSalesWindow window;

  TableMouseHandler(TimeSalesWindow window)
  {
    this.window = window;
  }

  public void mouseClicked(MouseEvent e) { window.handleRowClick(e); }
}
