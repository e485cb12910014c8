package feature.lh;

/**
 * Receives the trading hours of a contract.
 */
public interface TradingHoursCallback
{
  void onTradingHours(TradingHours hours);
}
