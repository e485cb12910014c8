package jclient;

import java.awt.Window;

/**
 * The program's windows as a whole.
 */
public class Windows
{
  /** Redraws every window (after a change of styles). */
  public void refresh() {
    for (Window w : Window.getWindows()) {
      if (w.isDisplayable()) {
        w.repaint();
      }
    }
  }
}
