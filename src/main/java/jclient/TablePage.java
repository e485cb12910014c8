package jclient;

import jcolumn.Layout;

/**
 * A page shown by one table: its layout, its rows, its table, and the panels that follow it.
 */
public interface TablePage
{
  Layout getLayout();

  /** The rows of the page, in the order shown. */
  jtable.row.RowModel getRowModel();

  CustomTable getTable();

  /** An inactive page stops streaming what it shows. */
  void setActive(boolean active);

  /** The panels told of the page's changes. */
  PanelRegistry getListenerList();
}
