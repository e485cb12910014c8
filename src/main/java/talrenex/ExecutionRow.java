package talrenex;

import jclient.Order;
import jclient.TableRow;

import jtable.row.RowContainer;

/**
 * A row of an execution (a fill of an order).
 */
public class ExecutionRow extends TableRow
{
  public ExecutionRow(RowContainer table, Order order) {
    super(table);
    setOrder(order);
  }

  public jclient.Record getRecord() { return getOrder() == null ? null : getOrder().getContract(); }
}
