/*
 * Market watch callback that clears the controller's loading flag on both success and failure,
 * then queues follow-up work through StringUtils.runLater. A success queues a ResizePacerTask and
 * a failure queues an InstallListenersTask. The flag is cleared at once on the calling thread,
 * before the queued task runs.
 */
package feature.company.fundamentals.logic;

import feature.company.marketwatch.MarketWatchCallback;

import jclient.RequestId;

import jutils.StringUtils;

import trader.common.WatchItem;

class MarketWatchListener implements MarketWatchCallback {

    final FundamentalsController owner;

    MarketWatchListener(FundamentalsController owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(RequestId clientId, WatchItem item, String data) {
        FundamentalsController.setLoading(this.owner, false);
        StringUtils.runLater(new ResizePacerTask(this, clientId, item, data));
    }

    @Override
    public void onFailure(RequestId clientId, WatchItem item, String data) {
        FundamentalsController.setLoading(this.owner, false);
        StringUtils.runLater(new InstallListenersTask(this, clientId, item, data));
    }
}
