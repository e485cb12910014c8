package jtable.basic;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The number of rows a table's viewport is sized for: its row count, kept between a minimum and a
 * maximum, or a display limit once one is set. A change lays the table's frame out again.
 */
class RowLimiter
{
  private final AutoSizeTable table;
  private int minRows;
  private int maxRows;
  private int displayLimit = -1;

  RowLimiter(AutoSizeTable table, int minRows, int maxRows)
  {
    this.table = table;
    this.minRows = minRows;
    this.maxRows = maxRows;
  }

  int getMinRows() { return minRows; }

  int getMaxRows() { return maxRows; }

  void setMinRows(int rows)
  {
    minRows = rows;
    relayout();
  }

  void setMaxRows(int rows)
  {
    maxRows = rows;
    relayout();
  }

  /** Sizes the viewport for this many rows, whatever the row count. */
  void setRowDisplayLimit(int rows)
  {
    displayLimit = rows;
    relayout();
  }

  void resetRowLimit()
  {
    displayLimit = -1;
    relayout();
  }

  Dimension getPreferredViewportSize(int width)
  {
    int rows = displayLimit >= 0 ? displayLimit : table.getRowCount();
    rows = Math.max(minRows, Math.min(maxRows, rows));
    return new Dimension(width, rows * table.getRowHeight());
  }

  private void relayout()
  {
    JFrame frame = (JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, table);
    if (frame != null)
      SwingUtilities.invokeLater(new FrameRevalidator(this, frame));
  }
}
