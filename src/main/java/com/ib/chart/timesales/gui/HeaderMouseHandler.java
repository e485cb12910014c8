package com.ib.chart.timesales.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the table's header: the time column reverses the order.
 */
class HeaderMouseHandler extends MouseAdapter
{
  private final TimeSalesWindow window;

  HeaderMouseHandler(TimeSalesWindow window)
  {
    this.window = window;
  }

  public void mouseClicked(MouseEvent e) { window.handleColumnClick(e); }
}
