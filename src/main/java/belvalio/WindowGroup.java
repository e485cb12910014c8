package belvalio;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

import jclient.ClientFrame;

/**
 * The link group of a window: windows of one group follow each other's contract selection.
 * GROUP_NONE is the unlinked window.
 */
public enum WindowGroup
{
  GROUP_NONE, GROUP_1, GROUP_2, GROUP_3, GROUP_4, GROUP_5, GROUP_6, GROUP_7;

  public boolean isLinked() { return this != GROUP_NONE; }

  /**
   * The group of a group itself, or of the frame that holds the given component; GROUP_NONE for
   * anything else.
   */
  public static WindowGroup of(Object windowOrGroup)
  {
    if (windowOrGroup instanceof WindowGroup)
      return (WindowGroup)windowOrGroup;
    if (windowOrGroup instanceof Component)
    {
      Component c = (Component)windowOrGroup;
      Window w = c instanceof Window ? (Window)c : SwingUtilities.getWindowAncestor(c);
      if (w instanceof ClientFrame && ((ClientFrame)w).getWindowGroup() != null)
        return ((ClientFrame)w).getWindowGroup();
    }
    return GROUP_NONE;
  }

  /** The group of the frame; GROUP_NONE for none. */
  public static WindowGroup forFrame(jclient.BaseFrame frame) { return of(frame); }

  /** Whether the group links windows: any group but GROUP_NONE. */
  public boolean isActive() { return isLinked(); }
}
