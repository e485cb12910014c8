package veldaren.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.table.TableCellRenderer;

/**
 * A table delegate that paints the cells itself, each through cellFont and paintCell, so that
 * subclasses can change a cell's font and area; the last column reaches to the table's right edge.
 */
public class CellPainter extends JtsTableUI
{
  // the graphics of the paint in progress
  private Graphics m_graphics;

  /** The font of the cells: the table's. */
  protected Font cellFont()
  {
    return table.getFont();
  }

  @Override
  public void paint(Graphics g, JComponent c)
  {
    Rectangle clip = g.getClipBounds();
    int rows = table.getRowCount();
    int columns = table.getColumnCount();
    if (rows == 0 || columns == 0)
      return;
    m_graphics = g;
    int rowMargin = table.getRowMargin();
    int columnMargin = table.getColumnModel().getColumnMargin();
    for (int row = 0; row < rows; row++)
    {
      Rectangle rowRect = table.getCellRect(row, 0, true);
      if (clip != null && (rowRect.y > clip.y + clip.height || rowRect.y + rowRect.height < clip.y))
        continue;
      for (int column = 0; column < columns; column++)
      {
        Rectangle rect = table.getCellRect(row, column, false);
        if (table.isEditing() && table.getEditingRow() == row && table.getEditingColumn() == column)
        {
          Component editor = table.getEditorComponent();
          if (editor != null)
          {
            editor.setBounds(rect);
            editor.validate();
          }
          continue;
        }
        TableCellRenderer renderer = table.getCellRenderer(row, column);
        Component component = table.prepareRenderer(renderer, row, column);
        component.setFont(cellFont());
        paintCell(table.isCellSelected(row, column), rect, row, rowMargin, columnMargin, column, component);
      }
    }
    paintGrid(g, clip, rows, columns);
    rendererPane.removeAll();
    m_graphics = null;
  }

  /**
   * Paints the component in the cell's area; a cell that lies in the last column (whatever column
   * it is painted as) is widened to the table's right edge.
   */
  protected void paintCell(boolean isSelected, Rectangle rect, int row, int rowMargin, int columnMargin, int column, Component component)
  {
    if (table.columnAtPoint(rect.getLocation()) == table.getColumnCount() - 1 && rect.x + rect.width < table.getWidth())
      rect.width = table.getWidth() - rect.x;
    rendererPane.paintComponent(m_graphics, component, table, rect.x, rect.y, rect.width, rect.height, true);
  }

  private void paintGrid(Graphics g, Rectangle clip, int rows, int columns)
  {
    Color grid = table.getGridColor();
    if (grid == null)
      return;
    g.setColor(grid);
    if (table.getShowHorizontalLines())
    {
      for (int row = 0; row < rows; row++)
      {
        Rectangle r = table.getCellRect(row, 0, true);
        int y = r.y + r.height - 1;
        g.drawLine(0, y, table.getWidth(), y);
      }
    }
    if (table.getShowVerticalLines())
    {
      int height = table.getCellRect(rows - 1, 0, true).y + table.getRowHeight(rows - 1);
      for (int column = 0; column < columns - 1; column++)
      {
        Rectangle r = table.getCellRect(0, column, true);
        int x = r.x + r.width - 1;
        g.drawLine(x, 0, x, height);
      }
    }
  }
}
