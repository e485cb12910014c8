package trader.order;

/**
 * The category of an order: a standard one, or one exempt from the caution of its contract
 * (closing a position, and the system's own orders).
 */
public enum OrderCategory
{
  STANDARD, EXEMPT, EXEMPT_OTHER
}
