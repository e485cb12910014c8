/*
 * Receives the result of one contract lookup for a ContractRequest. On success it stores the
 * record on the request, reports it to the owning ContractIndex, then resumes the request. On
 * error it fails the request with the contract key in the message.
 */
package app.portfolio;

import jclient.Record;
import trader.common.data.DataCallbackHandler;

class ContractCallback implements DataCallbackHandler {
    final ContractRequest request;

    @Override
    public void onContract(Record contractRecord) {
        ContractRequest.applyContract(this.request, contractRecord);

        ContractIndex.contractLoaded(this.request.owner, contractRecord);

        ContractRequest.refresh(this.request);
    }

    @Override
    public void onError(String reason) {
        this.request.onFailure("Could not get EC for " + request.contractKey() + ", " + reason, null);
    }

    ContractCallback(ContractRequest request) {
        this.request = request;
    }
}
