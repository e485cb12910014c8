package twslaunch.veldaren.plaf;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.UIManager;

/**
 * Paints the glossy background of the title-bar buttons in the theme's hover colour.
 */
public class ButtonController
{
  private static final int ARC = 6;

  /**
   * Fills the rectangle with a rounded, glossy face: a light upper half over the base colour. A
   * pressed face is darker.
   */
  public static void paintGlossyButton(Rectangle r, Graphics2D g2, boolean pressed)
  {
    Color base = UIManager.getColor("RootPane.bladeMenuBackgroundHover");
    if (base == null)
      base = Color.gray;
    if (pressed)
      base = base.darker();
    Graphics2D g = (Graphics2D)g2.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setPaint(new GradientPaint(r.x, r.y, base.brighter(), r.x, r.y + r.height, base.darker()));
    g.fillRoundRect(r.x, r.y, r.width - 1, r.height - 1, ARC, ARC);
    g.setPaint(new GradientPaint(r.x, r.y, new Color(255, 255, 255, 110), r.x, r.y + r.height / 2, new Color(255, 255, 255, 30)));
    g.fillRoundRect(r.x + 1, r.y + 1, r.width - 3, r.height / 2, ARC, ARC);
    g.setColor(base.darker());
    g.drawRoundRect(r.x, r.y, r.width - 1, r.height - 1, ARC, ARC);
    g.dispose();
  }
}
