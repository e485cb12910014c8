package veldaren;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

/**
 * The buttons of a dialog's button row; alignButtons gives them one common size.
 */
public class ButtonBar
{
  private final List<JButton> m_buttons = new ArrayList<JButton>();

  public void addButton(JButton button) { m_buttons.add(button); }

  public int getButtonCount() { return m_buttons.size(); }

  public JButton getButton(int i) { return m_buttons.get(i); }

  /** Sizes every button like the largest one. */
  public void alignButtons()
  {
    Dimension max = new Dimension();
    for (JButton b : m_buttons)
    {
      b.setPreferredSize(null);
      Dimension d = b.getPreferredSize();
      max.width = Math.max(max.width, d.width);
      max.height = Math.max(max.height, d.height);
    }
    for (JButton b : m_buttons)
    {
      b.setPreferredSize(max);
      b.setMinimumSize(max);
      b.setMaximumSize(max);
    }
  }
}
