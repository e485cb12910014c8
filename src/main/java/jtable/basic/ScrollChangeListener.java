package jtable.basic;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Tells the table's model the rows shown whenever the table is scrolled.
 */
class ScrollChangeListener implements ChangeListener
{
  private final AutoSizeTable table;

  ScrollChangeListener(AutoSizeTable table)
  {
    this.table = table;
  }

  public void stateChanged(ChangeEvent e)
  {
    table.notifyVisibleRange();
  }
}
