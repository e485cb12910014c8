package cybezo.settings;

import java.awt.Color;

import jxmlable.DontObfuscate;

/**
 * The colours of time and sales: the table's background and text, and the text of trades at the
 * ask (up) and at the bid (down).
 */
public class TimeSalesColors implements DontObfuscate
{
  private int m_background = 0x000000;
  private int m_foreground = 0xffffff;
  private int m_up = 0x33cc33;
  private int m_down = 0xff4444;

  public Color getBackground() { return new Color(m_background); }

  public void setBackground(Color color) { m_background = color.getRGB() & 0xffffff; }

  public Color getForeground() { return new Color(m_foreground); }

  public void setForeground(Color color) { m_foreground = color.getRGB() & 0xffffff; }

  public Color getUpColor() { return new Color(m_up); }

  public Color getDownColor() { return new Color(m_down); }
}
