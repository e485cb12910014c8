package feature.group;

import belvalio.WindowGroup;

/**
 * A window in a link group whose listeners hear when it moves to another group.
 */
public interface GroupedWindow
{
  WindowGroup getWindowGroup();

  /**
   * Adds the listener; true when the window had group change listeners already.
   */
  boolean addGroupChangeListener(GroupChangeListener listener);

  void removeGroupChangeListener(GroupChangeListener listener);
}
