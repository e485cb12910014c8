package com.ib.chart.charting.axis;

import feature.lh.TradingCalendar;
import feature.lh.TradingSession;

import solleza.data.PeriodUnit;
import solleza.data.TradingDay;
import solleza.settings.MarketSettings;
import solleza.settings.TimePeriod;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;

import cybezo.settings.ChartWindowConfig;

import jutils.ChartLogWriter;
import jutils.DebugLog;
import jutils.ExtendedCalendar;
import jutils.StringUtils;
import jutils.TradingDayChecker;
import jutils.opt.OptionCache;

import com.ib.chart.data.DayOffsetProvider;
import com.ib.chart.data.NonTradingRanges;

import org.jfree.data.Range;

/**
 * Axis that contains the trading calendar and performs calculations involving trading periods.
 */
public class TradingCalendarAxis extends TimeAxis {
    /** One day in milliseconds. */
    private static final long DAY = 86400000L;
    /** One minute in milliseconds. */
    private static final long MINUTE = 60000L;

    /** Trading session events by originator name. */
    private final Map eventsByName = new HashMap();
    /** Approximatations by originator name and date of open. */
    private final Map approximationsByName = new HashMap();
    /** List of excluded times. */
    private final List excludedTimesCache = new ArrayList();
    /** Cache of trading time counts. */
    private final OptionCache cache = new OptionCache();
    /** The chart window configuration. */
    private final ChartWindowConfig config;
    /** Start of the most recently added open. */
    private long openStart = Long.MIN_VALUE;
    /** The calculated trading gap. */
    protected long tradingGap;
    /** Ranges built from the collected trading events. */
    private NonTradingRanges ranges;
    /** The current period's length in milliseconds. */
    private final long period;
    /** Whether to suppress non-trading times. */
    private final boolean suppressGaps;
    /** The interval in milliseconds. */
    private final long interval;
    /** Whether suppressed periods are aligned to period boundaries. */
    private final boolean alignToPeriod;
    /** All {@link TradingDay} from first to last, inclusive (sorted). */
    protected final Vector tradingDays = new Vector();

    /** Returns the period length in milliseconds. */
    protected long getPeriod() {
        return this.period;
    }

    /**
     * @param suppressGaps        Suppress non-trading periods
     * @param period              Current trading period
     * @param interval            Interval length
     * @param alignToPeriod       Align suppressed periods to period boundaries
     * @param config              The chart window configuration
     */
    public TradingCalendarAxis(boolean suppressGaps, final long period, final long interval, boolean alignToPeriod, final ChartWindowConfig config) {
        // Only an exactly daily period uses day resolution. Every other period, longer ones
        // included, uses minute resolution.
        super(period == DAY ? DAY : MINUTE);
        this.period = period;
        this.suppressGaps = suppressGaps;
        this.interval = interval;
        this.alignToPeriod = alignToPeriod;
        this.config = config;
    }

    /** Trading day at head, null if none. */
    public TradingDay getFirstDay() {
        return tradingDays.isEmpty() ? null : (TradingDay)tradingDays.firstElement();
    }

    /** Trading day at tail, null if none. */
    public TradingDay getLastDay() {
        return tradingDays.isEmpty() ? null : (TradingDay)tradingDays.lastElement();
    }

    /** Merges trading days and events from the source axis. */
    public void mergeFrom(TradingCalendarAxis source) {
        for (TradingDay day : (Vector<TradingDay>)source.tradingDays) {
            day = day.copy();
            // Copies are marked approximated so a later real open for the same date replaces their
            // events.
            day.setApproximated(true);
            final int index = Collections.binarySearch(tradingDays, day);
            tradingDays.add(index < 0 ? -index - 1 : index, day);
        }

        for (Iterator i = source.eventsByName.keySet().iterator(); i.hasNext();) {
            String name = (String)i.next();
            List sourceEvents = (List)source.eventsByName.get(name);
            // Event lists are copied because rebuildRanges sorts them in place, which must not
            // reorder the source's lists.
            eventsByName.put(name, new ArrayList(sourceEvents));
        }

        // Every event held after the merge, including ones already here, becomes removable as an
        // approximation.
        reapplyApproximations();
        setStart(source.getStart());
    }

    /** Merges trading days from the source axis and adds matching open and close events. */
    public void mergeApproximated(TradingCalendarAxis source, String name) {
        for (TradingDay day : (Vector<TradingDay>)source.tradingDays) {
            final TradingDay copy = new TradingDay(day.getDate());
            copy.setApproximated(true);
            tradingDays.add(copy);
            if (day.isTrading()) {
                // Only the date is copied. A trading day becomes one full-day span from its
                // midnight to the next midnight.
                addOpen(day.getDate(), day.getDate(), name, true);
                addClose(day.getDate() + DAY, name, true);
            }
        }
        setStart(getFirstDay().getDate());
    }

