/*
 * Registers the street calendar's page in the settings tree under the STREET_CALENDAR header,
 * shown in financial-data mode, whose component edits the given configuration.
 */
package feature.calendars;

import javax.swing.JComponent;

import jclient.ApplicationMode;

import belvalio.IContentProvider;

import trader.common.tag.HeaderTags;
import trader.configuration.data.ConfigContext;
import trader.configuration.data.ConfigPage;

class StreetCalendarConfigItem extends ConfigPage {
	private final StreetCalendarConfig config;
	
	StreetCalendarConfigItem(ConfigContext parent, StreetCalendarConfig config) {
		super(HeaderTags.STREET_CALENDAR, parent, ApplicationMode.FINANCIAL_DATA);
		this.config = config;
	}

	@Override
	public JComponent createComponent(IContentProvider contentProvider) {
		// A new settings component is built on each call, always over the same config object.
		return new StreetCalendarSettings(config);
	}

}
