package feature.customerpanel;

import jcolumn.ColumnSpec;

/**
 * A kind of computed entry of the customer panel: its name, the entry it makes and its column.
 */
public interface ItemTag
{
  String getDisplayName();

  QuoteUpdateListener createItem();

  ColumnSpec getColumn();
}
