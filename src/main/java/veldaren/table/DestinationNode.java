package veldaren.table;

import java.util.List;

import feature.selector.SelectorRoute;

/**
 * A node of the destination tree: a group of destinations or a destination, with the feature route
 * that using it takes.
 */
public interface DestinationNode
{
  String getName();

  /** The names from the top of the tree down to this node. */
  String getFullName();

  boolean isGroup();

  List getChildren();

  int getChildCount();

  SelectorRoute getRoute();
}
