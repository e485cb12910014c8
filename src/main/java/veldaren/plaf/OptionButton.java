package veldaren.plaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

import trader.common.tag.Tag;

/**
 * A large choice button with a text and an icon: the chosen one is selected, and in the large style
 * drawn with a frame. Its icon can follow the text.
 */
public class OptionButton extends JToggleButton
{
  private boolean m_large;

  public OptionButton(Tag tag, Icon icon)
  {
    super(tag.getText(), icon);
    setFocusPainted(false);
  }

  /** The large style: a frame around the chosen button. */
  public void setLargeStyle(boolean large)
  {
    m_large = large;
    repaint();
  }

  /** Puts the icon after the text. */
  public void setTrailingIcon(boolean trailing)
  {
    setHorizontalTextPosition(trailing ? SwingConstants.LEADING : SwingConstants.TRAILING);
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    if (m_large && isSelected())
    {
      g.setColor(Color.GRAY);
      g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
      g.drawRect(1, 1, getWidth() - 3, getHeight() - 3);
    }
  }
}
