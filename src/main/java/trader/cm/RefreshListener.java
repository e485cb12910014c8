package trader.cm;

/**
 * Told by the refresh manager to refresh what it shows (e.g. after the account data changed).
 */
public interface RefreshListener
{
  void scheduleRefresh();
}
