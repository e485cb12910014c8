package com.ib.chart.settings.gui;

/**
 * A settings view with the refresher that shows its values again after a change.
 */
class SettingsOwner {
	/** Shows the values again. */
	interface Refresher {
		void refresh();
	}

	private final Refresher refresher;

	SettingsOwner(Refresher refresher) {
		this.refresher = refresher;
	}

	static Refresher getRefresher(SettingsOwner owner) {
		return owner.refresher;
	}
}
