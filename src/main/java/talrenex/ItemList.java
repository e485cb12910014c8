/*
 * Keeps a holding's parts in the order added, duplicates included; toList returns a new list each
 * call.
 */
package talrenex;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of a holding.
 */
public class ItemList
{
  private final List<PositionItem> m_items = new ArrayList<PositionItem>();

  public void add(PositionItem item) { m_items.add(item); }

  public List<PositionItem> toList() { return new ArrayList<PositionItem>(m_items); }
}
