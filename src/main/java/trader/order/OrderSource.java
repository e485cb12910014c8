package trader.order;

/**
 * The window an order or hotkey comes from.
 */
public enum OrderSource
{
  QUOTE_DETAILS,
  QUOTE_MATRIX
}
