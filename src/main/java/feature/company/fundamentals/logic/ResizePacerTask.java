package feature.company.fundamentals.logic;

import jclient.RequestId;

import trader.common.WatchItem;

/**
 * Shows the market watch text of an item in the window's activity.
 */
class ResizePacerTask implements Runnable
{
  final MarketWatchListener listener;
  final RequestId clientId;
  final WatchItem item;
  final String data;

  ResizePacerTask(MarketWatchListener listener, RequestId clientId, WatchItem item, String data)
  {
    this.listener = listener;
    this.clientId = clientId;
    this.item = item;
    this.data = data;
  }

  public void run()
  {
    FundamentalsController.showMarketWatch(listener.owner, clientId, item, data);
  }
}
