/*
 * Runnable queued by SuccessResultHandler that holds one error message. When run, it passes the
 * message, its request id and its type to FundamentalsController.deliverError on the handler's
 * controller.
 */
package feature.company.fundamentals.logic;

import feature.company.fundamentals.types.FundamentalsType;

import jclient.RequestId;

class StringLoadTask implements Runnable {

    final SuccessResultHandler handler;
    final RequestId clientId;
    final FundamentalsType unit;
    final String text;

    StringLoadTask(SuccessResultHandler handler, RequestId clientId, FundamentalsType unit, String text) {
        this.handler = handler;
        this.clientId = clientId;
        this.unit = unit;
        this.text = text;
    }

    @Override
    public void run() {
        FundamentalsController.deliverError(this.handler.owner, this.clientId, this.unit, this.text);
    }
}
