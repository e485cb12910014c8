package twslaunch.trader.common.traverse;

import java.awt.Component;
import java.util.List;

/**
 * What a traversal walks: the items of a component that can take the focus, in order.
 */
public interface TraversalAdapter
{
  List<Component> getItems();
}
