package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import optionmodel.OptionModelGroup;

/**
 * The session's orders as the server reports them: update adds or replaces an order, remove drops
 * it.
 */
public class OrderManager extends talrenex.MouseHandler
{
  private final List<Order> m_orders = new CopyOnWriteArrayList<Order>();

  public void update(Order order) {
    if (!m_orders.contains(order))
      m_orders.add(order);
  }

  public void remove(Order order) { m_orders.remove(order); }

  /** Whether a working (not inactive) order trades a contract of the group. */
  public boolean hasOpenOrders(OptionModelGroup group) {
    for (Order order : m_orders)
      if (!order.isInactive() && group.contains(order.getContract()))
        return true;
    return false;
  }

  /**
   * Sends the creator's order for the contract to the trading server after the submission checks; the server's answer is logged
   * and a refusal shown: its reason goes to the display (on the event thread for the server's). Only market orders are sent, and
   * only with a quantity.
   */
  public void submit(final Record contract, OrderCreator creator, final java.util.function.Consumer<String> display) {
    if (creator.getQuantity() <= 0 || creator.getOrderType() != jibtypes.OrderType.MARKET) {
      String reason = "order for " + contract.getSymbol() + " not sent: " + creator.getOrderType() + " of " + creator.getQuantity();
      jutils.StringUtils.warn(reason);
      display.accept(reason);
      return;
    }
    ClientConfig.getInstance().submitOrder(creator.createRequest(contract, new OrderRequest.Callback() {
      public void onAccepted(OrderRequest request) {
        jutils.StringUtils.log("order accepted: " + request);
      }

      public void onError(OrderRequest request, String reason) {
        jutils.StringUtils.warn("order refused: " + request + ": " + reason);
        javax.swing.SwingUtilities.invokeLater(() -> display.accept(request + ": " + reason));
      }
    }), null);
  }

  /** Creates the order of the creator for the contract in an order page, where the user completes and sends it. */
  public void createOrder(Record contract, OrderCreator creator) {
    jclient.page.Page.ORDER.open(ClientConfig.getInstance(), creator.getAction() + " " + jclient.page.Page.ORDER.getTitle(new Record[] { contract }));
  }


  // ---- local states (added by N15)

  /** Gives the order the state on the program's side; the server is not told. */
  public void setStatus(OrderEntry entry, trader.order.OrderState state) {
    entry.getOrder().setState(state.getFixState());
  }

  /** Visits the working orders, grouped by contract. */
  public void visitOrders(trader.order.proc.OrderVisitor visitor) {
    java.util.Map<Record, trader.order.OrderGroup> groups = new java.util.LinkedHashMap<Record, trader.order.OrderGroup>();
    for (Order order : m_orders)
      if (!order.isInactive())
        groups.computeIfAbsent(order.getContract(), r -> new trader.order.OrderGroup(String.valueOf(r))).add(order);
    for (trader.order.OrderGroup group : groups.values())
      for (Order order : group.getOrders())
        visitor.visit(group, new OrderEntry(order));
  }
}
