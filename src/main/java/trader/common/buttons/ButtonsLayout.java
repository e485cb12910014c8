/*
 * Puts the last child at its preferred width against the right inset and stretches every earlier
 * child over the space left of it at full inner height; a lone child fills the whole inner width.
 */
package trader.common.buttons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays a content component out with a column of buttons at its right: the first child takes the
 * width the last one leaves, at the given gap.
 */
public class ButtonsLayout implements LayoutManager
{
  private final int m_gap;

  public ButtonsLayout(int gap)
  {
    m_gap = gap;
  }

  public void addLayoutComponent(String name, Component comp) {}

  public void removeLayoutComponent(Component comp) {}

  public Dimension preferredLayoutSize(Container parent) { return size(parent, true); }

  public Dimension minimumLayoutSize(Container parent) { return size(parent, false); }

  /**
   * Width adds one gap per child, the last included, and height is the tallest child; children 200
   * and 60 wide with gap 4 give 268 plus insets.
   */
  private Dimension size(Container parent, boolean preferred)
  {
    Insets in = parent.getInsets();
    int w = 0, h = 0;
    for (Component c : parent.getComponents()) {
      Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
      w += d.width + m_gap;
      h = Math.max(h, d.height);
    }
    return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
  }

  public void layoutContainer(Container parent)
  {
    Insets in = parent.getInsets();
    int n = parent.getComponentCount();
    if (n == 0)
      return;
    int height = parent.getHeight() - in.top - in.bottom;
    Component buttons = n > 1 ? parent.getComponent(n - 1) : null;
    int bw = buttons == null ? 0 : buttons.getPreferredSize().width;
    int x = in.left;
    // Parent 300 wide, no insets, buttons 60, gap 4: content gets 236.
    int contentWidth = parent.getWidth() - in.left - in.right - bw - (buttons == null ? 0 : m_gap);
    // Earlier children all get the same bounds, so they overlap.
    for (int i = 0; i < n - (buttons == null ? 0 : 1); i++) {
      parent.getComponent(i).setBounds(x, in.top, Math.max(0, contentWidth), height);
    }
    if (buttons != null)
      buttons.setBounds(parent.getWidth() - in.right - bw, in.top, bw, height);
  }
}
