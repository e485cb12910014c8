package pelbetec.selection;

import java.awt.Window;

import belvalio.WindowGroup;

/**
 * Helpers of the selection framework.
 */
public class SelectionUtils
{
  /** The link group of the window; GROUP_NONE for none. */
  public static WindowGroup getWindowGroup(Window window)
  {
    return WindowGroup.of(window);
  }
}
