/*
 * Callback that clears the controller's loading flag as soon as a result or an error arrives, then
 * queues delivery through StringUtils.runLater. Results travel in a FundamentalsLoadTask to
 * deliverData, and errors travel in a StringLoadTask to deliverError. The flag is cleared on the
 * calling thread, so it is already false before the queued delivery runs.
 */
package feature.company.fundamentals.logic;

import feature.company.fundamentals.FundamentalsCallback;
import feature.company.fundamentals.FundamentalsData;
import feature.company.fundamentals.types.FundamentalsType;

import jclient.RequestId;

import jutils.StringUtils;

class SuccessResultHandler implements FundamentalsCallback {

    final FundamentalsController owner;

    SuccessResultHandler(FundamentalsController owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(RequestId clientId, FundamentalsType fundamentalsType, FundamentalsData result) {
        handleResult(clientId, fundamentalsType, result);
    }

    public void handleResult(RequestId clientId, FundamentalsType fundamentalsType, FundamentalsData result) {
        // The flag is cleared before queuing the task, so that it no longer shows loading while
        // delivery waits.
        FundamentalsController.setLoading(this.owner, false);
        StringUtils.runLater(new FundamentalsLoadTask(this, clientId, fundamentalsType, result));
    }

    @Override
    public void onError(RequestId clientId, FundamentalsType fundamentalsType, String error) {
        handleError(clientId, fundamentalsType, error);
    }

    public void handleError(RequestId clientId, FundamentalsType fundamentalsType, String error) {
        FundamentalsController.setLoading(this.owner, false);
        StringUtils.runLater(new StringLoadTask(this, clientId, fundamentalsType, error));
    }
}
