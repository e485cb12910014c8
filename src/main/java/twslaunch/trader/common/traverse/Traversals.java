/*
 * Each move rereads the adapter's items, so items added or removed show up on the next move.
 */
package twslaunch.trader.common.traverse;

import java.awt.Component;
import java.util.List;

/**
 * Traversals over the items an adapter gives, wrapping at the ends.
 */
public class Traversals
{
  public static Traversal create(final TraversalAdapter adapter, Component owner)
  {
    return new Traversal()
    {
      public Component next(Component current, boolean forward)
      {
        List<Component> items = adapter.getItems();
        if (items.isEmpty())
          return null;
        int i = current == null ? -1 : items.indexOf(current);
        int n = items.size();
        // An unknown current counts as null; backward adds n - 1 to stay non-negative: i = 0, n =
        // 3 gives 2.
        int next = i < 0 ? (forward ? 0 : n - 1) : (i + (forward ? 1 : n - 1)) % n;
        return items.get(next);
      }
    };
  }
}
