package jclient;

import java.util.ArrayList;
import java.util.List;

import jattrib.algo.AlgoExchanges;

import jfix.AlgoOrder;

/**
 * An order action with the exchange it routes to, among the exchanges its algo order allows.
 */
class OrderAction
{
  private String m_exchange;
  private List<String> m_exchanges = new ArrayList<String>();

  OrderAction(String exchange) { m_exchange = exchange; }

  String getExchange() { return m_exchange; }

  /** Keeps the exchange when the allowed ones have it, else takes the first allowed one. */
  void refresh()
  {
    if (!m_exchanges.isEmpty() && !m_exchanges.contains(m_exchange))
      m_exchange = m_exchanges.get(0);
  }

  /** The exchanges the order's strategy allows become the action's choices. */
  static void applyExchanges(OrderAction action, AlgoExchanges exchanges, AlgoOrder order)
  {
    action.m_exchanges = new ArrayList<String>(exchanges.get(order.getStrategy()));
  }
}
