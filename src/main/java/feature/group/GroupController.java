package feature.group;

import belvalio.WindowGroup;

/**
 * Sets the link group of a window; a group change names the controller that made it.
 */
public interface GroupController
{
  WindowGroup getWindowGroup();

  void setWindowGroup(WindowGroup group);
}
