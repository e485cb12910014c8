/*
 * Runnable that tells the listeners registered on a ContractIndex that one contract failed.
 * ContractRequest.onFailure hands it to the scheduler, so listeners run from there rather than
 * inside the failure path.
 */
package app.portfolio;

import com.ib.jolt.ref.contract.ContractID;

import java.util.HashSet;

class ContractListenerNotifier implements Runnable {
    final ContractRequest request;
    final ContractID contractId;

    @Override
    public void run() {
        if (Position2.mode == 0) {
            // Skips notification if the index was closed before this task ran.
            if (ContractIndex.isClosed(this.request.owner)) return;
        }

        for (ContractListener contractListener : (HashSet<ContractListener>) ContractIndex.listeners(this.request.owner)) {
            contractListener.contractFailed(this.contractId);
            if (Position2.mode != 0) break;
        }

    }

    ContractListenerNotifier(ContractRequest request, ContractID contractId) {
        this.request = request;
        this.contractId = contractId;
    }
}
