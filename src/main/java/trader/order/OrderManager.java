package trader.order;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.ClientConfig;
import jclient.ClientOrder;

import jutils.StringUtils;

/**
 * The orders the program makes for the session: it sends them to the server (transmit), cancels
 * them and replaces them with another size; the server's reports update them.
 */
public class OrderManager
{
  private final List<ClientOrder> m_orders = new CopyOnWriteArrayList<ClientOrder>();

  /** The orders made so far, sent or not. */
  public List<ClientOrder> getOrders() { return new ArrayList<ClientOrder>(m_orders); }

  /** The orders of the account still working at the server. */
  public OrderList getWorkingOrders(String account)
  {
    OrderList list = new OrderList();
    for (ClientOrder o : m_orders)
      if (o.isWorking() && (account == null || account.equals(o.getAccountInfo().getAccount())))
        list.add(o);
    return list;
  }

  /** Sends each order of the list that is not sent yet. */
  public void submitAll(List orders)
  {
    for (Object o : orders)
      if (!((ClientOrder) o).isTransmitted())
        transmit((ClientOrder) o);
  }

  /** Sends the order to the server. */
  public void transmit(ClientOrder order)
  {
    if (!m_orders.contains(order))
      m_orders.add(order);
    jconnection.Connection session = ClientConfig.getInstance().connection;
    if (session == null || !ClientConfig.getInstance().isConnected()) {
      StringUtils.warn("Cannot send order, no connection: " + order);
      return;
    }
    order.setTransmitted(true);
    session.sendClientOrder(order);
  }

  /** Cancels a working order at the server; one not sent is dropped. */
  public void cancel(ClientOrder order, CancelReason reason)
  {
    StringUtils.log("Cancel (" + reason + ") " + order);
    if (!order.isTransmitted()) {
      m_orders.remove(order);
      order.setState(jfix.FixOrderState.CANCELLED);
      return;
    }
    if (order.isWorking())
      ClientConfig.getInstance().cancelOrder(order);
  }

  /** Replaces a working order by one of its new size (a sent order's size cannot change in place). */
  public void replace(ClientOrder order)
  {
    if (!order.isWorking())
      return;
    cancel(order, CancelReason.AUTOMATIC);
    ClientOrder replacement = new ClientOrder(order.getAccountInfo(), order.getContract(), order.getSide(), order.getTotalSize(),
        order.getOrderType(), order.getPrice());
    replacement.setGroupId(order.getGroupId());
    transmit(replacement);
  }

  /** A new order for the source (a page) of the account shown, to fill in: no contract or size yet. */
  public ClientOrder createRequest(Object source)
  {
    return new ClientOrder(ClientConfig.getInstance().getAccountManager().getAccountSpec(), null, ClientOrder.BUY, 0, ClientOrder.LIMIT, 0);
  }
}
