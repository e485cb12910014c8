/*
 * Raises every open client frame together when the user comes back to the application, driven by
 * AWT window and focus events. eventDispatched keeps the client frames in activation order and
 * raises them on a focus gain only while the active flag is clear. The flag is cleared only by
 * FocusResetTask, which the 500 ms focus timer runs once focus has left every client frame for no
 * window of this application; a later focus gain stops the timer. Bursts of activations are
 * capped, and install must be called to receive events.
 */
package feature.welcome;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import jclient.ClientFrame;

import jutils.StringUtils;
import jutils.thread.DateRangeLabelSource;

import twslaunch.jutils.thread.DelayedTask;

public class GroupFocusManager
  implements AWTEventListener
{
  private static final int FOCUS_DELAY_MILLIS = 500;
  private static final int RESET_WINDOW_MILLIS = 2000;
  private static final int MAX_RAPID_EVENTS = 5;
  private static final GroupFocusManager INSTANCE = new GroupFocusManager();
  /**
   * With paused false, a false value still reorders frames on focus gain but never raises the
   * group.
   */
  private volatile boolean enabled;
  /**
   * Client frames in activation order; the LinkedHashSet's insertion order decides the order of
   * the toFront calls.
   */
  private final Set FOCUS_WINDOWS = new LinkedHashSet();
  /**
   * Starts true, so nothing is raised until the focus timer has fired once and cleared it.
   */
  private boolean active = true;

  private final DelayedTask focusTimer = DateRangeLabelSource.createDelayedTask(500, new FocusResetTask(this));
  /**
   * Start time of the current burst; it moves only when a new burst begins.
   */
  private long lastActivation;
  private int activationCount;

  public static GroupFocusManager getInstance()
  {
    return INSTANCE;
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  private GroupFocusManager()
  {
  }

  private synchronized void setActive(boolean active)
  {
    this.active = active;
  }

  private synchronized boolean isActive()
  {
    return this.active;
  }

  public void eventDispatched(AWTEvent event)
  {
    boolean optionsLoaded = WelcomeListeners.paused;

    WindowEvent windowEvent = (WindowEvent)event;
    Window window = windowEvent.getWindow();
    int eventId = windowEvent.getID();

    focusLost:
    {
      if (!optionsLoaded)
      {
        switch (eventId)
        {
        // WINDOW_CLOSED: forget the window so it is not raised again.
        case 202:
          this.FOCUS_WINDOWS.remove(window);
          return;
        // WINDOW_GAINED_FOCUS: any gain cancels a pending reset, and only client frames go on to
        // the raising logic.
        case 207:
          this.focusTimer.stop();

          if (optionsLoaded)
          {
            break;
          }
          if (!(window instanceof ClientFrame))
          {
            return;
          }

          break;
        // WINDOW_LOST_FOCUS skips raising and goes straight to the opposite-window check.
        case 208:
          break focusLost;
        default:
          return;
        }
      }

      ClientFrame clientFrame = (ClientFrame)window;

      // Keep the most recently activated frame last
      this.FOCUS_WINDOWS.remove(clientFrame);

      this.FOCUS_WINDOWS.add(clientFrame);

      if (!optionsLoaded)
      {
        if (!this.enabled)
        {
          return;
        }

        // Already active means the group was raised since focus last left the application, so
        // moves between client frames raise nothing.
        if (isActive())
        {
          return;
        }

        setActive(true);

        if (optionsLoaded)
        {
          this.activationCount = 0;
        }
      }

      // Count activations that follow each other within two seconds
      if ((optionsLoaded) || (System.currentTimeMillis() - this.lastActivation < 2000L))
      {
        this.activationCount += 1;

        if (optionsLoaded)
        {
          this.lastActivation = System.currentTimeMillis();
          this.activationCount = 0;
        }

      }
      else
      {
        // A gap of two seconds or more starts a new burst: activations at 0 s, 0.5 s and 1.2 s
        // count 0, 1 and 2, while one at 2.5 s resets to 0.
        this.lastActivation = System.currentTimeMillis();
        this.activationCount = 0;
      }

      // Counts 0 to 4 raise the group, so the sixth activation within two seconds of a burst's
      // start logs instead.
      if (this.activationCount < 5)
      {
        // Frames still known to AWT; a set entry missing here is skipped.
        Set focusFrames = new HashSet(Arrays.asList(Frame.getFrames()));

        // Bring every open, non-iconified client frame of the group to the front
        for (ClientFrame clientFrame2 : (Set<ClientFrame>)this.FOCUS_WINDOWS)
        {
          boolean alwaysOnTop = focusFrames.contains(clientFrame2);

          if (optionsLoaded) break;

          if (alwaysOnTop)
          {
            if (optionsLoaded)
            {
              clientFrame2.toFront();

              continue;
            }

            // State 1 is Frame.ICONIFIED, so minimised frames stay minimised.
            if (clientFrame2.getState() != 1)
            {
              clientFrame2.toFront();

              continue;
            }

          }

          if (!optionsLoaded)
          {
            continue;
          }
        }

        if (optionsLoaded)
        {
          StringUtils.logError("Group Focus framework error");
        }
      }
      else
      {
        StringUtils.logError("Group Focus framework error");
      }

      if (!optionsLoaded)
      {
        return;
      }
    }

    // A null opposite window means focus did not pass to another window of this application.
    if (windowEvent.getOppositeWindow() == null)
    {
      boolean focused = false;
      Frame[] frames = Frame.getFrames();

      Frame f = null;

      // If a client frame still holds focus, the loss was internal and no reset is scheduled.
      for (int i = 0; i < frames.length; i++)
      {
        f = frames[i];

        if (optionsLoaded) break;

        if (!(f instanceof ClientFrame)) {
          continue;
        }
        boolean hasFocus = f.hasFocus();

        if (optionsLoaded)
        {
          break;
        }

        if (hasFocus)
        {
          focused = true;
          break;
        }

      }

      if (!focused)
      {
        // Once the timer fires, the active flag clears and the next return to the application
        // raises the group.
        this.focusTimer.start();

        if (optionsLoaded)
        {
          this.focusTimer.stop();
        }

      }
      else
      {
        this.focusTimer.stop();
      }

      if (!optionsLoaded)
      {
        return;
      }
    }

    // Focus went to another window of this application, so a pending reset is cancelled.
    this.focusTimer.stop();

    if (!optionsLoaded) {
      return;
    }
    this.FOCUS_WINDOWS.remove(window);
  }

  public void install()
  {
    // 524352 is WINDOW_EVENT_MASK plus WINDOW_FOCUS_EVENT_MASK, covering the close and focus
    // events handled above.
    Toolkit.getDefaultToolkit().addAWTEventListener(this, 524352L);
  }

  static void applyActive(GroupFocusManager gfm, boolean active)
  {
    gfm.setActive(active);
  }
}
