package veldaren.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.AbstractBorder;

import twslaunch.jutils.RuntimeFlags;

/**
 * Border meant for a JLabel: it draws a horizontal rule at mid-height beside the label text, in
 * the label's foreground color. Any other component fails the cast in paintBorder.
 */
public class LabelSeparatorBorder extends AbstractBorder
{
  public static int labelAlignmentMode; 
  
  /**
   * Constructs a LabelSeparatorBorder.
   */
  public LabelSeparatorBorder()
  {
  }

  /**
   * Paints the border for the specified component
   * with the specified position and size.
   *
   * @param c the component for which this border is being painted
   * @param g the paint graphics
   * @param x the x position of the painted border
   * @param y the y position of the painted border
   * @param w the width of the painted border
   * @param h the height of the painted border
   */
  @Override
  public void paintBorder(Component c, Graphics g, int x, int y, int w, int h)
  {
	// Read once so the whole paint uses the same mode.
	int alignmentMode = labelAlignmentMode;  
    Color oldColor = g.getColor();
    g.translate(x, y);
    // The rule sits just below the vertical middle; for h = 16 it is at y = 9.
    int labelY = h / 2 + 1;
    JLabel label = (JLabel) c;
    FontMetrics fm = label.getFontMetrics(label.getFont());
    int stringWidth = fm.stringWidth(label.getText());
    g.setColor(label.getForeground());
    int textBorder = label.getHorizontalAlignment();
    if (alignmentMode == 0) {
      if (textBorder == SwingConstants.CENTER) {
        // x1 is the gap left of centred text. With w = 100 and text width 40, x1 = 30, so the
        // rules run 0..27 and 73..100, leaving 3 px around the text.
        int x1 = (w - stringWidth) / 2;
        g.drawLine(0, labelY, x1 - 3, labelY);
        g.drawLine(w - x1 + 3, labelY, w, labelY);

        if (alignmentMode == 0) {
          // Translation and color are undone before every return, because the Graphics is shared
          // with the rest of the paint.
          g.translate(-x, -y);
          g.setColor(oldColor);
          return;
        }
        RuntimeFlags.toggled = !RuntimeFlags.toggled;
      }

      textBorder = SwingConstants.LEFT;
    }

    int textRightEdge = stringWidth + textBorder;

    int lineRightEdge = w - textBorder;

    g.drawLine(textRightEdge + 1, labelY, lineRightEdge, labelY);

    g.translate(-x, -y);
    g.setColor(oldColor);
  }
}

/* @(#)LabelSeparatorBorder.java */
