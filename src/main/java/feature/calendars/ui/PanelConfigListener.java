package feature.calendars.ui;

import jclient.ConfigListener;

/**
 * A configuration change gives the calendar view the program's font again.
 */
class PanelConfigListener implements ConfigListener {
	final CalendarPanel panel;

	PanelConfigListener(CalendarPanel panel) {
		this.panel = panel;
	}

	public void onConfigChanged() {
		panel.applyFont(CalendarPanel.getClientSettings().getFont());
	}
}
