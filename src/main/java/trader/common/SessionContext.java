package trader.common;

/**
 * Where a saved window is restored: the window slot found for its configuration.
 */
public interface SessionContext
{
  /** The id of the slot. */
  String getSlot();
}
