package feature.group;

import java.awt.Window;

import belvalio.WindowGroup;

/**
 * Keeps the active window group.
 */
public class GroupManager
{
  private static final GroupManager INSTANCE = new GroupManager();

  private WindowGroup m_group = WindowGroup.GROUP_NONE;

  public static GroupManager getInstance() { return INSTANCE; }

  public static GroupManager instance() { return INSTANCE; }

  public WindowGroup getGroup() { return m_group; }

  /** Makes the group the active one and brings its showing windows to the front. */
  public void setGroup(WindowGroup group)
  {
    m_group = group != null ? group : WindowGroup.GROUP_NONE;
    if (!m_group.isLinked())
      return;
    for (Window w : Window.getWindows())
    {
      if (w instanceof GroupWindow && w.isShowing() && ((GroupWindow)w).getGroup() == m_group)
        w.toFront();
    }
  }
}
