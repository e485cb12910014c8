/*
 * Runs the close-positions flow for a toolbar. It may first show a warning dialog and a closing
 * notice, each controlled by a constructor flag. It stops if there are no positions to close.
 * Otherwise it stores a new TimedTask on the toolbar, wrapping the close task and a CloseCallback,
 * and starts it.
 */
package portfolio;

import jclient.ClientConfig;
import jclient.TimedTask;

import jutils.OptionDialog;

class CloseOrdersTask implements Runnable {

	final boolean warnOnClose;
	final boolean allowClose;
	final FundamentalsToolbar owner;

	CloseOrdersTask(FundamentalsToolbar pTool, boolean pWarnOnClose, boolean pAllowClose) {
		this.owner = pTool;
		this.warnOnClose = pWarnOnClose;
		this.allowClose = pAllowClose;
	}

	@Override
	public void run() {
		if (warnOnClose) {
			OptionDialog.create(
					ClientConfig.getMainFrame(),
					ji18n.Language.getString("Closing_orders_will_not_be_created"), -1,
					new Object[]{
					ji18n.Language.getString("OK")
					}, 0).show();
		}

		if (allowClose) {
			feature.messages.Messages.CLOSING_NOTICE.show();
		}

		if (FundamentalsToolbar.getPositionsToClose(owner).isEmpty()) {
			return;
		}
		// Stops only when the multiple-position-close setting is on and the confirmation message's
		// show() returns false.
		if (FundamentalsToolbar.getSettings(owner).isMultiplePositionClose() && !feature.messages.Messages.MULTIPLE_POSITION_CLOSE.show()) {
			return;
		}
		FundamentalsToolbar.setCloseWorker(owner, new TimedTask(FundamentalsToolbar.createCloseTask(FundamentalsToolbar.getPositionsToClose(owner)), 5000L, new CloseCallback(this)));
		FundamentalsToolbar.getCloseWorker(owner).start();
	}
}
