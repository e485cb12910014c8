/*
 * Runnable queued by FailureResultHandler that holds one fundamentals result. When run, it passes
 * the result, its request id and its type to FundamentalsController.deliverData on the handler's
 * owner.
 */
package feature.company.fundamentals.logic;

import feature.company.fundamentals.FundamentalsData;
import feature.company.fundamentals.types.FundamentalsType;

import jclient.RequestId;

class FundamentalsUpdateTask implements Runnable {

    /**
     * The handler is kept only so that its owner controller can be reached when the task runs.
     */
    final FailureResultHandler handler;
    final RequestId clientId;
    final FundamentalsType unit;
    final FundamentalsData data;

    FundamentalsUpdateTask(FailureResultHandler handler, RequestId clientId, FundamentalsType unit,
            FundamentalsData data) {
        this.handler = handler;
        this.clientId = clientId;
        this.unit = unit;
        this.data = data;
    }

    @Override
    public void run() {
        FundamentalsController.deliverData(this.handler.owner, this.clientId, this.unit, this.data);
    }
}
