/*
 * Hotkey manager for the calendar configuration that defines no default key or mouse hotkeys.
 */
package feature.calendars;

import pelbetec.HotkeyMgr;

import trader.configuration.data.ConfigId;

public class StreetCalendarHotkeyMgr extends HotkeyMgr {
    public StreetCalendarHotkeyMgr() {
        super(ConfigId.STREET_CALENDAR);
    }

    @Override
    public void createDefaultHotkeys() {
    }

    @Override
    public void createDefaultMouseHotkeys() {
    }
}
