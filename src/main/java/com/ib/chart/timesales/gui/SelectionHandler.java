package com.ib.chart.timesales.gui;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A row picked in the table: its time becomes the window's selected time (its chart marks it).
 */
class SelectionHandler implements ListSelectionListener
{
  private final TimeSalesWindow window;

  SelectionHandler(TimeSalesWindow window)
  {
    this.window = window;
  }

  public void valueChanged(ListSelectionEvent e)
  {
    int row = ((ListSelectionModel) e.getSource()).getMinSelectionIndex();
    TimeSalesTableModel model = Parts.of(window).model;
    if (e.getValueIsAdjusting() || row < 0 || model == null || row >= model.getRowCount())
      return;
    window.handleEvent(Long.valueOf(model.getListedRows().get(row).getTime()));
  }
}
