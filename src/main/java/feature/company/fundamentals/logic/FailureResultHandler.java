/*
 * Callback that hands both fundamentals results and errors to StringUtils.runLater instead of
 * handling them on the calling thread. Results travel in a FundamentalsUpdateTask to
 * FundamentalsController.deliverData, and errors travel in a StringUpdateTask to deliverError.
 * Unlike SuccessResultHandler, it leaves the controller's loading flag unchanged. The interface
 * methods only delegate to the public handle methods, so both paths behave the same.
 */
package feature.company.fundamentals.logic;

import feature.company.fundamentals.FundamentalsCallback;
import feature.company.fundamentals.FundamentalsData;
import feature.company.fundamentals.types.FundamentalsType;

import jclient.RequestId;

import jutils.StringUtils;

class FailureResultHandler implements FundamentalsCallback {

    final FundamentalsController owner;

    FailureResultHandler(FundamentalsController owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(RequestId clientId, FundamentalsType fundamentalsType, FundamentalsData result) {
        handleResult(clientId, fundamentalsType, result);
    }

    public void handleResult(RequestId clientId, FundamentalsType fundamentalsType, FundamentalsData result) {
        StringUtils.runLater(new FundamentalsUpdateTask(this, clientId, fundamentalsType, result));
    }

    @Override
    public void onError(RequestId clientId, FundamentalsType fundamentalsType, String error) {
        this.handleError(clientId, fundamentalsType, error);
    }

    public void handleError(RequestId clientId, FundamentalsType fundamentalsType, String error) {
        StringUtils.runLater(new StringUpdateTask(this, clientId, fundamentalsType, error));
    }

}
