package jclient.popup;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.table.JTableHeader;

import jclient.CustomTable;

import jcolumn.Column;

import trader.action.CloseAction;
import trader.common.data.table.DataTable;

/**
 * The menu of a table's header (populateHeader, and the column's toggles) and body (populate: the
 * layout action and the column chooser). It is filled again each time before it shows, for the row
 * and column under the mouse.
 */
public class TablePopupMenu extends PopupAdapter
{
  private final CustomTable m_table;
  private final CloseAction m_layoutAction;
  private final JPopupMenu m_popup = new JPopupMenu();
  private final ColumnToggleItems m_toggles = new ColumnToggleItems();
  private jclient.ColumnChooser m_chooser;

  public TablePopupMenu(CustomTable table, CloseAction layoutAction)
  {
    m_table = table;
    m_layoutAction = layoutAction;
  }

  public DataTable getDataTable() { return m_table; }

  public JPopupMenu getPopup() { return m_popup; }

  public void addItem(JMenuItem item)
  {
    m_popup.add(item);
  }

  /** The items of the table's body: the layout action and the columns to insert. */
  protected void populate()
  {
    if (m_layoutAction != null)
      m_popup.add(m_layoutAction);
    if (m_table.page() != null)
    {
      if (m_chooser == null)
        m_chooser = new jclient.ColumnChooser(m_table.page());
      m_popup.add(m_chooser);
    }
  }

  /** The items of the header; the layout action by default. */
  protected void populateHeader()
  {
    populate();
  }

  /** Called with the mouse event before the menu shows. */
  protected void beforeShow(MouseEvent me)
  {
  }

  protected void showPopup(MouseEvent e)
  {
    m_popup.removeAll();
    if (e.getComponent() instanceof JTableHeader)
    {
      populateHeader();
      m_toggles.addTo(m_popup);
      m_toggles.updateForColumn(getColumn(rowAt(e), columnAt(e)));
    }
    else
      populate();
    if (m_chooser != null)
      m_chooser.update(Math.max(0, m_table.convertColumnIndexToModel(columnAt(e))));
    beforeShow(e);
    m_popup.show(e.getComponent(), e.getX(), e.getY());
  }

  /** The row at the event's point; -1 on the header. */
  protected int rowAt(MouseEvent me)
  {
    return me.getComponent() instanceof JTableHeader ? -1 : m_table.rowAtPoint(me.getPoint());
  }

  /** The view column at the event's point, on the header or the table. */
  protected int columnAt(MouseEvent me)
  {
    Point p = me.getPoint();
    return me.getComponent() instanceof JTableHeader ? ((JTableHeader) me.getComponent()).columnAtPoint(p) : m_table.columnAtPoint(p);
  }

  protected Column getColumn(int row, int column)
  {
    return getDataTable().getColumn(column, row);
  }
}
