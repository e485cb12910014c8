/*
 * Immutable triple of calendar type, period and region that names one calendar page. The model
 * compares it against the keys of loaded content to decide whether that content fits what is
 * shown.
 */
package feature.calendars;

import feature.calendars.content.CalendarPeriod;
import feature.calendars.content.CalendarRegion;
import feature.calendars.content.CalendarType;

/**
 * Content context
 */
public class CalendarNavContext {
    private final CalendarPeriod period;
    private final CalendarType type;
    private final CalendarRegion region;

    public CalendarType getType() {
        return type;
    }

    public CalendarPeriod getPeriod() {
        return period;
    }

    public CalendarRegion getRegion() {
        return region;
    }

    /**
     * Constructor
     * @param type - type
     * @param period - period
     * @param region - region
     */
    public CalendarNavContext(CalendarType type, CalendarPeriod period, CalendarRegion region) {
        this.type = type;
        this.period = period;
        this.region = region;
    }

    /**
     * Check if content match the same page
     * @param type - type
     * @param period - period
     * @param region - region
     * @return true if match
     */
    public boolean matches(CalendarType type, CalendarPeriod period, CalendarRegion region) {
        // Compares by reference, so a field matches only when it is the identical object, such as
        // the same enum constant; two nulls also match.
        return
            (this.type == type) &&
            (this.period == period) &&
            (this.region == region)
            ;
    }

    /**
     * Combines the three fields with multiplier 31, with null counting as 0, so contexts that pass
     * matches always hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((period == null) ? 0 : period.hashCode());
        result = prime * result + ((region == null) ? 0 : region.hashCode());
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        // Any object that is not a CalendarNavContext is unequal; otherwise equality is the
        // reference comparison done by matches.
        if (obj instanceof CalendarNavContext) {
            if (this == obj)
                return true;
            CalendarNavContext another = (CalendarNavContext) obj;
            return matches(
                another.type, another.period, another.region
            );
        }

        return false;
    }

    // Today's economic events in any region, or today's US earnings
    public boolean isTodayUsEvents() {
        // For example, TODAY with EARNINGS and a region other than US gives false, while TODAY
        // with ECONOMIC_EVENTS gives true for any region.
        if (period != CalendarPeriod.TODAY)
            return false;

        CalendarType t = type;
        if (t == CalendarType.ECONOMIC_EVENTS)
            return true;

        if (t != CalendarType.EARNINGS)
            return false;

        return region == CalendarRegion.US;
    }
}
