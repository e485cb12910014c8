package jclient.popup;

import java.awt.Point;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.CustomTable;

/**
 * A popup menu of a table: subclasses fill it (initMenu, addItem), then it shows at a point of the
 * table.
 */
public class PopupMenuBase
{
  private final JPopupMenu m_popup = new JPopupMenu();

  /** Prepares the menu before items are added; a plain menu starts empty. */
  protected void initMenu()
  {
    m_popup.removeAll();
  }

  public void addItem(JMenuItem item) { m_popup.add(item); }

  public JPopupMenu getPopup() { return m_popup; }

  public JPopupMenu getPopupMenu() { return m_popup; }

  /** Shows the menu at the point of the table. */
  public void showAt(CustomTable table, Point point) { m_popup.show(table, point.x, point.y); }
}
