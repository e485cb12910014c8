/*
 * A table row tied to one basket order; the order's contract serves as its record.
 */
package jbasket;

import jclient.TableRow;

import jtable.row.RowContainer;

/**
 * A row of a basket order.
 */
public class BasketRow extends TableRow
{
  public BasketRow(RowContainer table, BasketOrder order) {
    super(table);
    setOrder(order);
  }

  /**
   * Null while the row has no order set.
   */
  public jclient.Record getRecord() { return getOrder() == null ? null : getOrder().getContract(); }
}
