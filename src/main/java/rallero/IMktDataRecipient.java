package rallero;

import jclient.MarketDataTag;

import jfix.FixMessage;

/**
 * Receives the market data of its tags: top values, generic ticks (W) and depth (X), and the
 * server's error that ends a tag (Y).
 */
public interface IMktDataRecipient
{
  /** Where a recipient's data comes from: the trading server's farms. */
  enum DataSource
  {
    IB
  }

  void onMarketData(MarketDataTag tag, FixMessage message);

  void onMarketDataError(MarketDataTag tag, String text);
}
