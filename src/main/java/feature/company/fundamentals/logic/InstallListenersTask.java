/*
 * Handles a failed market watch request: it logs a warning with the item's record and the failure
 * text, then hands the text to the controller, which posts it to the activity only while clientId
 * is the current request.
 */
package feature.company.fundamentals.logic;

import jclient.RequestId;

import jutils.StringUtils;

import trader.common.WatchItem;

/**
 * Reports a failed market watch request of an item.
 */
class InstallListenersTask implements Runnable
{
  final MarketWatchListener listener;
  final RequestId clientId;
  final WatchItem item;
  final String data;

  InstallListenersTask(MarketWatchListener listener, RequestId clientId, WatchItem item, String data)
  {
    this.listener = listener;
    this.clientId = clientId;
    this.item = item;
    this.data = data;
  }

  public void run()
  {
    StringUtils.warn("Market watch of " + item.getRecord() + " failed: " + data);
    FundamentalsController.showMarketWatch(listener.owner, clientId, item, data);
  }
}
