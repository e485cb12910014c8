package jalrotor.summary;

class SummaryUpdateTask implements Runnable {
	final SummaryView view;

	SummaryUpdateTask(SummaryView view) {
		this.view = view;
	}

	public void run() {
		// Both must hold: market values are shown and the view is in market value mode.
		if (!SummaryView.isMarketValueShown(view) ) return;
		if (SummaryView.getMode(view) != SummaryView.marketValueMode()) return;

		// *this point should not be reached unless the app. is interested in the MV data
		SummaryView.getMarketValueTable(view).setValues(SummaryView.getMarketValues(view), SummaryView.getValueSelector(view).getSelection());
	}
}
