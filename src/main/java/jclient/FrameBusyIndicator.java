package jclient;

import java.awt.Cursor;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Marks a frame busy while work started from it runs: the wait cursor, and input to the frame's
 * content held off by its glass pane. Safe to call from any thread.
 */
public final class FrameBusyIndicator
{
  private FrameBusyIndicator() {}

  public static void setBusy(final JFrame frame, final boolean busy)
  {
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        frame.getGlassPane().setCursor(Cursor.getPredefinedCursor(busy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
        frame.getGlassPane().setVisible(busy);
      }
    });
  }
}
