/*
 * Resets the summary model, and the market value model too when the view has one.
 */
package jalrotor.summary;

class SummaryResetTask implements Runnable {
	final SummaryView view;

	SummaryResetTask(SummaryView view) {
		this.view = view;
	}

	public void run() {
		SummaryView.getSummaryModel(view).onReset();
		if (SummaryView.getMarketValueModel(view) != null) {
			SummaryView.getMarketValueModel(view).onReset();
		}
	}
}
