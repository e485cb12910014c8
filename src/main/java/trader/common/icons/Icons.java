package trader.common.icons;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * Icons that are drawn rather than loaded, in the colour of the graphics they are painted on.
 */
public class Icons
{
  // a check mark, 16x8
  private static final Icon SELECTED = new Icon()
  {
    public int getIconWidth() { return 16; }

    public int getIconHeight() { return 8; }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
      Graphics2D g2 = (Graphics2D)g.create();
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2.setStroke(new BasicStroke(1.5f));
      g2.drawPolyline(new int[] { x + 5, x + 7, x + 11 }, new int[] { y + 4, y + 7, y + 1 }, 3);
      g2.dispose();
    }
  };

  /** The mark of a selected item. */
  public static Icon getSelectedIcon() { return SELECTED; }
}
