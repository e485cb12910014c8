package veldaren;

import java.awt.Color;

/**
 * A foreground and a background colour; null means none.
 */
public class ColorPair
{
  private Color m_foreground;
  private Color m_background;

  public Color getForeground() { return m_foreground; }

  public void setForeground(Color foreground) { m_foreground = foreground; }

  public Color getBackground() { return m_background; }

  public void setBackground(Color background) { m_background = background; }
}
