package feature.calendars;

import feature.calendars.content.CalendarContent;
import feature.calendars.content.CalendarEventList;
import feature.calendars.content.CalendarKey;
import feature.calendars.content.ContentListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.SwingUtilities;

import jclient.ClientConfig;

import jutils.StringUtils;

import trader.common.ComponentUtils;
import trader.tab.TabWindow;

/**
 * View model and its data
 *
 * Implementation NOTES
 *
 * Calendar model implements data content model responsible for
 * loading data and applying it to the view
 */
public class CalendarModel {
    private CalendarNavContext navContext;

    private CalendarContent loadedContent;
    private CalendarEventList loadedEntries;

    /**
     * Copy-on-write, so listeners can add or remove themselves while an event is being dispatched;
     * adding the same listener twice has no effect.
     */
    private final Set listeners =
        new CopyOnWriteArraySet();
    private ContentListener contentListener;
    private final StreetCalendarController controller;

    public CalendarNavContext getNavContext() {
        return navContext;
    }

    /** The window's content, brought up to the navigation context shown now. */
    public StreetCalendarContent getContent() {
        StreetCalendarContent content = controller.getContent();
        content.setType(navContext.getType());
        content.setPeriod(navContext.getPeriod());
        content.setRegion(navContext.getRegion());
        return content;
    }

    /**
     * The initial navigation context copies the controller's content, so content must be set on
     * the controller before the model is built.
     */
    public CalendarModel(StreetCalendarController controller) {
        this.controller = controller;
        StreetCalendarContent content = controller.getContent();
        navContext  =
            new CalendarNavContext(
                content.getType(), content.getPeriod(), content.getRegion()
            );
    }

    /**
     * Called when window is closed, clean up
     */
    public void reset() {
        listeners.clear();
        if (loadedContent == null)
            return; // nothing

        loadedContent.removeListener(contentListener);
    }

    /**
     * Called when calendar is minimized
     */
    public void onMinimized() {
        if (contentListener == null)
            return; // nothing

        if (loadedContent == null)
            return; // nothing

        loadedContent.removeListener(contentListener);
    }

    /**
     * Called when calendar is restored
     */
    public void onRestored() {
        if (contentListener == null)
            return; // nothing

        if (loadedContent == null)
            return; // nothing

        loadedContent.addListener(contentListener);
    }

    /**
     * Sets content context
     * @param context - context
     */
    public void setNavContext(CalendarNavContext context) {
        // An equal context returns at once: no detach, no event, no title refresh.
        boolean equals = StringUtils.equal(context, navContext);
        if (equals)
            return;

        // The new context is stored before the event fires, so listeners see it; dropping the
        // loaded content makes the next loadContent request fresh data.
        navContext = context;
        if (loadedContent != null) {
            loadedContent.removeListener(
                contentListener);
            loadedContent = null;
        }

        fireEvent(StreetCalendarModelEvent$Type.CALENDAR_CHANGE);

        TabWindow window =
            controller.findTabWindow();
        // With no TabWindow yet, title and status are left alone.
        if (window == null)
            return;

        window.refreshTitle();
        window.setSubtitle("");
    }

    /**
     * Call to trigger loading specified content
     * @param context
     *
     * @return content if ready otherwise null
     */
    public CalendarContent loadContent(CalendarNavContext context) {
        // Any call with a context that does not match the loaded content issues a new request and
        // returns null; results arrive later via applyContent.
        if (!matches(context,  loadedContent)) {
            // Reload with new context
            if (loadedContent != null) {
                loadedContent.removeListener(
                    contentListener);
                loadedContent = null;
            }

            requestContent(context); // returns later
            return null;
        }

        return loadedContent;
    }

    /**
     * Call to load specified entry list of the child content
     * @param context - context
     *
     * @return entries if ready otherwise null
     */
    public CalendarEventList loadEntries(CalendarNavContext context) {
        // Entries are only returned while the loaded content matches the given context.
        if (!matches(context, loadedContent))
            return null; // no content loaded for this context

        return loadedEntries;
    }

    /**
     * Request to load new content
     * @param context - context
     */
    private void requestContent(CalendarNavContext context) {
        ClientConfig.getInstance().getServices().getCalendarContentProvider().requestContent(
            context, new ContentLoadCallback(this));
    }

    // Applies a just loaded content
    private void applyContent(CalendarContent content) {
        boolean match = matches(navContext, content);
        if (!match) {
            StringUtils.logWarning("Street Events Calendar content do not match nav context");
            return;
        }

        if (loadedContent != null)
            loadedContent.removeListener(contentListener);
        loadedContent = content;
        // A new listener is created per applied content; the old one is removed from any previous
        // content first.
        contentListener =
                new ContentUpdateListener(this, null);
        // This method fires no event; views are only notified once entries arrive through
        // applyEntries.
        loadedContent.addListener(contentListener);
    }

    // Called when related content entries load
    private void applyEntries(CalendarEventList entries) {
        boolean match = matches(navContext, loadedContent);
        if (!match) {
            StringUtils.logWarning("Street Events Calendar content do not match nav context");
            return;
        }

        loadedEntries = entries;
        fireEvent(StreetCalendarModelEvent$Type.ENTRY_CHANGE);
    }

    private boolean matches(CalendarNavContext context, CalendarContent content) {
        if (content == null)
            return false;

        CalendarKey key = content.getKey();
        return context.matches(
                key.getType(), key.getPeriod(), key.getRegion());
    }

    // ------------- OPERATE OBSERVERS ----------------- //

    public void addListener(CalendarModelListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CalendarModelListener listener) {
        listeners.remove(listener);
    }

    public void fireEvent(StreetCalendarModelEvent$Type type) {
        fireEventMessage(type, null);
    }

    public void fireEventMessage(StreetCalendarModelEvent$Type type, String message) {
        dispatchEvent(type, message);
    }

    /**
     * Use off the Swing thread is only logged in debug mode and is not blocked; listeners are then
     * called on the caller's thread.
     */
    private void dispatchEvent(StreetCalendarModelEvent$Type type, String message) {
        boolean b = SwingUtilities.isEventDispatchThread();
        if (!b && StringUtils.isDebug())
            StringUtils.logDebug("Street calendar model non-awt usage");

        StreetCalendarModelEvent event =
            new StreetCalendarModelEvent(
                this, type, message);
        for (Object listener : listeners)
            ((CalendarModelListener)listener).onModelChanged(event);

        // Repaints every component after each event, not just the calendar.
        ComponentUtils.repaintAll();
    }

    static void applyContentFor(CalendarModel model, CalendarContent content) {
        model.applyContent(content);
    }

    static void applyEntriesFor(CalendarModel model, CalendarEventList entries) {
        model.applyEntries(entries);
    }
}
