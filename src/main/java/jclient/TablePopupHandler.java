package jclient;

import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jclient.popup.PopupController;

import trader.common.tag.HeaderTags;

/**
 * The menu of a page's table where no contract is: its items act on the selected rows (clear
 * empties them) or insert a column. The menu is built once, on first use.
 */
public class TablePopupHandler implements CustomMenu
{
  private final ClientConfig m_control;
  private PopupController m_controller;
  private CustomTable m_table;
  private ColumnChooser m_chooser;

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
          row = m_table.convertRowIndexToModel(row);
          if (row < m_table.page().getRowCount())
            m_table.page().getRow(row).clear();
        }
      }
    });
    controller.getPopupMenu().add(new RowsPanel(new RowsEditor(this::deleteSelectedRows)));
    return controller;
  }

  /** Takes the selected rows out of the page, bottom up, and closes the menu. */
  private void deleteSelectedRows()
  {
    m_controller.hidePopup();
    if (m_table == null || m_table.page() == null)
      return;
    int[] rows = m_table.getSelectedRows();
    for (int i = 0; i < rows.length; i++)
      rows[i] = m_table.convertRowIndexToModel(rows[i]);
    java.util.Arrays.sort(rows);
    for (int i = rows.length - 1; i >= 0; i--)
    {
      if (rows[i] < m_table.page().getRowCount())
        m_table.page().removeRowAt(rows[i]);
    }
  }

  /** Prepares the items for the table and the point (the columns to insert there); the selection is already made. */
  protected void beforeShow(CustomTable table, Point location)
  {
    m_table = table;
    if (m_chooser == null && table.page() != null)
      m_controller.getPopupMenu().add(m_chooser = new ColumnChooser(table.page()));
    if (m_chooser != null)
      m_chooser.update(Math.max(0, table.convertColumnIndexToModel(table.columnAtPoint(location))));
  }

  public void show(CustomTable table, Point location)
  {
    if (m_controller == null)
      m_controller = createPopupController();
    beforeShow(table, location);
    m_controller.getPopupMenu().show(table, location.x, location.y);
  }
}
