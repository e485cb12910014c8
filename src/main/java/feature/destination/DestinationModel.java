package feature.destination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import veldaren.table.DestinationNode;

/**
 * The tree of the session's destinations: one group per kind of destination, each holding its
 * destinations by name.
 */
public class DestinationModel
{
  private final DestinationRegistry m_registry;
  private final DestinationItem m_root = new DestinationItem("", null, null);

  public DestinationModel(DestinationRegistry registry)
  {
    m_registry = registry;
  }

  public DestinationItem getRoot() { return m_root; }

  /**
   * Builds the tree again from the registry; flat lists the destinations right under the root,
   * without the groups.
   */
  public void refresh(DestinationNode selected, boolean tree)
  {
    m_root.clear();
    List<Destination> all = new ArrayList<Destination>(m_registry.getAll());
    Collections.sort(all, Comparator.comparing(Destination::getName, Comparator.nullsLast(String::compareToIgnoreCase)));
    for (DestinationType type : DestinationType.values())
    {
      DestinationItem group = tree ? new DestinationItem(type.name(), m_root, null) : m_root;
      for (Destination d : all)
      {
        if (d.getType() == type)
          new DestinationItem(d.getName() != null ? d.getName() : d.getCode(), group, d);
      }
    }
  }

  /** Whether both are the same node (or both none). */
  public static boolean isSame(DestinationNode a, DestinationNode b)
  {
    return a == b || a != null && a.equals(b);
  }


  /** The tree of the session's destinations. */
  public DestinationModel()
  {
    this(jclient.ClientConfig.getInstance().getDestinations().getRegistry());
  }

  /** Empties the tree; the next refresh builds it again from the registry. */
  public void clear()
  {
    m_root.clear();
  }
}
