package pelbetec;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;

import jclient.CustomTable;
import jclient.Page;
import jclient.RowEntry;

/**
 * The quote page and its selected rows that a menu item or hotkey works on: the page of the table
 * the source belongs to (through the menus that the table opened).
 */
class PageRows
{
  static CustomTable tableOf(Component source)
  {
    for (Component c = source; c != null; c = c instanceof JPopupMenu ? ((JPopupMenu)c).getInvoker() : c.getParent())
    {
      if (c instanceof CustomTable && ((CustomTable)c).page() != null)
        return (CustomTable)c;
    }
    return null;
  }

  /** The page of the source's table; null outside a page. */
  static Page pageOf(Component source)
  {
    CustomTable table = tableOf(source);
    return table == null ? null : table.page();
  }

  /** The selected rows of the source's page, in table order. */
  static List<RowEntry> selectedRows(Component source)
  {
    List<RowEntry> rows = new ArrayList<RowEntry>();
    CustomTable table = tableOf(source);
    if (table != null)
    {
      for (int index : table.getSelectedRows())
        rows.add(table.page().getRow(table.convertRowIndexToModel(index)));
    }
    return rows;
  }

  /** The first selected row's index in the page; the end of the page when none is selected. */
  static int selectedIndex(Component source)
  {
    CustomTable table = tableOf(source);
    if (table == null)
      return -1;
    int view = table.getSelectedRow();
    return view < 0 ? table.page().getRowCount() : table.convertRowIndexToModel(view);
  }
}
