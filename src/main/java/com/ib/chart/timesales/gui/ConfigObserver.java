package com.ib.chart.timesales.gui;

import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

/**
 * The time and sales settings changed: the window shows them (on the event thread).
 */
class ConfigObserver implements Observer
{
  private final TimeSalesWindow window;

  ConfigObserver(TimeSalesWindow window)
  {
    this.window = window;
  }

  public void update(Observable o, Object arg) { SwingUtilities.invokeLater(window::refreshAll); }
}
