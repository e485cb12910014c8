package jtable.layout;

/**
 * How a table's layout is sized: automatically, or as the user set it by hand.
 */
public enum LayoutMode
{
  AUTO, MANUAL
}
