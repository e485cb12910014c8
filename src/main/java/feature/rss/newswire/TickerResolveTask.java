package feature.rss.newswire;

import java.util.HashSet;
import java.util.Set;

import javax.swing.SwingUtilities;

/**
 * Run by the model's resolver: the tickers waiting to be resolved are looked up among the feed's
 * contracts; the contracts found join the resolved ones and the table is refreshed.
 */
class TickerResolveTask implements Runnable {
	final NewswireTableModel owner;

	TickerResolveTask(NewswireTableModel owner) {
		this.owner = owner;
	}

	public void run() {
		Set pending;
		synchronized (owner.pendingTickers) {
			if (owner.pendingTickers.isEmpty()) {
				return;
			}
			pending = new HashSet(owner.pendingTickers);
			owner.pendingTickers.clear();
		}
		Set contracts = new HashSet();
		owner.resolve(pending, contracts);
		if (contracts.isEmpty()) {
			return;
		}
		synchronized (owner.resolvedTickers) {
			owner.resolvedTickers.addAll(contracts);
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				owner.throttledRefresh();
			}
		});
	}
}
