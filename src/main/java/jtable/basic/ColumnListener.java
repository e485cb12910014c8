/*
 * Forwards width changes of a table's columns to the table as onColumnResized calls; added,
 * removed, moved and selection events are ignored.
 */
package jtable.basic;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

/**
 * Tells a table when the widths of its columns change.
 */
class ColumnListener implements TableColumnModelListener
{
  private final AutoSizeTable table;

  ColumnListener(AutoSizeTable table, Object unused)
  {
    this.table = table;
    // Registering here means the listener works from construction, with no separate install call.
    table.getColumnModel().addColumnModelListener(this);
  }

  public void dispose()
  {
    // Detaches from whichever column model the table holds at the time of the call.
    table.getColumnModel().removeColumnModelListener(this);
  }

  public void columnMarginChanged(ChangeEvent e)
  {
    table.onColumnResized();
  }

  public void columnAdded(TableColumnModelEvent e) {}

  public void columnRemoved(TableColumnModelEvent e) {}

  public void columnMoved(TableColumnModelEvent e) {}

  public void columnSelectionChanged(ListSelectionEvent e) {}
}
