package feature.group;

import jclient.Record;

import pelbetec.selection.SelectionGroup;
import pelbetec.selection.SelectionItem;

/**
 * Knows the active selection group: the one of the tab activated last.
 */
public class GroupRegistry
{
  private static final GroupRegistry s_instance = new GroupRegistry();

  private volatile SelectionGroup m_active;

  public static GroupRegistry getInstance()
  {
    return s_instance;
  }

  /** Makes the group active; its contracts become the selection of the window groups. */
  public void activate(SelectionGroup group)
  {
    m_active = group;
    SelectionItem[] entries = group.getEntries();
    Record[] records = new Record[entries.length];
    for (int i = 0; i < entries.length; i++)
      records[i] = entries[i].getRecord();
    GroupSelection.getInstance().select(records);
  }

  public SelectionGroup getActiveGroup()
  {
    return m_active;
  }
}
