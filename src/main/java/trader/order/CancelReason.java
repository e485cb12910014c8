package trader.order;

/**
 * Why an order is cancelled: the user asked, or the program did (e.g. an order that waited for a
 * cash transfer that did not come).
 */
public enum CancelReason
{
  USER, AUTOMATIC
}
