/*
 * FlagProvider that always reports enabled and ignores setEnabled; CalendarTable hands it to its
 * tooltip.
 */
package feature.calendars.ui;

import feature.ui.FlagProvider;

class DefaultFlagProvider implements FlagProvider {
    

	@Override
	public void setEnabled(boolean flag) {
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

}
