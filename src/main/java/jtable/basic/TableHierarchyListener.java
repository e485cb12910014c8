/*
 * Moves the table's scroll listener to the vertical scroll bar of whichever scroll pane now holds
 * the table, records that pane on the table, and reports the visible rows again, so scrolling
 * keeps driving notifyVisibleRange.
 */
package jtable.basic;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Follows the scroll pane a table is put in: listens to its scrolling and reports the rows shown.
 */
class TableHierarchyListener implements HierarchyListener
{
  private final AutoSizeTable table;

  TableHierarchyListener(AutoSizeTable table)
  {
    this.table = table;
  }

  public void hierarchyChanged(HierarchyEvent e)
  {
    // Only a parent change can put the table in another pane; other hierarchy events are ignored.
    if ((e.getChangeFlags() & HierarchyEvent.PARENT_CHANGED) == 0)
      return;
    JScrollPane old = AutoSizeTable.getScrollPane(table);
    JScrollPane pane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, table);
    if (old == pane)
      return;
    if (old != null)
      old.getVerticalScrollBar().getModel().removeChangeListener(AutoSizeTable.getScrollChangeListener(table));
    AutoSizeTable.setScrollPane(table, pane);
    if (pane != null)
      pane.getVerticalScrollBar().getModel().addChangeListener(AutoSizeTable.getScrollChangeListener(table));
    table.notifyVisibleRange();
  }
}
