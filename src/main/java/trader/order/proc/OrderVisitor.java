package trader.order.proc;

import jclient.OrderEntry;
import trader.order.OrderGroup;

/**
 * Visits the working orders, each with its group.
 */
public interface OrderVisitor
{
  void visit(OrderGroup group, OrderEntry entry);
}
