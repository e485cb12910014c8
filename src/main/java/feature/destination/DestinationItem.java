/*
 * Builds the destination tree one node at a time: each item links itself to its parent when it is
 * created, and an item with no destination acts as a group. Its route starts as
 * SelectorDefaults.NONE until one is set.
 */
package feature.destination;

import java.util.ArrayList;
import java.util.List;

import feature.selector.SelectorDefaults;
import feature.selector.SelectorRoute;

import veldaren.table.DestinationNode;

/**
 * A node of the destination tree: a group (with child nodes) or one destination.
 */
public class DestinationItem implements DestinationNode
{
  private final String m_name;
  private final DestinationItem m_parent;
  private final Destination m_destination;
  private final List<DestinationItem> m_children = new ArrayList<DestinationItem>();
  private SelectorRoute m_route = SelectorDefaults.NONE;

  public DestinationItem(String name, DestinationItem parent, Destination destination)
  {
    m_name = name;
    m_parent = parent;
    m_destination = destination;
    // Creating a child is enough to add it to the parent's children; clear empties them again.
    if (parent != null)
      parent.m_children.add(this);
  }

  public String getName() { return m_name; }

  public String getFullName()
  {
    // The root and its direct children show only their own name, so the root's name never appears;
    // a node named B under a group A reads "A / B".
    return m_parent == null || m_parent.m_parent == null ? m_name : m_parent.getFullName() + " / " + m_name;
  }

  public boolean isGroup() { return m_destination == null; }

  /** The destination; null for a group. */
  public Destination getDestination() { return m_destination; }

  public DestinationItem getParent() { return m_parent; }

  public List getChildren() { return m_children; }

  public int getChildCount() { return m_children.size(); }

  public SelectorRoute getRoute() { return m_route; }

  public void setRoute(SelectorRoute route) { m_route = route; }

  void clear() { m_children.clear(); }

  public String toString() { return getFullName(); }
}
