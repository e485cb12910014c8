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

  // the listeners of the selections made in the link groups

  private final java.util.Set<GroupListener> m_listeners = new java.util.concurrent.CopyOnWriteArraySet<GroupListener>();

  public void addListener(GroupListener listener) { m_listeners.add(listener); }

  public void removeListener(GroupListener listener) { m_listeners.remove(listener); }

  /** Makes the event's contract the selection of the group and tells the group's listeners. */
  public void publish(pelbetec.selection.SelectionEvent event)
  {
    pelbetec.selection.SelectableItem[] items = event.getItems();
    if (items == null || items.length == 0)
      return;
    GroupSelection.getInstance().setGroup(items[0].getGroup());
    GroupSelection.getInstance().select(new jclient.Record[] { items[0].getRecord() });
    tell(items, event.getOwner());
    fireSelectionChanged();
  }

  /**
   * Tells the listeners of the item's link group (all listeners without a group of their own) of
   * the first item's contract; an item of no link group tells nobody.
   */
  public void tell(pelbetec.selection.SelectionItem[] items, Object source)
  {
    if (items.length == 0 || !(items[0] instanceof GroupSelectionItem))
      return;
    GroupSelectionItem item = (GroupSelectionItem)items[0];
    if (item.getGroup() == null || !item.getGroup().isLinked())
      return;
    GroupEvent event = new GroupEvent(source, item.getRecord());
    for (GroupListener listener : m_listeners)
      if (listener.getWindowGroup() == null || listener.getWindowGroup() == item.getGroup())
        listener.handleSelection(event);
  }

  // the windows that follow the group selection
  private final java.util.Set<GroupMember> m_members = new java.util.concurrent.CopyOnWriteArraySet<GroupMember>();

  public void add(GroupMember member) { m_members.add(member); }

  public void remove(GroupMember member) { m_members.remove(member); }

  /** Tells the members of the selection's link group (windows linked to it) that the selection changed. */
  public void fireSelectionChanged()
  {
    GroupSelection selection = GroupSelection.getInstance().copy();
    WindowGroup group = selection.getGroup();
    for (GroupMember member : m_members)
      if (group.isLinked() && member instanceof jclient.ClientFrame && ((jclient.ClientFrame) member).getWindowGroup() == group)
        member.onSelectionChanged(selection);
  }


  /** Has the members of the groups show themselves again (fireSelectionChanged). */
  public void refresh() { fireSelectionChanged(); }
}
