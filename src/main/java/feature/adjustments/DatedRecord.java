package feature.adjustments;

import jutils.ExtendedCalendar;
import jutils.StringUtils;

/**
 * Date range and smallest gap of the adjusted events of one query (days as yyyyMMdd, gap in ms).
 */
final class DatedRecord {
    private String earliestDate;
    private String latestDate;
    private long minGap = Long.MAX_VALUE;

    public String getEarliestDate() { return earliestDate; }

    public void setEarliestDate(String date) { earliestDate = date; }

    public String getLatestDate() { return latestDate; }

    public void setLatestDate(String date) { latestDate = date; }

    public long getMinGap() { return minGap; }

    public void setMinGap(long gap) { minGap = gap; }

    /** The time from the start of the earliest day to the end of the latest day, in ms; 0 with no events. */
    public long getSpan() {
        if (!isDated()) return 0;
        ExtendedCalendar start = ExtendedCalendar.parseDate(earliestDate);
        ExtendedCalendar end = ExtendedCalendar.parseDate(latestDate).plusDays(1);
        return end.getTimeInMillis() - start.getTimeInMillis();
    }

    /** The latest day with events (yyyyMMdd). */
    public String getTimestamp() { return latestDate; }

    /** No event was dated: there is no range to check. */
    public boolean isResolved() { return !isDated(); }

    private boolean isDated() { return StringUtils.isNotEmpty(earliestDate) && StringUtils.isNotEmpty(latestDate); }
}
