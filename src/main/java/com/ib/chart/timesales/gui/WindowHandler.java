package com.ib.chart.timesales.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The user closes the window: it is closed for good (its saved state cleared); shown again, it
 * loads what it missed.
 */
class WindowHandler extends WindowAdapter
{
  private final TimeSalesWindow window;

  WindowHandler(TimeSalesWindow window)
  {
    this.window = window;
  }

  public void windowClosing(WindowEvent e) { window.onClose(); }

  public void windowDeiconified(WindowEvent e) { window.refreshAll(); }
}
