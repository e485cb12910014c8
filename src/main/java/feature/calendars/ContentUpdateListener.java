/*
 * Listens to one loaded calendar content. Loaded entry lists are posted through invokeLater to an
 * EntriesUpdateTask for the model, while reloads and errors both post a PermissionCheckTask.
 */
package feature.calendars;

import feature.calendars.content.CalendarEventList;
import feature.calendars.content.ContentListener;

import jutils.StringUtils;

class ContentUpdateListener implements ContentListener {
    final CalendarModel model;

    private ContentUpdateListener(CalendarModel model) {
        this.model = model;
    }

    private void onContentUpdated() {
        StringUtils.invokeLater(
            new PermissionCheckTask(this));
    }

    @Override
    public void onContentReloaded() {
        onContentUpdated();
    }

    @Override
    public void onContentLoaded(CalendarEventList entries) {
        StringUtils.invokeLater(
            new EntriesUpdateTask(this, entries));
    }

    @Override
    public void onError(String error) {
        onContentUpdated();
    }

    /**
     * The model creates this listener with a null callback; only the model is kept.
     */
    ContentUpdateListener(CalendarModel model, ContentLoadCallback callback) {
        this(model);
    }
}
