package jclient;

import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jclient.popup.PopupController;

import trader.common.tag.HeaderTags;

/**
 * The menu of a page's table where no contract is: its items act on the selected rows (clear
 * empties them). The menu is built once, on first use.
 */
public class TablePopupHandler implements CustomMenu
{
  private final ClientConfig m_control;
  private PopupController m_controller;
  private CustomTable m_table;

  public TablePopupHandler(ClientConfig control)
  {
    m_control = control;
  }

  protected ClientConfig control() { return m_control; }

  /** The menu with the table's own items. */
  protected PopupController createPopupController()
  {
    PopupController controller = new PopupController();
    controller.getPopupMenu().add(new AbstractAction(HeaderTags.CLEAR_ROW.text()) {
      public void actionPerformed(ActionEvent e)
      {
        if (m_table == null || m_table.page() == null)
          return;
        for (int row : m_table.getSelectedRows())
        {
          if (row < m_table.page().getRowCount())
            m_table.page().getRow(row).clear();
        }
      }
    });
    return controller;
  }

  /** Prepares the items for the table and the point; the selection is already made. */
  protected void beforeShow(CustomTable table, Point location)
  {
    m_table = table;
  }

  public void show(CustomTable table, Point location)
  {
    if (m_controller == null)
      m_controller = createPopupController();
    beforeShow(table, location);
    m_controller.getPopupMenu().show(table, location.x, location.y);
  }
}
