package jtable.basic;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Refreshes a table shortly after it gains or loses the focus, so its selection shows the change.
 */
class TableFocusListener implements FocusListener
{
  private final AutoSizeTable table;

  TableFocusListener(AutoSizeTable table)
  {
    this.table = table;
  }

  public void focusGained(FocusEvent e)
  {
    AutoSizeTable.scheduleRefresh(table);
  }

  public void focusLost(FocusEvent e)
  {
    AutoSizeTable.scheduleRefresh(table);
  }
}
