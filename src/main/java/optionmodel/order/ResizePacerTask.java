package optionmodel.order;

/**
 * The order model of the session: the orders live in the order manager (trader.order.OrderManager); this paces nothing yet.
 */
public class ResizePacerTask
{

  /** Nothing runs, so nothing stops. */
  public void stop()
  {
  }
}
