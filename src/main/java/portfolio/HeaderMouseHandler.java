package portfolio;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

/**
 * A click on a row header's header selects all of its table's rows (a second one clears them).
 */
class HeaderMouseHandler extends MouseInputAdapter
{
  final HeaderUI owner;

  HeaderMouseHandler(HeaderUI owner)
  {
    this.owner = owner;
  }

  public void mouseClicked(MouseEvent e)
  {
    javax.swing.JTable table = owner.owner.getTable();
    if (table == null || table.getRowCount() == 0)
      return;
    if (table.getSelectedRowCount() == table.getRowCount())
      table.clearSelection();
    else
      table.selectAll();
  }
}
