package jclient;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;

import javax.swing.JPanel;

import trader.common.factory.WindowContent;

/**
 * The panel of a managed window's content: shown and hidden with its window, its font given to
 * all its components. Subclasses say what activating, locking and releasing mean.
 */
public abstract class ContentPanel extends JPanel implements WindowContent
{
  public void setVisible2(boolean state) { setVisible(state); }

  public void setFont2(Font f) { applyFont(this, f); }

  private static void applyFont(Component c, Font f)
  {
    c.setFont(f);
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
        applyFont(child, f);
  }
}
