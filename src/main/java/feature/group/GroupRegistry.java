package feature.group;
import belvalio.WindowGroup;

import jclient.Record;

import pelbetec.selection.SelectionGroup;
import pelbetec.selection.SelectionItem;

/**
 * Activates selection groups (their contracts become the selection of the window groups) and keeps
 * the windows that follow the selections of their link group.
 */
public class GroupRegistry
{
  private static final GroupRegistry s_instance = new GroupRegistry();

  public static GroupRegistry getInstance()
  {
    return s_instance;
  }

  /** Makes the group active; its contracts become the selection of the window groups. */
  public void activate(SelectionGroup group)
  {
    SelectionItem[] entries = group.getEntries();
    Record[] records = new Record[entries.length];
    for (int i = 0; i < entries.length; i++)
      records[i] = entries[i].getRecord();
    GroupSelection.getInstance().setGroup(entries.length > 0 && entries[0] instanceof GroupSelectionItem ? ((GroupSelectionItem)entries[0]).getGroup() : null);
    GroupSelection.getInstance().select(records);
    GroupManager.getInstance().tell(entries, group.getSource());
  }

  // the windows that follow the selections of their link group
  private final java.util.Set<GroupWindow> m_windows = new java.util.concurrent.CopyOnWriteArraySet<GroupWindow>();

  /** The window follows the selections of its link group until it is unregistered. */
  public void register(GroupWindow window)
  {
    if (m_windows.add(window))
      GroupManager.getInstance().addListener(window.getGroupFollower());
  }

  public void unregister(GroupWindow window)
  {
    if (m_windows.remove(window))
      GroupManager.getInstance().removeListener(window.getGroupFollower());
  }

  public java.util.Set<GroupWindow> getWindows() { return java.util.Collections.unmodifiableSet(m_windows); }

  /** The showing window of the link group; null when none shows. */
  public java.awt.Window getWindow(WindowGroup group)
  {
    for (java.awt.Window w : java.awt.Window.getWindows())
    {
      if (w.isShowing() && w instanceof jclient.ClientFrame && ((jclient.ClientFrame)w).getWindowGroup() == group)
        return w;
    }
    return null;
  }


}
