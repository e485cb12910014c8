/*
 * Settings for the calendar configuration, passing false to the base settings.
 */
package feature.calendars;

import trader.configuration.data.ConfigSettings;

public class StreetCalendarSettings extends ConfigSettings {
    StreetCalendarSettings(StreetCalendarConfig config) {
        super(config, false);
    }
}
