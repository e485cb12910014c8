package com.ib.chart.timesales;

import javax.swing.SwingUtilities;

import feature.date.DateSelector;

import jutils.ExtendedCalendar;

import com.ib.chart.timesales.gui.TimeSalesWindow;

/**
 * The time a time and sales window is at (its selected time), and the tasks that bring the window
 * up to date after its range changed.
 */
public abstract class TimeSalesHolder
{
  private final TimeSalesWindow window;
  private long timeMillis;

  protected TimeSalesHolder(TimeSalesWindow window)
  {
    this.window = window;
  }

  public void setTimeMillis(long time) { timeMillis = time; }

  /** Moves the window's range to the time. */
  protected abstract void moveTo(long time);

  /** The time the window's range is at. */
  protected abstract long getSelectedTime();

  /** The window loads its data anew (after the current event). */
  public void scheduleRefresh() { SwingUtilities.invokeLater(new TimeSalesRefreshTask(this)); }

  /** The window asks for its chart if it shows one (after the current event). */
  public void scheduleReload() { SwingUtilities.invokeLater(new TimeSalesReloadTask(this)); }

  /** A date field whose picked day moves the window there. */
  public void listenTo(DateSelector selector) { selector.addActionListener(new DateChangeListener(this, selector)); }

  /** The picked day: the range moves to that day, at the time of day it is at. */
  static void applyDate(TimeSalesHolder holder, ExtendedCalendar date)
  {
    long at = holder.getSelectedTime();
    holder.moveTo(date.getTimeInMillis() + (at - ExtendedCalendar.truncateToDay(at, false)));
  }

  static TimeSalesWindow windowOf(TimeSalesHolder holder) { return holder.window; }
}
