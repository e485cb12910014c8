package jclient;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Shows the wait cursor over a component's window while a request of it runs.
 */
public class WaitCursor
{
  public static void start(Component c) { cursor(c, Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); }

  public static void stop(Component c) { cursor(c, Cursor.getDefaultCursor()); }

  private static void cursor(Component c, Cursor cursor)
  {
    Window w = c instanceof Window ? (Window)c : SwingUtilities.getWindowAncestor(c);
    if (w != null)
      w.setCursor(cursor);
  }
}
