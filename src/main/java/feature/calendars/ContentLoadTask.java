/*
 * Deferred step that applies freshly loaded calendar content to the callback's model. The model
 * drops the content with a warning if the navigation context changed in the meantime.
 */
package feature.calendars;

import feature.calendars.content.CalendarContent;

class ContentLoadTask implements Runnable {
    final CalendarContent content;
    final ContentLoadCallback callback;

    ContentLoadTask(ContentLoadCallback callback, CalendarContent content) {
        this.callback = callback;
        this.content = content;
    }

    public void run() {
        CalendarModel.applyContentFor(
            callback.model, content);
    }
}
