/*
 * Runs when the timed close task completes and passes the close task's toolbar to
 * FundamentalsToolbar.onCloseFinished.
 */
package portfolio;

import jclient.TaskCallback;

class CloseCallback implements TaskCallback {

	final CloseOrdersTask owner;

	CloseCallback(CloseOrdersTask lose) {
		this.owner = lose;
	}

	@Override
	public void onComplete() {
		FundamentalsToolbar.onCloseFinished(owner.owner);
	}
}
