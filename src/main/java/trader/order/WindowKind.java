package trader.order;

/**
 * The kinds of window that have hotkeys of their own but place no orders.
 */
public enum WindowKind
{
  STREET_CALENDAR
}
