package jtable.row;

/**
 * The table (model) that shows rows: it removes and repaints rows, knows its scroll position and
 * the view order of its columns.
 */
public interface RowContainer
{
  void removeRow(Object row);

  void refreshRow(Object row);

  ScrollState getScrollState();

  ColumnOrder getColumnModel();

  /** The layout of the container's columns. */
  jcolumn.Layout getLayout();
}
