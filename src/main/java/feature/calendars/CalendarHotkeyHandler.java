/*
 * Runs the calendar hotkey. It looks up the news source and logs and stops if there is none. If
 * the source is subscribed it opens the action's default content; otherwise it hands over to the
 * action's subscribe prompt.
 */
package feature.calendars;

import feature.rss.newswire.NewswireHeadline;

import pelbetec.HotkeyCallback;
import pelbetec.selection.SelectionItem;

import jutils.StringUtils;

import trader.common.hotkey.HotkeyContext;

class CalendarHotkeyHandler implements HotkeyCallback {
    final ShowStreetCalendarAction action;

    CalendarHotkeyHandler(ShowStreetCalendarAction action) {
        this.action = action;
    }

    public void onHotkey(HotkeyContext source, SelectionItem[] hotkeys) {
        NewswireHeadline source2 = ShowStreetCalendarAction.getNewsSource();
        if (source2 == null) {
            StringUtils.logError("Attempt to open street events while news source is mising!");
            return;
        }
        // Only a subscribed source opens the calendar here; an unsubscribed user is asked to
        // subscribe instead.
        if (source2.isSubscribed()) {
            source.open(action.getContent());
            return;
        }
        ShowStreetCalendarAction.openCalendar(action);
    }
}
