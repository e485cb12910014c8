/*
 * Persisted state of a calendar window: the type, period and region it shows. store copies them
 * from the tab's current navigation context, and restore reopens a tab through the window factory.
 * clear empties all three fields; a null type marks the content as empty.
 */
package feature.calendars;

import feature.calendars.content.CalendarPeriod;
import feature.calendars.content.CalendarRegion;
import feature.calendars.content.CalendarType;
import feature.disaster.Recoverable;

import jclient.ClientConfig;

import belvalio.AbstractContent;

import trader.tab.TabWindow;
import trader.tab.Tabable;

/**
 * Street Calendar window content
 */
public class StreetCalendarContent extends AbstractContent implements Recoverable {
    private CalendarType m_type;
    private CalendarPeriod m_period;
    private CalendarRegion m_region;

    public CalendarType getType() {
        return m_type;
    }

    public CalendarPeriod getPeriod() {
        return m_period;
    }

    public CalendarRegion getRegion() {
        return m_region;
    }

    void setType(CalendarType type) {
        m_type = type;
    }

    void setPeriod(CalendarPeriod period) {
        m_period = period;
    }

    void setRegion(CalendarRegion region) {
        m_region = region;
    }

    /**
     * Create street calendar content with default values
     * @param content - default content
     * @return content
     */
    public static StreetCalendarContent fromDefault(StreetCalendarDefaultContent content) {
        StreetCalendarContent rc = new StreetCalendarContent();
        // The default content fills in the fields of the new instance.
        content.applyToContent(rc);
        return rc;
    }

    @Override
    public void clear() {
        m_type = null;
        m_period = null;
        m_region = null;
    }

    @Override
    public boolean isIgnored() {
        boolean readOnly = ClientConfig.getInstance().isReadOnly();
        // A read-only client, or content with no type such as after clear, is skipped.
        return readOnly || (m_type == null);
    }

    @Override
    public void restore(ClientConfig cfg, TabWindow w) {
        // Nothing is reopened when no type was stored.
        if (m_type != null)
            cfg.getFeatures().getStreetCalendarWindowFactory().initTab(
                w, this);
    }

    @Override
    public void store(Tabable view) {
        // The cast requires the stored view to be a StreetCalendarTab; any other Tabable throws
        // ClassCastException.
        StreetCalendarTab calendarView = (StreetCalendarTab) view;
        CalendarNavContext nav = calendarView.getFrameData().getNavContext();
        m_period = nav.getPeriod();
        m_region = nav.getRegion();
        m_type = nav.getType();
    }
}
