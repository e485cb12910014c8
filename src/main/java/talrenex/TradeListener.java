package talrenex;

/**
 * Told when the trades of a contract changed.
 */
public interface TradeListener
{
  void tradesChanged();
}
