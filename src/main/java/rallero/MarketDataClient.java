package rallero;

import jclient.LsCallback;

/**
 * A client of a record's market data (a quote row): it subscribes the record's top data and its
 * "Ls" line, and requests quotes and data snapshots.
 */
public interface MarketDataClient extends LsCallback
{
  void subscribeMarketData();

  void unsubscribeMarketData();

  void requestQuote();

  void requestData();

  void subscribeLs();

  void subscribeLsIfEnabled();

  void unsubscribeLs();
}
