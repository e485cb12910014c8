package veldaren.plaf;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * A table header delegate whose cells are painted through a renderer pane of its own
 * (createRendererPane) in the header's font.
 */
public class JtsLFTableHeaderUI extends BasicTableHeaderUI
{
  @Override
  public void installUI(JComponent c)
  {
    super.installUI(c);
    header.remove(rendererPane);
    rendererPane = createRendererPane();
    header.add(rendererPane);
  }

  /** Paints each column's header cell through the renderer pane, then the cell's border. */
  @Override
  public void paint(Graphics g, JComponent c)
  {
    TableColumnModel columns = header.getColumnModel();
    Rectangle clip = g.getClipBounds();
    for (int i = 0; i < columns.getColumnCount(); i++)
    {
      Rectangle r = header.getHeaderRect(i);
      if (clip != null && !r.intersects(clip))
        continue;
      TableColumn column = columns.getColumn(i);
      TableCellRenderer renderer = column.getHeaderRenderer() != null ? column.getHeaderRenderer() : header.getDefaultRenderer();
      Component comp = renderer.getTableCellRendererComponent(header.getTable(), column.getHeaderValue(), false, false, -1, i);
      rendererPane.paintComponent(g, comp, header, r.x, r.y, r.width, r.height, true);
      if (rendererPane instanceof TableHeaderRendererPane)
        ((TableHeaderRendererPane) rendererPane).paintBorder(comp, g, r.x, r.y, r.width, r.height);
    }
    rendererPane.removeAll();
  }

  /** The pane the cells are painted through. */
  protected CellRendererPane createRendererPane()
  {
    return new TableHeaderRendererPane(this);
  }

  protected Font getHeaderFont()
  {
    Font font = javax.swing.UIManager.getFont("TableHeader.font");
    return font != null ? font : header.getFont();
  }

  /** Paints one header cell in the header's font. */
  public void paintCell(Component component, Graphics graphics, int x, int y, int width, int height)
  {
    if (component == null)
      return;
    component.setFont(getHeaderFont());
    ((TableHeaderRendererPane) rendererPane).paintDirect(graphics, component, header, x, y, width, height);
  }

  public JTableHeader getHeader() { return header; }

  /** The view index of the column being dragged; -1 when none is. */
  public int getDraggedColumn()
  {
    TableColumn dragged = header == null ? null : header.getDraggedColumn();
    if (dragged == null)
      return -1;
    for (int i = 0; i < header.getColumnModel().getColumnCount(); i++)
    {
      if (header.getColumnModel().getColumn(i) == dragged)
        return i;
    }
    return -1;
  }

  public boolean isDragging() { return header != null && header.getDraggedColumn() != null; }
}
