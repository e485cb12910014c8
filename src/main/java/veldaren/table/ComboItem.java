package veldaren.table;

/**
 * An item of a tree combo: a destination node under the text it shows (indented by its level).
 * Expanded items are those that may be chosen.
 */
class ComboItem
{
  private final DestinationNode node;
  private final String name;
  private final boolean expanded;

  ComboItem(DestinationNode node, String name, boolean expanded)
  {
    this.node = node;
    this.name = name;
    this.expanded = expanded;
  }

  DestinationNode getNode() { return node; }

  boolean isExpanded() { return expanded; }

  /** Groups are shown but not chosen. */
  boolean isEnabled() { return !node.isGroup(); }

  public String toString() { return name; }
}