    /**
     * Replaces the approximations of the given name using the offset provider.
     */
    public void refineApproximation(final DayOffsetProvider offsetProvider, String name) {
        DebugLog.log(ChartLogWriter.DebugArea.TIMELINE, Level.FINER, getLogKey(), "Refining approximation", name, offsetProvider);
        if (tradingDays.isEmpty() || offsetProvider == null) {
            return;
        }

        // Existing approximations for this name are cleared first so re-refining does not
        // accumulate duplicate events.
        clearApproximations(name);
        final ExtendedCalendar cal = ExtendedCalendar.of(0L);
        for (TradingDay day : (Vector<TradingDay>)tradingDays) {
            if (day.isApproximated()) {
                cal.setTimeInMillis(day.getDate());
                final int weekday = cal.get(Calendar.DAY_OF_WEEK);
                // Each day's old approximation is cleared before the new sessions are added to it.
                day.clearApproximation();
                addApproximatedDay(day, name, offsetProvider.getCalendar(weekday), offsetProvider.getOffset(weekday));
            }
        }

        addAvailablePeriodToTail(name, offsetProvider);
        setStart(getFirstDay().getOpen());
    }

    /** Adds an approximated day with normalized offsets. */
    private void addApproximatedDay(TradingDay day, String name, TradingCalendar calendar, long offset) {
        if (calendar.isEmpty()) {
            return;
        }

        // Truncates the calendar's time to its UTC day start.
        final long startOfDay = calendar.getTime() - calendar.getTime() % DAY;
        final long dayStart = day.getDate();
        final Date date = new Date(dayStart);
        // Shifts session times from the calendar's day onto the target day, plus the provider's
        // offset. For example, calendar day 10*DAY, target day 12*DAY and offset 0 give norm =
        // 2*DAY, so a session at 10*DAY + 9h lands at 12*DAY + 9h.
        final long norm = dayStart - startOfDay + offset;

        DebugLog.log(ChartLogWriter.DebugArea.TIMELINE, Level.FINEST, hashCode()
                , "Adding approximated trading day", ExtendedCalendar.of(dayStart).formatDate()
                , offset, ExtendedCalendar.of(calendar.getTime()), calendar);
        for (int i = 0; i < calendar.getSessionCount(); i++) {
            final TradingSession session = calendar.getSession(i);

            long sessionStartTime = session.getStartTime() + norm;
            long sessionEndTime = session.getEndTime() + norm;
            // Daylight time is tested at the target day's start. When it applies, both session
            // edges move back by the zone's DST savings.
            final boolean dst = session.getTimeZone().inDaylightTime(date);
            if (dst) {
                sessionStartTime -= session.getTimeZone().getDSTSavings();
                sessionEndTime -= session.getTimeZone().getDSTSavings();
            }
            DebugLog.log(ChartLogWriter.DebugArea.TIMELINE, Level.FINEST, hashCode()
                    , "Adding approximated trading time based on"
                    , ExtendedCalendar.of(session.getStartTime())
                    , ExtendedCalendar.of(session.getEndTime())
                    , sessionStartTime, sessionEndTime, session.isLiquid(), dst);
            // All sessions are keyed to the day start, so every session of the day attaches to the
            // same TradingDay. The close that follows pairs with this open.
            addOpen(dayStart, sessionStartTime, name, true);
            addClose(sessionEndTime, name, true);
        }
    }

    /** Adds days to the head of the axis using an offset provider. */
    public void addAvailablePeriodToHead(final int days, final boolean closedOnly, final String name, final DayOffsetProvider offsetProvider) {
        final TradingDay firstDay = getFirstDay();
        DebugLog.log(ChartLogWriter.DebugArea.TIMELINE, Level.FINER, getLogKey(), "Adding available period to head", days, firstDay);
        int daysAdded = 0;
        boolean first = true;
        final ExtendedCalendar cal;
        if (firstDay == null) {
            final long now = ExtendedCalendar.now();
            // With no existing day, the walk starts at today's UTC midnight. The first pass below
            // does not step back, so today itself is tried.
            cal = ExtendedCalendar.of(now - now % DAY);
        }
        else {
            cal = ExtendedCalendar.of(firstDay.getDate());
        }

        while (daysAdded < days) {
            //without a first day, the first pass starts at today
            if (firstDay != null || !first) {
                cal.add(Calendar.DAY_OF_YEAR, -1);
            }
            final boolean added = addCalendarDay(cal, name, offsetProvider);
            // With closedOnly, only days reported as trading count toward the total, so more
            // calendar days may be walked than requested.
            if (added || !closedOnly) {
                daysAdded++;
            }
            first = false;
        }
        if (getFirstDay() == null) {
            DebugLog.log(ChartLogWriter.DebugArea.TIMELINE, Level.WARNING, getLogKey(), "Could not add available period", days);
            return;
        }
        
        //remove skipped non-trading day(s)
        while (getFirstDay() != null && !getFirstDay().isTrading()) {
            DebugLog.log(ChartLogWriter.DebugArea.TIMELINE, Level.FINEST, getLogKey()
                    , "Removing non-trading day from head", getFirstDay());
            tradingDays.remove(0);
        } 
        if (getFirstDay() == null) {
            return;
        }
        setStart(getFirstDay().getOpen());
    }

