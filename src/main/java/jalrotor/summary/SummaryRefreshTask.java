/*
 * Refreshes market values, passing false, when the view shows them; otherwise refreshes the
 * summary.
 */
package jalrotor.summary;

class SummaryRefreshTask implements Runnable {
	final SummaryView view;

	SummaryRefreshTask(SummaryView view) {
		this.view = view;
	}

	public void run() {
		if (SummaryView.isMarketValueShown(view)) {
			view.refreshMarketValues(false);
			return;
		}
		view.refreshSummary();
	}
}
