/*
 * Wraps the given array as a read-only list, so callers of getItems cannot add or remove items;
 * contains compares by the items' equals.
 */
package feature.company.fundamentals.types;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A fixed list of selector items.
 */
public class ItemRegistry
{
  private final List<FundamentalItem> m_items;

  public ItemRegistry(FundamentalItem[] items)
  {
    m_items = Collections.unmodifiableList(Arrays.asList(items));
  }

  public List<FundamentalItem> getItems() { return m_items; }

  public boolean contains(FundamentalItem item) { return m_items.contains(item); }
}
