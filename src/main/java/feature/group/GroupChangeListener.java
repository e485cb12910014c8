package feature.group;

import belvalio.WindowGroup;

/**
 * Hears that a window moved from one link group to another.
 */
public interface GroupChangeListener
{
  void onGroupChanged(GroupController controller, WindowGroup oldGroup, WindowGroup newGroup);
}
