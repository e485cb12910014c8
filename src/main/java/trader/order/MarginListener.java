package trader.order;

import jclient.TradeRequest;

import jfix.Order;

import talrenex.RejectReason;

/**
 * Receives the answer to a what-if margin request: the margin, or why there is none.
 */
public interface MarginListener
{
  void showMarginAsync(TradeRequest request, Order order);

  void handleNoMargin(TradeRequest request, RejectReason reason);

  void handleNoMarginText(TradeRequest request, Order order, String text);

  void handleNoMarginDetails(TradeRequest request, Order order, String originator, String dataText, boolean closeExpanded);

  void handleNoMarginExec(TradeRequest request, Order order, String text, RejectReason reason, boolean closeExpanded);
}
