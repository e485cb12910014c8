/*
 * Turns order requests into per-leg market orders and tracks the server's execution reports.
 * send(OrderRequest) works out every leg's side and quantity first, so a failing leg stops the
 * request before anything is sent. It then registers each leg under a fresh ClOrdID in m_orders,
 * for the order book, and in m_placed, pointing at the request's shared Placed counter.
 * onExecutionReport finds the order by ClOrdID, or by OrigClOrdID for a cancel answer, updates it
 * and the book, and passes a leg's first report to answer, which counts legs down.
 * send(ClientOrder) registers only in m_orders, so its reports reach the book but no callback.
 */
package jconnection;

import java.util.HashMap;
import java.util.Map;

import jclient.ClientConfig;
import jclient.Order;
import jclient.OrderEntry;
import jclient.OrderRequest;
import jclient.Record;

import jfix.FixMessage;
import jfix.FixOrderState;
import jfix.FixTags;

import jutils.StringUtils;

/**
 * The session's orders: an order request becomes one market order per leg in its account (else the default);
 * the server's execution reports update the orders of the order book and answer the request (accepted
 * when every leg was taken, failed at the first reject). Runs on the event thread, where the answers
 * arrive.
 */
class OrderRouter
{
  /**
   * FIX Side values: 1 is buy, 2 is sell.
   */
  private static final String BUY = "1";
  private static final String SELL = "2";
  /**
   * FIX OrdType 1 is a market order.
   */
  private static final String MARKET = "1";

  /** One order request while its legs are not all answered. */
  private static class Placed
  {
    final OrderRequest request;
    /**
     * Legs not yet answered; set to 0 at the first reject so later reports of the other legs call
     * nothing.
     */
    int open;

    Placed(OrderRequest request, int legs)
    {
      this.request = request;
      this.open = legs;
    }
  }

  private final Connection m_connection;
  /**
   * Every order sent, by ClOrdID; entries are not removed here, so later reports still update the
   * book.
   */
  private final Map<String, OrderEntry> m_orders = new HashMap<String, OrderEntry>();
  /**
   * Leg id to its request's shared Placed; removed at the leg's first report.
   */
  private final Map<String, Placed> m_placed = new HashMap<String, Placed>();

  OrderRouter(Connection connection)
  {
    m_connection = connection;
  }

  /** Sends the legs of the request; a request that cannot be sent fails at once. */
  void send(OrderRequest request)
  {
    ClientConfig config = ClientConfig.getInstance();
    String account = request.getAccount() != null ? request.getAccount() : config.getDefaultAccount();
    Record[] legs = request.getLegs();
    int[] ratios = request.getRatios();
    String[] sides = new String[legs.length];
    double[] quantities = new double[legs.length];
    for (int i = 0; i < legs.length; i++) {
      // A close trades against the position and is capped by it: position 5, quantity 10, ratio 1
      // gives SELL 5.
      if ("CLOSE".equals(request.getAction())) {
        double position = config.getAccountManager().getPosition(account, legs[i].getConid());
        // Failing here returns before the second loop, so none of the request's legs reach the
        // server.
        if (position == 0) {
          fail(request, "No position in " + legs[i].getName());
          return;
        }
        sides[i] = position > 0 ? SELL : BUY;
        quantities[i] = Math.min(Math.abs(position), (double)request.getQuantity() * Math.abs(ratios[i]));
      } else {
        // Buy when the action is BUY with a positive ratio, or any other action with a negative
        // one: SELL with ratio -2 gives false == false, a buy of 2 × quantity.
        boolean buy = "BUY".equals(request.getAction()) == ratios[i] > 0;
        sides[i] = buy ? BUY : SELL;
        quantities[i] = (double)request.getQuantity() * Math.abs(ratios[i]);
      }
    }
    // One counter shared by all legs, starting at the leg count.
    Placed placed = new Placed(request, legs.length);
    for (int i = 0; i < legs.length; i++) {
      String id = m_connection.nextRequestId();
      Order order = new Order(legs[i], false, true, FixOrderState.PENDING);
      order.setClOrdId(id);
      order.setSide(Integer.parseInt(sides[i]));
      // The size is truncated to an int, while the wire quantity from format keeps any fraction.
      order.setSize((int)quantities[i]);
      OrderEntry entry = new OrderEntry(order);
      // Registered before sending so that an immediate report finds the leg in both maps.
      synchronized (this) {
        m_orders.put(id, entry);
        m_placed.put(id, placed);
      }
      // The book shows the pending order before the server answers.
      config.getOrderBook().update(entry);
      m_connection.send(new FixMessage(FixTags.NEW_ORDER).add(FixTags.CL_ORD_ID, id).add(FixTags.ACCOUNT, account)
          .add(FixTags.CONID, legs[i].getConid()).add(FixTags.EXCHANGE, legs[i].getExchange()).add(FixTags.SIDE, sides[i])
          .add(FixTags.ORDER_QTY, format(quantities[i])).add(FixTags.ORD_TYPE, MARKET));
    }
  }