    /** Adds days to the tail of the axis using an offset provider. */
    public void addAvailablePeriodToTail(String name, final DayOffsetProvider offsetProvider) {
        final TradingDay tail = getLastDay();
        final TradingDay today = new TradingDay(ExtendedCalendar.now());
        DebugLog.log(ChartLogWriter.DebugArea.TIMELINE, Level.FINER, getLogKey(), "Adding available period to tail", tail, today);
        if (tail == null) {
            return;
        }
        final ExtendedCalendar cal = ExtendedCalendar.of(tail.getDate());
        // Walks forward one calendar day at a time until today's date. Non-trading days are added
        // too and then trimmed from the tail below.
        while (cal.getTimeInMillis() < today.getDate()) {
            cal.add(Calendar.DAY_OF_YEAR, 1);
            addCalendarDay(cal, name, offsetProvider);
        }
        while (getLastDay() != null && !getLastDay().isTrading()) {
            final TradingDay day = getLastDay();
            DebugLog.log(ChartLogWriter.DebugArea.TIMELINE, Level.FINEST, getLogKey(), "Removing non-trading day from tail", day);
            tradingDays.remove(tradingDays.size() - 1);
            // The approximation for that day is removed along with the day, so no events remain
            // for a day that is no longer listed.
            removeApproximation(name, day.getDate());
        } 
        if (getLastDay() == null) {
            return;
        }

        trimUnstartedTail(name);
    }

    /** Adds the number of trading days after the tail using an offset provider: the sessions still to come. */
    public void addComingPeriod(final int days, String name, final DayOffsetProvider offsetProvider) {
        final TradingDay tail = getLastDay();
        if (tail == null) {
            return;
        }
        final ExtendedCalendar cal = ExtendedCalendar.of(tail.getDate());
        for (int added = 0; added < days;) {
            cal.add(Calendar.DAY_OF_YEAR, 1);
            if (offsetProvider == null && cal.getTimeInMillis() > ExtendedCalendar.now() - DAY) {
                break;
            }
            if (addCalendarDay(cal, name, offsetProvider)) {
                added++;
            }
        }
    }

    /** Removes tail trading day when its approximated start is in the future. */
    private void trimUnstartedTail(String name) {
        final TradingDay last = getLastDay();
        // Trimming runs after the non-trading tail is removed, so it checks the last trading day.
        if (last.getOpen() > ExtendedCalendar.now()) {
            DebugLog.log(ChartLogWriter.DebugArea.TIMELINE, Level.FINEST, getLogKey(), "Removing trading day not yet started from tail", last);
            tradingDays.remove(tradingDays.size() - 1);
            removeApproximation(name, last.getDate());
        }
    }

    /** Adds a trading day from the given calendar. */
    private boolean addCalendarDay(ExtendedCalendar cal, String name, final DayOffsetProvider offsetProvider) {
        final long startOfDay = cal.getTimeInMillis();
        // Without a provider, days starting later than 24 hours before now are skipped and
        // reported as non-trading, so they do not count toward the days requested.
        if (startOfDay > ExtendedCalendar.now() - DAY && offsetProvider == null) {
            return false;
        }

        final TradingDay day = getOrCreateDay(startOfDay);
        day.setApproximated(true);

        final boolean tradingDay = TradingDayChecker.isTradingDay(cal);
        if (offsetProvider != null) {
            final int weekday = cal.get(Calendar.DAY_OF_WEEK);
            addApproximatedDay(day, name, offsetProvider.getCalendar(weekday), offsetProvider.getOffset(weekday));
        } else if (tradingDay) {
            addOpen(startOfDay, startOfDay, name, true);
            addClose(startOfDay + DAY, name, true);
        }
        // Returns the checker's result even when the provider supplied the sessions.
        return tradingDay;
    }

    /**
     * Inserts the specified trading day.
     * @param day the day to be inserted
     * @param index index returned from binary search
     */
    private void insertTradingDay(final TradingDay day, int index) {
        DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.FINER, getLogKey(), "Adding trading day", day);

