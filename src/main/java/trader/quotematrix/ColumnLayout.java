package trader.quotematrix;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Lays the matrix's cells side by side, each at its preferred width with a gap after it, all as
 * tall as the holder (at least as tall as the tallest cell).
 */
class ColumnLayout implements LayoutManager
{
  private static final int GAP = twslaunch.trader.common.UiConstants.GAP.width;

  private final int count;
  private final JPanel holder;

  ColumnLayout(int count, JPanel holder)
  {
    this.count = count;
    this.holder = holder;
  }

  /** The cell that shows a table under its header. */
  static Component createCell(ColumnLayout layout, QuoteMatrixTable table)
  {
    return new TableWithHeaderPanel(layout, table);
  }

  /** The height every cell gets: the holder's, without its insets. */
  static int cellHeight(ColumnLayout layout)
  {
    Insets insets = layout.holder.getInsets();
    return layout.holder.getHeight() - insets.top - insets.bottom;
  }

  /** The number of cells the layout is for. */
  int getCount() { return count; }

  public void addLayoutComponent(String name, Component comp) {}

  public void removeLayoutComponent(Component comp) {}

  public Dimension preferredLayoutSize(Container parent)
  {
    Insets insets = parent.getInsets();
    int width = 0;
    int height = 0;
    for (Component c : parent.getComponents())
    {
      Dimension d = c.getPreferredSize();
      width += d.width + GAP;
      height = Math.max(height, d.height);
    }
    return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(Container parent)
  {
    Insets insets = parent.getInsets();
    int x = insets.left;
    int height = Math.max(parent.getHeight() - insets.top - insets.bottom, 0);
    for (Component c : parent.getComponents())
    {
      Dimension d = c.getPreferredSize();
      c.setBounds(x, insets.top, d.width, Math.max(height, d.height));
      x += d.width + GAP;
    }
  }
}
