package veldaren.table;

import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * The look of a tree table: a click on the first column of a row with children shows or hides
 * them; while the rows are being rebuilt (updating) the table is not painted.
 */
public class TreeTableUI extends BasicTableUI
{
  private volatile boolean m_updating;

  private final MouseAdapter m_toggle = new MouseAdapter() {
    public void mouseClicked(MouseEvent e) {
      if (e.getClickCount() != 1 || !javax.swing.SwingUtilities.isLeftMouseButton(e))
        return;
      int row = table.rowAtPoint(e.getPoint());
      int column = table.columnAtPoint(e.getPoint());
      if (row >= 0 && column == 0 && table.getModel() instanceof jclient.PageTableModel)
        ((jclient.PageTableModel) table.getModel()).toggleExpanded(table.convertRowIndexToModel(row));
    }
  };

  public void setUpdating(boolean updating)
  {
    m_updating = updating;
    if (!updating && table != null)
      table.repaint();
  }

  public boolean isUpdating() { return m_updating; }

  protected void installListeners()
  {
    super.installListeners();
    table.addMouseListener(m_toggle);
  }

  protected void uninstallListeners()
  {
    table.removeMouseListener(m_toggle);
    super.uninstallListeners();
  }

  public void paint(Graphics g, JComponent c)
  {
    if (!m_updating)
      super.paint(g, c);
  }
}