        // Decodes the insertion point from Collections.binarySearch, which returns -(insertion
        // point) - 1 on a miss. For example, -1 gives 0 (new head) and -4 gives 3.
        index = -index - 1;
        if (index == 0) {
            if (tradingDays.size() != 0) {
                //fill in to head of days
                long firstDayStart = ((TradingDay)tradingDays.firstElement()).getDate();
                // Whole days between the new day and the current head. Filler days are added so
                // the list stays one entry per day. For example, a head at 10*DAY and a new day at
                // 7*DAY give a gap of 3, so days 9 and 8 are added before day 7.
                int gap = (int)((firstDayStart - day.getDate()) / DAY);
                for (int i = 1; i < gap; i++) {
                    tradingDays.add(0, new TradingDay(firstDayStart - i * DAY));
                }
            }
            tradingDays.add(0, day);

            //adhere to anchor
            final long anchor = (day.getOpen() != Long.MAX_VALUE) ? day.getOpen() : day.getDate();
            setStart(anchor);
        } else if (index > tradingDays.size() - 1) {
            //fill in to tail of days
            long lastDayStart = ((TradingDay)tradingDays.lastElement()).getDate();
            int gap = (int)((day.getDate() - lastDayStart) / DAY);
            for (int i = 1; i < gap; i++) {
                tradingDays.add(new TradingDay(lastDayStart + i * DAY));
            }
            tradingDays.add(day);
        } else {
            //fill in between days
            long previous = ((TradingDay)tradingDays.get(index - 1)).getDate();
            int gap = (int)((((TradingDay)tradingDays.get(index)).getDate() - previous) / DAY);
            for (int i = 1; i < gap; i++) {
                if (previous + i * DAY != day.getDate()) {
                    tradingDays.add(index + i - 1, new TradingDay(previous + i * DAY));
                } else {
                    tradingDays.add(index + i - 1, day);
                }
            }
        }
    }

    /**
     * Removes the day at head.
     */
    public void removeHead() {
        if (!tradingDays.isEmpty()) {
            tradingDays.remove(0);
        }
    }

    /**
     * Adds an opening trading time starting and ending at the given time.
     */
    public void openAt(final long time, String name) {
        openRange(time, time, name);
    }

    /**
     * Adds an opening trading time.
     * @param start start time in milliseconds
     * @param end end time in milliseconds
     * @see #addClose(long, String, boolean)
     */
    public void openRange(final long start, final long end, String name) {
        addOpen(start, end, name, false);
    }

    /**
     * Adds an opening trading time.
     * @param start start time in milliseconds
     * @param end end time in milliseconds
     * @param name unique name identifying the source of this opening trading time
     * @param approximate whether the event is approximated
     * @see #addClose(long, String, boolean)
     */
    public void addOpen(final long start, final long end, String name, boolean approximate) {
        final TradingDay day = getOrCreateDay(start);
        DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.FINER, getLogKey(), "Adding open", ExtendedCalendar.of(start).formatDate(), ExtendedCalendar.of(end), name, day);
        day.addOpen(name, end, approximate);
        if (day == getFirstDay() && day.getOpen() == end) {
            setStart(end);
        }

        // The next addClose pairs with this open and attaches to this open's day, not to the day
        // of the close time. Each open must therefore be added before its close.
        openStart = start;

        final TimeEvent event = new TimeEvent(start, end, true);
        // Approximated events are filed under (name, start) so they can later be removed as a
        // group. A real open for the same name and start drops any approximated events filed
        // there.
        if (approximate) {
            addApproximation(name, start, event);
            getOrCreateEvents(name).add(event);
            // Excluded times derive from day opens, so any added open makes the cache stale.
            excludedTimesCache.clear();   //invalidated
            return;
        } else {
            removeApproximation(name, start);
        }

        getOrCreateEvents(name).add(event);
        excludedTimesCache.clear();   //invalidated
    }

    /**
     * Adds a closing trading time for the last opening trading time.
     * @param end closing trading time in milliseconds
     * @param name unique name identifying the source of this closing trading time
     * @see #addOpen(long, long, String, boolean)
     */
    public void closeAt(final long end, String name) {
        addClose(end, name, false);
    }

    /**
     * Adds a closing trading time for the last opening trading time.
     * @param end closing trading time in milliseconds
     * @param name unique name identifying the source of this closing trading time
     * @param approximate whether the event is approximated
     * @see #addOpen(long, long, String, boolean)
     */
    public void addClose(final long end, String name, boolean approximate) {
        // A close with no prior open is anchored at its own time. The resulting event then spans
        // zero time.
        if (openStart == Long.MIN_VALUE) {
            DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.WARNING, getLogKey(), "Adding close without open");
            openStart = end;
        }

        // Used only for logging. On a daily axis it moves a midnight close back by 1 ms so it logs
        // on the day it closes.
        final long closeTime = isDailyPeriod() ? end - 1 : end;

        final TradingDay day = getOrCreateDay(openStart);
        DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.FINER, getLogKey(), "Adding close", ExtendedCalendar.of(closeTime), name, day);

        day.addClose(name, end, approximate);
        final TimeEvent event = new TimeEvent(openStart, end, false);
        if (approximate) {
            addApproximation(name, openStart, event);
        }
        getOrCreateEvents(name).add(event);
    }

    /** Registers all events of all names as approximations. */
    private void reapplyApproximations() {
        for (Iterator i = eventsByName.keySet().iterator(); i.hasNext();) {
            final String name = (String)i.next();
            final List events = (List)eventsByName.get(name);
            for (Iterator j = events.iterator(); j.hasNext();) {
                final TimeEvent event = (TimeEvent)j.next();
                addApproximation(name, event.getDate(), event);
            }
        }
    }

    /** Adds an approximated opening trading time at the given date. */
    private void addApproximation(String name, long date, final TimeEvent event) {
        Map byDate = (Map)approximationsByName.get(name);
        if (byDate == null) {
            byDate = new HashMap();
            approximationsByName.put(name, byDate);
        }
        List events = (List)byDate.get(date);
        if (events == null) {
            events = new ArrayList();
            byDate.put(date, events);
        }
        events.add(event);
    }

    /** Removes all approximation events for the given source name. */
    private void clearApproximations(String name) {
        Map byDate = (Map)approximationsByName.get(name);
        if (byDate != null) {
            // Keys are copied because removeApproximation removes entries from byDate during this
            // loop.
            final Set keys = new HashSet(byDate.keySet());
            for (Iterator i = keys.iterator(); i.hasNext();) {
                final Long dateOfOpen = (Long)i.next();
                removeApproximation(name, dateOfOpen.longValue());
            }
            approximationsByName.remove(name);
        }
    }

    /** Removes an approximation for the given date and source name. */
    private void removeApproximation(String name, long dateOfOpen) {
        Map byDate = (Map)approximationsByName.get(name);
        if (byDate == null) {
            return;
        }
        List events = (List)byDate.get(dateOfOpen);
        if (events == null) {
            return;
        }
        // Drops these events from the name's event list as well, so rebuilt ranges no longer
        // include them.
        getOrCreateEvents(name).removeAll(events);
        byDate.remove(dateOfOpen);
        DebugLog.log(ChartLogWriter.DebugArea.TIMELINE, Level.FINEST, "Removed approximate events", ExtendedCalendar.of(dateOfOpen).formatDate(), events);
    }

    /** Clears approximations within the lower and upper bound specified. */
    public void clearApproximationRange(final long lowerBound, final long upperBound) {
        DebugLog.log(ChartLogWriter.DebugArea.TIMELINE, Level.FINER, getLogKey(), "Clearing approximation"
                , ExtendedCalendar.of(lowerBound).formatDate(), ExtendedCalendar.of(upperBound).formatDate());

        for (Iterator i = approximationsByName.keySet().iterator(); i.hasNext();) {
            final String name = (String)i.next();
            // Steps by whole days from lowerBound. Only approximation keys landing exactly on
            // these steps are removed, so lowerBound must share their alignment. For example, with
            // keys at day starts, a lowerBound of 3*DAY + 1h matches none of them.
            for (long date = lowerBound; date <= upperBound; date += DAY) {
                removeApproximation(name, date);
            }
        }

        for (long date = lowerBound; date <= upperBound; date += DAY) {
            TradingDay day = findDay(date);
            if (day != null) {
                DebugLog.log(ChartLogWriter.DebugArea.TIMELINE, Level.FINEST, getLogKey(),
                        "Clearing approximation", day.hashCode(), day);
                day.clearApproximation();
            }
        }
    }

    /** Finds or creates the trading day for the given time and adds it if not found. */
    private TradingDay getOrCreateDay(final long time) {
        //Binary search for day containing time
        TradingDay day = new TradingDay(time);
        final int index = Collections.binarySearch(tradingDays, day);
        if (index >= 0) {
            return (TradingDay)tradingDays.get(index);
        }
        insertTradingDay(day, index);
        return day;
    }

    /** Finds the trading day for the given time. */
    public TradingDay findDay(final long time) {
        final TradingDay day = new TradingDay(time);
        final int index = Collections.binarySearch(tradingDays, day);
        if (index >= 0) {
            return (TradingDay)tradingDays.get(index);
        }
        return null;
    }

    /** Clears and refreshes status from collected data. */
    public void recalculate() {
        reset();
        rebuildRanges();
        applyGaps();
    }

    /**
     * Contains the trading offsets of the opens of all trading days.
     * @see #getTradingOffset(long)
     */
    public List getExcludedTimes() {
        if (excludedTimesCache.isEmpty()) {
            //Build cache
            for (Iterator i = tradingDays.iterator(); i.hasNext();) {
                final TradingDay day = (TradingDay)i.next();
                // Days with no open (Long.MAX_VALUE) contribute no excluded time.
                if (day.getOpen() == Long.MAX_VALUE) {
                    continue;
                }
                excludedTimesCache.add(getTradingOffset(day.getOpen()));
            }
        }
        return Collections.unmodifiableList(excludedTimesCache);
    }

    /**
     * Returns the offset against which the given time is to be compared, using knowledge of the trading gap
     * and the period length.
     * @param time the time to be adjusted for non-trading time
     */
    public long getTradingOffset(final long time) {
        long offset = 0;
        // The gap applies only to intraday axes and to times off midnight.
        if (isIntraday() && time % DAY != 0 && getTradingGap() > 0) {
            offset = getTradingGap();
        }
        // Moves back by the larger of the gap and the time past the period boundary. For example,
        // with a 5-minute period and no gap, DAY + 7min gives DAY + 5min. With a 10-minute gap it
        // gives DAY - 3min.
        return time - Math.max(offset, time % getPeriod());
    }

    /** Returns the open of the given day or of the nearest earlier day that has one. */
    public long floorTradingTime(long time) {
        TradingDay day = new TradingDay(time);
        int index = Collections.binarySearch(tradingDays, day);
        // Only a time matching a listed day is resolved. Any other time yields Long.MAX_VALUE.
        if (index < 0) {
            return Long.MAX_VALUE;
        }
        if (index >= tradingDays.size()) {
            return Long.MAX_VALUE;
        }
        day = (TradingDay)tradingDays.get(index);
        //step back over days without an open
        while (day.getOpen() == Long.MAX_VALUE && --index >= 0) {
            day = (TradingDay)tradingDays.get(index);
        }
        return day.getOpen();
    }

    /** Returns the close of the given day or of the nearest later day that has one. */
    public long ceilTradingTime(long time) {
        TradingDay day = new TradingDay(time);
        int index = Collections.binarySearch(tradingDays, day);
        if (index < 0) {
            return Long.MAX_VALUE;
        }
        if (index >= tradingDays.size()) {
            return Long.MAX_VALUE;
        }
        day = (TradingDay)tradingDays.get(index);
        //step forward over days without a close
        while (day.getClose() == Long.MAX_VALUE && ++index < tradingDays.size()) {
            day = (TradingDay)tradingDays.get(index);
        }
        return day.getClose();
    }

    /** Returns the upper bound of the range containing the value, or the value itself. */
    public long getSuppressedUpperBound(long value) {
        if (ranges == null) {
            return value;
        }
        final Range range = ranges.findRange(value);
        if (range == null) {
            return value;
        }
        // Range bounds are doubles, so they are rounded back to milliseconds.
        return Math.round(range.getUpperBound());
    }

    /** Returns the lower bound of the range containing the value, or the value itself. */
    public long getSuppressedLowerBound(long value) {
        if (ranges == null) {
            return value;
        }
        final Range range = ranges.findRange(value);
        if (range == null) {
            return value;
        }
        return Math.round(range.getLowerBound());
    }

    /** Rebuilds the ranges from the collected events. */
    private void rebuildRanges() {
        if (eventsByName.isEmpty()) {
            return;
        }

        // The clip span defaults to the first day's date through the last day's date plus a
        // minute, and is widened by every paired range.
        long start = getFirstDay() == null ? Long.MAX_VALUE : getFirstDay().getDate();
        long finish = getLastDay() == null ? Long.MIN_VALUE : getLastDay().getDate() + MINUTE;

        final NonTradingRanges collected = new NonTradingRanges();
        for (Iterator i = eventsByName.values().iterator(); i.hasNext();) {
            final List events = (List)i.next();

            //Sort events and pair each open with the following close
            Collections.sort(events);

            TimeEvent event, opened;
            for (Iterator j = events.iterator(); j.hasNext();) {
                // Pairing takes each open with the first close after it. Extra opens in between
                // are skipped, and a trailing open with no close is dropped.
                event = nextEdge(j, true);
                if (event == null) {
                    break;
                }

                opened = nextEdge(j, false);
                if (opened == null) {
                    //no closing to pair with
                    break;
                }

                collected.add(new Range(event.getTime(), opened.getTime()));
                start = Math.min(event.getTime(), start);
                finish = Math.max(opened.getTime(), finish);
            }
        }

        // With no days and no pairs, start stays above finish and the previous ranges are kept
        // unchanged.
        if (start < finish) {
            ranges = collected.clip(new Range(start, finish));
            DebugLog.log(ChartLogWriter.DebugArea.AXIS, Level.FINER, getLogKey(), "Non-trading periods"
                    , ExtendedCalendar.of(start), ExtendedCalendar.of(finish), ranges.size());
        } else {
            DebugLog.log(ChartLogWriter.DebugArea.AXIS, Level.INFO, getLogKey(), "No non-trading periods"
                    , ExtendedCalendar.of(start), ExtendedCalendar.of(finish));
        }
    }

    /** Returns the next edge from the given iterator with the given open status. */
    private TimeEvent nextEdge(Iterator i, boolean open) {
        while (i.hasNext()) {
            final TimeEvent event = (TimeEvent)i.next();
            if (event.isOpen() == open) {
                return event;
            }
        }
        return null;
    }

    /** Applies minor and major gaps over discontinuous times. */
    private void applyGaps() {
        if (ranges == null) {
            return;
        }

        final boolean dailyOrLonger = getPeriod() >= DAY;
        final boolean intraday = isIntraday();
        final long gap = getTradingGap();
        if (intraday) {
            DebugLog.log(ChartLogWriter.DebugArea.AXIS, Level.FINER, getLogKey(), "Applying trading day gap", gap);
        }
        for (Iterator i = ranges.iterator(); i.hasNext();) {
            final Range range = (Range)i.next();
            final long start = Math.round(range.getLowerBound());
            final long end = Math.round(range.getUpperBound());
            // Empty or inverted ranges are ignored.
            if (end <= start) {
                continue;
            }
            DebugLog.log(ChartLogWriter.DebugArea.AXIS, Level.FINER, getLogKey(), "Non-trading period", ExtendedCalendar.of(start), ExtendedCalendar.of(end));

            final boolean suppressNonTradingTime = suppressGaps;
            long segmentStart = start;
            long segmentEnd = end;

            if (suppressNonTradingTime) {
                if (dailyOrLonger) {
                    //Suppress non-trading days
                    for (long time = segmentStart; time < segmentEnd; time += DAY) {
                        DebugLog.log(ChartLogWriter.DebugArea.AXIS, Level.FINER, getLogKey(),
                                "Suppressing non-trading day", ExtendedCalendar.of(time).formatDate());
                        suppressDay(time);
                    }

                    continue;
                }

                if (alignToPeriod) {
                    //Do not align at midnight or if already aligned
                    if (segmentStart % DAY != 0) {
                        if (segmentStart % getPeriod() != 0) {
                            //Align segment's start to period start
                            segmentStart += getPeriod() - (segmentStart % getPeriod());
                        }
                    }
                    // Tests the unaligned end, which is the same value as segmentEnd at this
                    // point.
                    if (end % DAY != 0) {
                        segmentEnd -= segmentEnd % getPeriod();
                    }
                }
            }

            if (intraday) {
                // Keeps a gap of trading-gap width visible on each side of the suppressed span.
                segmentStart += gap;
                segmentEnd -= gap;
            }

            // One minute is left unsuppressed before the end.
            segmentEnd -= MINUTE;

            // Nothing is suppressed once the gap and minute trimming leave no length.
            if (segmentStart < segmentEnd) {
                DebugLog.log(ChartLogWriter.DebugArea.AXIS, Level.FINER, getLogKey(), "Suppressing non-trading period", ExtendedCalendar.of(segmentStart), ExtendedCalendar.of(segmentEnd));
                suppressPeriod(segmentStart, segmentEnd);
            }
        }
    }

    /** Refreshes status from collected data. */
    @Override
    protected void reset() {
        super.reset();
        // The trading-time cache is cleared here, so cached counts never outlive a reset.
        cache.clear();
        computeGap();
    }

    @Override
    public void destroy() {
        // Resets first so the cache and gap are cleared before the collections are emptied.
        reset();

        eventsByName.clear();
        tradingDays.clear();
        approximationsByName.clear();
        if (ranges != null) {
            ranges.dispose();
            // Nulling ranges makes tradingLength rebuild them on next use.
            ranges = null;
        }
        super.destroy();
    }

    /** Whether to consider this axis to contain intraday trading times. */
    public boolean isIntraday() {
        // Intraday means an interval longer than a day viewed with a period shorter than a day.
        return interval > DAY && getPeriod() < DAY;
    }

    /** The gap applied on each side of a non-trading period. */
    public long getTradingGap() {
        return this.tradingGap;
    }

    /** Computes the number of milliseconds for one side of the gap between two trading days. */
    private void computeGap() {
        // For example, with a 5-minute period and 2 gap periods the gap is 10 minutes. With 0 gap
        // periods it is 2.5 minutes when gaps are shown and 0 when they are suppressed.
        long halfGap = suppressGaps ? 0 : getPeriod() / 2;
        this.tradingGap = Math.max(getPeriod() * config.getGapPeriods(), halfGap);
    }

    /** Returns whether this axis' current period is daily. */
    public boolean isDailyPeriod() {
        return getPeriod() == DAY;
    }

    /** Sets the label on all trading days and recalculates. */
    public void setLabel(String label) {
        // A null or empty label leaves the days and the axis untouched.
        if (StringUtils.isEmpty(label)) {
            return;
        }
        for (Iterator i = tradingDays.iterator(); i.hasNext();) {
            final TradingDay day = (TradingDay)i.next();
            day.setLabel(label);
        }
        recalculate();
    }

    /** Returns the log key. */
    private Object getLogKey() {
        return hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        final int size = tradingDays.size();
        // Lists of more than four days are abbreviated to the first two and last two.
        if (size > 4) {
            builder.append(tradingDays.get(0) + " ");
            builder.append(tradingDays.get(1) + " ... ");
            builder.append(tradingDays.get(size - 2) + " ");
            builder.append(tradingDays.get(size - 1) + " ");
        }
        else {
            for (Iterator i = tradingDays.iterator(); i.hasNext();) {
                builder.append(i.next() + " ");
            }
        }
        if (builder.length() <= 0) {
            return "";
        }
        // Drops the trailing space.
        return builder.deleteCharAt(builder.length() - 1).toString();
    }
    
    public long getScaledLength(long start, long end) {
        return countTradingTime(start, end) * getScale();
    }

    public long addPeriod(TimePeriod period, long base, boolean move) {
        return subtractPeriod(this.calculationTypeOfPeriod(period), period.getLength(), base, move);
    }

    public BaseSuppressMgr.CalculationType calculationTypeOf(final PeriodUnit pu) {
        if (pu == PeriodUnit.TRADING) {
            return BaseSuppressMgr.CalculationType.TRADING;
        }
        else if (pu == PeriodUnit.DAYS) {
            return BaseSuppressMgr.CalculationType.DAYS;
        }
        else {
            return BaseSuppressMgr.CalculationType.CALENDAR;
        }
    }

    public BaseSuppressMgr.CalculationType calculationTypeOfPeriod(final TimePeriod period) {
        return this.calculationTypeOf(period.getUnit());
    }

    public long subtractPeriod(final BaseSuppressMgr.CalculationType calculationType, final long amount, final long currentCursor, final boolean preserveDayCompleteness) {
        long ret = Long.MAX_VALUE;
        switch (calculationType) {
            case TRADING: {
                // Steps back by the amount, then repeatedly extends back by the shortfall of
                // trading time. It stops once the amount is covered or the axis start is passed.
                // For example, if a 60-minute step covers only 40 trading minutes, ret moves 20
                // minutes further back.
                ret = currentCursor - amount;
                long daysDiff = 0;
                do {
                    daysDiff = amount - this.tradingLength(ret, currentCursor);
                    ret -= daysDiff;
                }
                while (daysDiff > 0 && ret >= getStart());
                return ret;
            }
            case DAYS: {
                int days = (int) (amount / PeriodUnit.DAYS.getMillis());
                // preserveDayCompleteness counts the cursor's own day as one of the days.
                ret = currentCursor - (preserveDayCompleteness ? days - 1 : days) * PeriodUnit.DAYS.getMillis();
                long startDay = ret - ret % DAY;
                // Each no-open day in the span pushes the start back one more day. The newly
                // covered days are then checked in turn. For example, 5 days back over a weekend
                // of two no-open days shifts 2 more days, then counts those 2.
                int consistency = this.countNonTradingDays(startDay, currentCursor);
                while (consistency > 0) {
                    final long previousStart = startDay;
                    final long shift = consistency * PeriodUnit.DAYS.getMillis();
                    startDay -= shift;
                    ret -= shift;
                    consistency = this.countNonTradingDays(startDay, previousStart);
                }
                // Clamped to the axis start. When keeping whole days, the result snaps to the open
                // at or before it.
                ret = Math.max(ret, getStart());
                return preserveDayCompleteness ? floorTradingTime(ret) : ret;
            }
            case CALENDAR:
                return currentCursor - amount;
            default:
                return ret;
        }
    }

    public long advancePeriod(final TimePeriod period, final long previous, final boolean preserveLatestDate) {
        long ret = Long.MAX_VALUE;
        if (period.getUnit() == PeriodUnit.TRADING) {
            ret = previous + period.getLength();
            long daysDiff = 0;
            final long lastTradingdate = getTradingEnd();
            do {
                // Mirrors subtractPeriod forward, stopping once past the end of the last day.
                daysDiff = this.tradingLength(previous, ret);
                daysDiff = period.getLength() - daysDiff;
                ret += daysDiff;
            }
            while (daysDiff > 0 && ret <= lastTradingdate);
            return ret;
        }
        if (period.getUnit() == PeriodUnit.DAYS) {
            int days = (int) (period.getLength() / PeriodUnit.DAYS.getMillis());
            days = (preserveLatestDate ? days - 1 : days);
            ret = previous + days * PeriodUnit.DAYS.getMillis();
            long startDay = previous;
            int consistency = this.countNonTradingDays(startDay, ret);
            while (consistency > 0) {
                // Only the days just added are rechecked on each pass.
                startDay = ret;
                ret += consistency * PeriodUnit.DAYS.getMillis();
                consistency = this.countNonTradingDays(startDay, ret);
            }
            if (preserveLatestDate) {
                ret = this.ceilTradingTime(ret);
            }
            return ret;
        }
        return previous + period.getLength();
    }

    public long measurePeriod(final BaseSuppressMgr.CalculationType calculationType, final long start, final long end, final boolean fullDate) {
        long ret = 0;
        // Measurement happens only when the later of start and the axis start lies before end.
        // Otherwise the result is 0.
        long max = Math.max(start, getStart());
        if (max < end) {
            switch (calculationType) {
                case TRADING: {
                    ret = this.tradingLength(start, end);
                    break;
                }
                case DAYS: {
                    long upBound = end;
                    if (fullDate) {
                        // fullDate truncates both bounds to UTC midnight, so partial days are
                        // dropped.
                        max -= max % DAY;
                        upBound -= upBound % DAY;
                    }
                    // Result in milliseconds. Each no-open day in the span removes one DAY. For
                    // example, a 5-day span with 2 such days gives 3*DAY.
                    ret = upBound - max - this.countNonTradingDays(max, upBound - 1) * DAY;
                    break;
                }
                case CALENDAR: {
                    ret = end - start;
                    break;
                }
                default:
                    break;
            }
        }
        return ret;
    }

    @Override
    public long countTradingTime(final long start, final long end) {
        if (end < start) {
            return 0;
        }
        if (this.isAfterSuppressionStart(start)) {
            // The cache is keyed by end alone. This holds only because it is used just when start
            // equals the axis start.
            return (Long) this.cache.get(end, new SuperBoundCallable(this, start, end));
        }
        return super.countTradingTime(start, end);
    }

    public long tradingLength(final long start, final long end) {
        long ret = start;
        if (ret == end) {
            return 0;
        }
        if (ranges == null) {
            this.rebuildRanges();
        }

        long st = start;
        long en = end;

        // Time before the axis start does not count.
        if (st < getStart()) {
            st = getStart();
            DebugLog.log(ChartLogWriter.DebugArea.TIMELINE, Level.FINEST, getLogKey()
                    , "Trading length: adjusted start", start, st);
        }

        if (getLastDay() != null) {
            final long lastDate = getTradingEnd();
            // Time after the end of the last day does not count.
            if (en > lastDate) {
                en = lastDate;
                DebugLog.log(ChartLogWriter.DebugArea.TIMELINE, Level.FINEST, getLogKey()
                        , "Trading length: adjusted end", end, en);
            }
        }
        if (en <= st) {
            return 0;
        }
        ret = en - st;
        if (this.ranges != null) {
            long sumIntervals = 0;
            for (final Object ti : this.ranges) {
                final Range range = (Range) ti;
                if (range.intersects((double) st, (double) en)) {
                    final long min = Math.max(st, Math.round(range.getLowerBound()));
                    final long max = Math.min(en, Math.round(range.getUpperBound()));
                    sumIntervals += max - min;
                }
                // Stops at the first range starting after en. This relies on the ranges iterating
                // in ascending lower-bound order.
                if (range.getLowerBound() > en) {
                    break;
                }
            }
            ret -= sumIntervals;
        }

        return ret;
    }

    private long getTradingEnd() {
        // Returns 0 when there are no days.
        return this.getLastDay() == null ? 0 : this.getLastDay().getDate() + DAY;
    }

    private boolean isAfterSuppressionStart(final long start) {
        // The cache is used only for intervals of at least the minimum cached interval.
        if (interval >= MarketSettings.MIN_CACHED_INTERVAL.getDuration()) {
            return getStart() == start;
        }
        return false;
    }

    /** Counts the days from start (inclusive) to end (exclusive) that have no open. */
    public int countNonTradingDays(long start, long end) {
        int sum = 0;
        for (final Object o : this.tradingDays) {
            final TradingDay day = (TradingDay) o;
            if (start <= day.getDate() && day.getDate() < end && day.getOpen() == Long.MAX_VALUE) {
                ++sum;
                continue;
            }
            // Days are sorted, so the loop can stop once past end. A day exactly at end is neither
            // counted nor stops the loop.
            if (end < day.getDate()) {
                break;
            }
        }
        return sum;
    }

    private List getOrCreateEvents(String name) {
        List events = (List)eventsByName.get(name);
        if (events == null) {
            events = new ArrayList();
            eventsByName.put(name, events);
        }
        return events;
    }

    /** Counts trading time of the given axis without using its cache. */
    static long countUncached(TradingCalendarAxis axis, long start, long end) {
        // Calls TimeAxis's count directly, skipping this class's cache lookup.
        return axis.superCountTradingTime(start, end);
    }

    private long superCountTradingTime(long start, long end) {
        return super.countTradingTime(start, end);
    }
}
