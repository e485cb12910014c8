package jfa.groups;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The account groups of the session, by name.
 */
public class GroupManager
{
  private final Map<String, Group> m_groups = new ConcurrentHashMap<String, Group>();

  /** The group of the name; null when the name is no group (e.g. a plain account). */
  public Group getGroup(String name) { return name == null ? null : m_groups.get(name); }

  public void addGroup(Group group) { m_groups.put(group.getName(), group); }

  public void clear() { m_groups.clear(); }


  /** Whether the session has account groups (advisors). */
  public boolean hasGroups() { return !m_groups.isEmpty(); }
}
