package com.ib.chart.timesales.gui;

import jtable.basic.ColumnList;

import com.ib.chart.timesales.TimeSalesModel;

/**
 * The rows of a time and sales window's table.
 */
public class TimeSalesTableModel extends TimeSalesModel
{
  private final TimeSalesWindow window;

  /** filter: the rows' filter at the start (null: all rows). */
  public TimeSalesTableModel(TimeSalesWindow window, ColumnList columns, Object filter)
  {
    super(columns);
    this.window = window;
    Parts.of(window).model = this;
    if (filter != null)
      setColumns(columns, filter);
  }

  public TimeSalesWindow getWindow() { return window; }
}
