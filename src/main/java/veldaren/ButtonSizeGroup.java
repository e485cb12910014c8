/*
 * Gives a set of buttons one shared size: apply takes the largest preferred width and height over
 * all added buttons and sets that size as each button's preferred and minimum size.
 */
package veldaren;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;

/**
 * Buttons that take one size: the largest preferred width and height among them (apply).
 */
public class ButtonSizeGroup
{
  private final List<AbstractButton> m_buttons = new ArrayList<AbstractButton>();

  public void add(AbstractButton button) { m_buttons.add(button); }

  public void apply()
  {
    int width = 0;
    int height = 0;
    for (AbstractButton b : m_buttons)
    {
      width = Math.max(width, b.getPreferredSize().width);
      height = Math.max(height, b.getPreferredSize().height);
    }
    // Width and height may come from different buttons, so 80x24 and 60x28 both become 80x28; an
    // empty group sets nothing.
    Dimension size = new Dimension(width, height);
    for (AbstractButton b : m_buttons)
    {
      b.setPreferredSize(size);
      b.setMinimumSize(size);
    }
  }
}
