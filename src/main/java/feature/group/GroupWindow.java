package feature.group;

import belvalio.WindowGroup;

/**
 * A window that belongs to a link group and tells its listeners of the group's selections.
 */
public interface GroupWindow
{
  WindowGroup getGroup();

  void addListener(GroupListener listener);

  void removeListener(GroupListener listener);
}
