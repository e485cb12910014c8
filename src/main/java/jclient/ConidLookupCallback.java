/*
 * Moves an EditContractTask from a looked-up contract to its underlying one: when the record names
 * an underlying conid, the owner's contract is replaced by one of type UNDERLYING built from that
 * conid, and the owner's loader is then run with the stored contract callback.
 */
package jclient;

import jfix.ContractType;

import trader.common.data.ContractCallback;
import trader.common.data.RequestCallback;

class ConidLookupCallback implements ContractCallback {
    final EditContractTask owner;
    final RequestCallback errorCallback;
    final ContractCallback contractCallback;

    ConidLookupCallback(final EditContractTask owner, final ContractCallback contractCallback, final RequestCallback errorCallback) {
        this.owner = owner;
        this.contractCallback = contractCallback;
        this.errorCallback = errorCallback;
    }

    public void onContract(final Record record) {
        // An underlying conid of zero counts as absent and is reported through onError.
        if (record.getUnderlyingConid() == 0) {
            this.onError("no under conid");
            return;
        }
        EditContractTask.setContract(this.owner, EditContractTask.getContractSource(this.owner).getFactory().create(record.getUnderlyingConid(), ContractType.UNDERLYING));
        EditContractTask.getLoader(this.owner).load(this.contractCallback);
    }

    /**
     * The incoming message is not used; an error built from the owner's conid reaches
     * errorCallback only when that callback is also a ContractCallback.
     */
    public void onError(final String s) {
        if (this.errorCallback instanceof ContractCallback) {
            ((ContractCallback) this.errorCallback).onError("Can't get any EC for conid " + EditContractTask.getConid(this.owner));
        }
    }
}
