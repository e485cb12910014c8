/*
 * Holds one-shot ready and visible listeners and posts each notification to the event dispatch
 * thread with invokeLater.
 */
package feature.welcome;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

public class WelcomeListeners
{
  private final List readyListeners = new ArrayList(3);
  private final List visibleListeners = new ArrayList();
  /**
   * Static flag, read throughout the package, that picks between the two paths of many methods.
   */
  public static boolean paused;

  public void addReadyListener(ReadyListener listener)
  {
    this.readyListeners.add(listener);
  }

  public void addVisibleListener(VisibilityListener listener)
  {
    this.visibleListeners.add(listener);
  }

  public void notifyReady()
  {
    // The list is copied and cleared before posting, so each listener is notified once and
    // listeners added meanwhile wait for the next call.
    ReadyListener[] listeners = (ReadyListener[])this.readyListeners.toArray(new ReadyListener[this.readyListeners.size()]);

    this.readyListeners.clear();

    for (int i = 0; i < listeners.length; i++)
    {
      ReadyListener reporter = listeners[i];

      SwingUtilities.invokeLater(new ReadyNotifier(this, reporter));

      // With paused set, only the first listener is posted; the rest were already cleared and are
      // dropped.
      if (paused)
      {
        return;
      }
    }
  }

  public void notifyVisible()
  {
    VisibilityListener[] listeners = (VisibilityListener[])this.visibleListeners.toArray(new VisibilityListener[this.visibleListeners.size()]);

    this.visibleListeners.clear();

    for (int i = 0; i < listeners.length; i++)
    {
      VisibilityListener reporter = listeners[i];

      SwingUtilities.invokeLater(new VisibleNotifier(this, reporter));
    }
  }
}
