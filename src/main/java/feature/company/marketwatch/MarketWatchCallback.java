package feature.company.marketwatch;

import jclient.RequestId;

import trader.common.WatchItem;

/**
 * Receives the market watch text of a watch item, or the text of a failure.
 */
public interface MarketWatchCallback
{
  void onSuccess(RequestId clientId, WatchItem item, String data);

  void onFailure(RequestId clientId, WatchItem item, String data);
}
