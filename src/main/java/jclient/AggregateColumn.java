package jclient;

import java.awt.Component;
import java.util.List;

/**
 * A column whose value on a group row is computed over the group's child rows.
 */
public interface AggregateColumn
{
  /** Whether group rows show a computed value in this column. */
  boolean isAggregated();

  /** The key the group row caches the value under. */
  Object getKey();

  /** The value of one (leaf) row; Double.MAX_VALUE for none. */
  double getRowValue(TableRow row);

  /** The group's value over its child rows; null when there is none. */
  Double aggregate(TableRow group, List rows, boolean selected);

  /** Shows the group row's value in the cell component. */
  void render(TableRow group, boolean selected, Component c);
}
