package feature.calendars;

import feature.calendars.content.CalendarPeriod;
import feature.calendars.content.CalendarRegion;
import feature.calendars.content.CalendarType;

/**
 * The calendars the open actions show first: today's economic events and today's corporate
 * earnings, of the United States.
 */
public enum StreetCalendarDefaultContent {
    ECONOMICS_EVENT(CalendarType.ECONOMIC_EVENTS, CalendarPeriod.TODAY, CalendarRegion.US),
    CORPORATE_EARNINGS(CalendarType.EARNINGS, CalendarPeriod.TODAY, CalendarRegion.US);

    private final CalendarType type;
    private final CalendarPeriod period;
    private final CalendarRegion region;

    StreetCalendarDefaultContent(CalendarType type, CalendarPeriod period, CalendarRegion region) {
        this.type = type;
        this.period = period;
        this.region = region;
    }

    /** Fills the content with this calendar's type, period and region. */
    void applyToContent(StreetCalendarContent content) {
        content.setType(type);
        content.setPeriod(period);
        content.setRegion(region);
    }
}
