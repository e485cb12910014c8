package trader.order.entry;

/**
 * Where an order entry was started from.
 */
public enum EntryOrigin
{
  COMBO_LEG_COLUMN
}
