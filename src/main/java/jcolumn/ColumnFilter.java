package jcolumn;

import javax.swing.ListCellRenderer;

import feature.selector.Feature;
import feature.selector.HandlerRegistration;
import feature.selector.PropertyHandler;

/**
 * Picks the columns of a column list by feature: which columns it accepts, the feature of a column's
 * mouse handler, how its list draws columns and the registration of a handler of its features.
 */
public interface ColumnFilter
{
  boolean accepts(Column column);

  boolean containsIndex(int index);

  Feature getFeature(MouseHandler handler);

  ListCellRenderer getCellRenderer();

  HandlerRegistration getHandler(PropertyHandler handler);
}