  /** Asks the server to cancel the order. */
  void cancel(Order order)
  {
    if (order.getClOrdId() == null) {
      StringUtils.warn("Cannot cancel an order the server does not know: " + order);
      return;
    }
    // The cancel gets its own new ClOrdID; its answer is matched back through OrigClOrdID.
    m_connection.send(new FixMessage(FixTags.CANCEL_ORDER).add(FixTags.CL_ORD_ID, m_connection.nextRequestId())
        .add(FixTags.ORIG_CL_ORD_ID, order.getClOrdId()));
  }

  /** An execution report (`8`): of the order itself, or (with OrigClOrdID) the answer to a cancel. */
  void onExecutionReport(FixMessage report)
  {
    boolean cancelAnswer = report.has(FixTags.ORIG_CL_ORD_ID);
    String id = cancelAnswer ? report.get(FixTags.ORIG_CL_ORD_ID) : report.get(FixTags.CL_ORD_ID);
    OrderEntry entry;
    Placed placed;
    synchronized (this) {
      entry = m_orders.get(id);
      // Cancel answers never count towards a request's legs.
      placed = cancelAnswer ? null : m_placed.get(id);
    }
    if (entry == null) {
      StringUtils.log("Execution report of an unknown order: " + report);
      return;
    }
    Order order = entry.getOrder();
    int status = report.getInt(FixTags.ORD_STATUS, -1);
    order.setText(report.get(FixTags.TEXT));
    // Status 8 (Rejected) on a cancel answer means the cancel was refused; only the text set above
    // changes.
    if (cancelAnswer && status == 8) {
      // the cancel was refused; the order stays as it was
      StringUtils.warn("Cancel of order " + id + " refused: " + report.get(FixTags.TEXT));
    } else {
      // A status toState does not know keeps the current state.
      order.setState(toState(status, order.getState()));
      if (report.has(FixTags.ORDER_ID))
        order.setOrderId(report.get(FixTags.ORDER_ID));
      if (report.has(FixTags.CUM_QTY))
        order.setFill(report.getDouble(FixTags.CUM_QTY), report.getDouble(FixTags.AVG_PX));
    }
    ClientConfig.getInstance().getOrderBook().update(entry);
    if (placed != null)
      answer(placed, id, status, report.get(FixTags.TEXT));
  }

  private void answer(Placed placed, String id, int status, String text)
  {
    synchronized (this) {
      m_placed.remove(id);
      // A request already finished by a reject ignores the other legs' reports.
      if (placed.open <= 0)
        return;
      // Any status other than 8 counts as answered, including a plain acknowledgement: three legs
      // go 3, 2, 1, 0, but a reject sets 0 at once.
      placed.open = status == 8 ? 0 : placed.open - 1;
    }
    // The callback fires once: onError at the reject, or onAccepted when the last leg is answered
    // without one.
    if (status == 8)
      placed.request.getCallback().onError(placed.request, text != null ? text : "Rejected");
    else if (placed.open == 0)
      placed.request.getCallback().onAccepted(placed.request);
  }

  private static FixOrderState toState(int status, FixOrderState current)
  {
    switch (status) {
    case 0:
    case 1:
      return FixOrderState.SUBMITTED;
    case 2:
      return FixOrderState.FILLED;
    case 4:
      return FixOrderState.CANCELLED;
    case 8:
      return FixOrderState.REJECTED;
    default:
      return current;
    }
  }

  private static void fail(OrderRequest request, String reason)
  {
    request.getCallback().onError(request, reason);
  }

  private static String format(double quantity)
  {
    // Whole quantities are sent without a decimal part: 3.0 becomes "3", while 2.5 stays "2.5".
    return quantity == Math.rint(quantity) ? String.valueOf((long)quantity) : String.valueOf(quantity);
  }


  /** Sends an order the program made: a market or limit order of its account (and model). */
  void send(jclient.ClientOrder order)
  {
    // A program order goes into m_orders only, so its reports update the book but answer no
    // callback.
    String id = m_connection.nextRequestId();
    order.setClOrdId(id);
    OrderEntry entry = new OrderEntry(order);
    synchronized (this) {
      m_orders.put(id, entry);
    }
    ClientConfig.getInstance().getOrderBook().update(entry);
    FixMessage m = new FixMessage(FixTags.NEW_ORDER).add(FixTags.CL_ORD_ID, id).add(FixTags.ACCOUNT, order.getAccountInfo().getAccount())
        .add(FixTags.CONID, order.getContract().getConid()).add(FixTags.EXCHANGE, order.getContract().getExchange())
        .add(FixTags.SIDE, order.getSide()).add(FixTags.ORDER_QTY, order.getTotalSize()).add(FixTags.ORD_TYPE, order.getOrderType());
    // Only limit orders carry a price.
    if (order.getOrderType() == jclient.ClientOrder.LIMIT)
      m.add(FixTags.PRICE, order.getPrice());
    String model = order.getAccountInfo().getModelName();
    // The model is sent only when the account has one and is not independent.
    if (model != null && !order.getAccountInfo().isIndependent())
      m.add(FixTags.MODEL, model);
    m_connection.send(m);
  }
}
