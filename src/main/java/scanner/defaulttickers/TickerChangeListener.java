package scanner.defaulttickers;

/**
 * Told when the default tickers have changed.
 */
public interface TickerChangeListener
{
  void tickersChanged(TickerSet added, TickerSet removed, TickerSet modified);
}
