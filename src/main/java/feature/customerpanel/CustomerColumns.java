package feature.customerpanel;

import jcolumn.ColumnSpec;

/**
 * The columns of the customer panel's entries.
 */
public class CustomerColumns
{
  /** The amount of a computed entry. */
  public static final ColumnSpec g = new ColumnSpec("AMOUNT");
}
