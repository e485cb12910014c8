/*
 * Configuration for the street calendar. It gets an empty buttons manager and a calendar hotkey
 * manager with no default hotkeys. It is hidden from menus, cannot be copied or reset, and adds
 * one settings page built from itself.
 */
package feature.calendars;

import pelbetec.HotkeyMgr;

import trader.action.CloseAction;
import trader.common.tag.TcoastTag;
import trader.configuration.data.ConfigId;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

/**
 * StreetCalendar Configuration
 */
public class StreetCalendarConfig extends TraderConfig {

    @Override
    protected ButtonsMgr createButtonsMgr() {
        return new ButtonsMgr();
    }

    @Override
    protected HotkeyMgr createHotkeyMgr() {
        return new StreetCalendarHotkeyMgr();
    }

    @Override
    public boolean isShownInMenu() {
        return false;
    }

    @Override
    public boolean isCopyable() {
        return false;
    }

    @Override
    public boolean isResettable() {
        return false;
    }
    
    public String getTag() {
        return TcoastTag.STREET_CALENDAR.getName();
    }
    
    public StreetCalendarConfig() {
        super(ConfigId.STREET_CALENDAR);
        // Clears the modified flag so a freshly built config does not count as changed.
        setModified(false);
    }

    @Override
    public void createPages() {
        addPage(new StreetCalendarConfigItem(this, this));
    }

    public static CloseAction createActionFactory() {
        return new StreetCalendarSettingsAction();
    }
}
