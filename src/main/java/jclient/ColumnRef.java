package jclient;

import jcolumn.Column;

/**
 * A column of a page known by its name.
 */
public interface ColumnRef
{
  String getName();

  /** The column of the page's layout; null when the layout has none of the name. */
  Column getColumn();
}
