/*
 * Paints a title-bar glyph, chosen by the kind given to the constructor, on a 12-pixel square. The
 * constructor builds two Glyph icons that share that kind: one in the normal colour, returned by
 * getIcon, and one in the rollover colour, returned by getRolloverIcon. Each paint works on a copy
 * of the graphics moved to the icon's corner, so the caller's colour, stroke and origin are left
 * unchanged.
 */
package trader.common;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * A glyph of the window title bar (minimize, maximize, restore, close, group, push pin), painted in
 * the theme's colours: one colour normally and another under the mouse.
 */
public class BladeIcon implements ButtonSettings
{
  /**
   * These are the case labels of paintIcon's switch. PUSH_OUT has no case of its own, so it and
   * any unknown value draw the open pin in the default branch.
   */
  public static final int MINIMIZE = 0;
  public static final int MAXIMIZE = 1;
  public static final int RESTORE = 2;
  public static final int CLOSE = 3;
  public static final int MIN_GROUP = 4;
  public static final int PUSH_IN = 5;
  public static final int PUSH_OUT = 6;

  /**
   * Both icons report this as their width and height, and each shape stays inside it; the CLOSE
   * lines, for example, run from 2 to 9.
   */
  public static final int SIZE = 12;

  private final int m_kind;
  private final Icon m_icon;
  private final Icon m_rolloverIcon;

  public BladeIcon(int kind, Color color, Color rolloverColor)
  {
    m_kind = kind;
    m_icon = new Glyph(color);
    m_rolloverIcon = new Glyph(rolloverColor);
  }

  public int getKind() { return m_kind; }

  public Icon getIcon() { return m_icon; }

  public Icon getRolloverIcon() { return m_rolloverIcon; }

  private class Glyph implements Icon
  {
    private final Color m_color;

    Glyph(Color color) { m_color = color; }

    public int getIconWidth() { return SIZE; }

    public int getIconHeight() { return SIZE; }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
      Graphics2D g2 = (Graphics2D)g.create();
      g2.translate(x, y);
      g2.setColor(m_color);
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      switch (m_kind)
      {
        case MINIMIZE:
          g2.fillRect(2, 8, 8, 2);
          break;
        case MAXIMIZE:
          g2.drawRect(2, 2, 7, 7);
          g2.fillRect(2, 2, 8, 2);
          break;
        case RESTORE:
          g2.drawRect(4, 1, 6, 5);
          g2.fillRect(4, 1, 7, 2);
          // This covers the back window with the parent's background so the front window hides its
          // corner. With no component or no parent, it falls back to black.
          g2.setColor(c != null && c.getParent() != null ? c.getParent().getBackground() : Color.black);
          g2.fillRect(1, 4, 7, 6);
          g2.setColor(m_color);
          g2.drawRect(1, 4, 6, 6);
          g2.fillRect(1, 4, 7, 2);
          break;
        case CLOSE:
          g2.setStroke(new BasicStroke(1.6f));
          g2.drawLine(2, 2, 9, 9);
          g2.drawLine(9, 2, 2, 9);
          break;
        case MIN_GROUP:
          g2.fillRect(2, 4, 8, 2);
          g2.fillRect(2, 8, 8, 2);
          break;
        case PUSH_IN:
          g2.fillOval(3, 1, 6, 6);
          g2.fillRect(5, 7, 2, 4);
          break;
        default:
          g2.drawOval(3, 1, 6, 6);
          g2.setStroke(new BasicStroke(1.4f));
          g2.drawLine(4, 7, 1, 10);
          break;
      }
      g2.dispose();
    }
  }
}
