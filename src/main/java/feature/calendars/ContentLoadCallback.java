/*
 * Receives results from the calendar content provider and reschedules each one through
 * StringUtils.invokeLater. Loaded content goes to a ContentLoadTask that applies it to the model,
 * and errors go to an ActiveListener.
 */
package feature.calendars;

import feature.calendars.content.CalendarContent;
import feature.calendars.content.DataListener;

import jutils.StringUtils;

/**
 * Callback from content provider
 */
class ContentLoadCallback implements DataListener {
    final CalendarModel model;

    ContentLoadCallback(CalendarModel model) {
        this.model = model;
    }

    @Override
    public void onError(String error) {
        StringUtils.invokeLater(
                new ActiveListener(this, error));
    }

    @Override
    public void onContent(CalendarContent content) {
        StringUtils.invokeLater(
                new ContentLoadTask(this, content));
    }
}
