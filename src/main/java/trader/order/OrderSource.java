package trader.order;

/**
 * The window an order or hotkey comes from.
 */
public enum OrderSource
{
  CHART,
  QUOTE_DETAILS,
  QUOTE_MATRIX
}
