package com.ib.chart.timesales.gui;

import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JTable;


/**
 * The parts of each time and sales window that its listeners and tasks reach: each part enters
 * itself when it is made.
 */
final class Parts
{
  private static final Map<TimeSalesWindow, Parts> s_parts = new WeakHashMap<TimeSalesWindow, Parts>();

  TimeSalesTableModel model;
  ChartController controller;
  TimeSalesToolBar toolBar;
  JTable table;
  TimeSalesRange range;

  static synchronized Parts of(TimeSalesWindow window)
  {
    return s_parts.computeIfAbsent(window, w -> new Parts());
  }

  static synchronized void remove(TimeSalesWindow window)
  {
    s_parts.remove(window);
  }
}
