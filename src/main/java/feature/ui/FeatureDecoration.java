package feature.ui;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * The icon that marks the state of a feature in a list.
 */
public class FeatureDecoration implements Icon
{
  private final Icon m_icon;

  public FeatureDecoration(Icon icon)
  {
    m_icon = icon;
  }

  public void paintIcon(Component c, Graphics g, int x, int y) { m_icon.paintIcon(c, g, x, y); }

  public int getIconWidth() { return m_icon.getIconWidth(); }

  public int getIconHeight() { return m_icon.getIconHeight(); }
}
