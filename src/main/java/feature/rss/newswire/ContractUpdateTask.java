/*
 * Hands the stored contract set to the browser's contract listener when one is registered, and
 * does nothing when none is.
 */
package feature.rss.newswire;

import java.util.Set;

/**
 * notifies the newswire browser contracts have changed
 */
class ContractUpdateTask implements Runnable {

	final Set contracts;
	final NewswireFlags owner;

	ContractUpdateTask(NewswireFlags browser, Set contracts) {
		this.owner = browser;
		this.contracts = contracts;
	}

	public void run() {
		if (NewswireFlags.getContractListener(owner) != null) {
			NewswireFlags.getContractListener(owner).onContractsChanged(contracts);
		}
	}
}
