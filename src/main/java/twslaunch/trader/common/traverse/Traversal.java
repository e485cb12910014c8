package twslaunch.trader.common.traverse;

import java.awt.Component;

/**
 * Moves the keyboard focus through the items of a component (a menu) in order.
 */
public interface Traversal
{
  /** The item after (forward) or before the one given; the first or last for null. */
  Component next(Component current, boolean forward);
}
