package veldaren.border;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.junit.Test;

/**
 * The separator border of a label draws its rule beside the text, in the label's colour, and never
 * across the text.
 */
public class LabelSeparatorBorderTest
{
  private static final int W = 200, H = 16;

  @Test
  public void theRuleRunsBesideTheTextAndNeverAcrossIt() {
    BufferedImage bare = paint(SwingConstants.LEFT, false);
    BufferedImage ruled = paint(SwingConstants.LEFT, true);
    int text = new JLabel().getFontMetrics(new JLabel().getFont()).stringWidth("Orders");
    for (int x = 0; x < text; x++)
      for (int y = 0; y < H; y++)
        assertEquals("pixel " + x + "," + y + " of the text", bare.getRGB(x, y), ruled.getRGB(x, y));
    // left-aligned text: one rule from beside the text to the right edge
    assertEquals(Color.blue.getRGB(), ruled.getRGB(text + 10, H / 2 + 1));
    assertEquals(Color.blue.getRGB(), ruled.getRGB(W - 3, H / 2 + 1));

    // centred text: a rule on each side
    BufferedImage centred = paint(SwingConstants.CENTER, true);
    assertEquals(Color.blue.getRGB(), centred.getRGB(2, H / 2 + 1));
    assertEquals(Color.blue.getRGB(), centred.getRGB(W - 2, H / 2 + 1));
  }

  private static BufferedImage paint(int alignment, boolean ruled) {
    JLabel label = new JLabel("Orders", alignment);
    label.setForeground(Color.blue);
    label.setOpaque(true);
    label.setBackground(Color.white);
    if (ruled)
      label.setBorder(new LabelSeparatorBorder());
    label.setSize(W, H);
    BufferedImage image = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    label.paint(g);
    g.dispose();
    return image;
  }
}
