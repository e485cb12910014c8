/*
 * Passes market value change notices to the summary view's static change handler.
 */
package jalrotor.summary;

class SummaryRefreshCallback implements trader.cm.ValueChangeListener {
	final SummaryView view;

	SummaryRefreshCallback(SummaryView view) {
		this.view = view;
	}

	public void valuesChanged() {
		SummaryView.onMarketValueChange(view);
	}
}
