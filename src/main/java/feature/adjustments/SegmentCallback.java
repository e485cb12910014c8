/*
 * Holds a prepared segment query until a record arrives that lets it be sent. tryAccept compares
 * the record's span with the time from the query end to the last second of the record's day, after
 * both dates pass through TradingDayChecker.adjust. When the span fits, it registers the query
 * through its owning HistoryQueryBuilder.
 */
package feature.adjustments;

import solleza.xml.Query;

import java.util.Calendar;

import jutils.ExtendedCalendar;
import jutils.TradingDayChecker;

final class SegmentCallback {

    private final Query query;
    private final feature.adjustments.HistoryQueryBuilder owner;
    final feature.adjustments.AdjustedQueryHandler manager;

    SegmentCallback(feature.adjustments.AdjustedQueryHandler adjustedQueryManager, Query query, feature.adjustments.HistoryQueryBuilder owner) {
        this.manager = adjustedQueryManager;
        this.query = query;
        this.owner = owner;
    }

    /**
     * Registers the query when the record's span is at most twice the time
     * between the query end and the end of the record's day.
     */
    public boolean tryAccept(DatedRecord rec, String id) {
        ExtendedCalendar _qsDate = ExtendedCalendar.parseDate(query.getEndTime());
        ExtendedCalendar _qeDate = ExtendedCalendar.parseDate(rec.getTimestamp().substring(0, 8));
        TradingDayChecker.adjust(_qsDate);
        TradingDayChecker.adjust(_qeDate);
        // Next day minus one second gives 23:59:59 of the record's day. Example: if both dates
        // parse to midnight and adjust leaves them unchanged, a record one day after the query end
        // gives a diff of 172,799,000 ms and accepts spans up to 345,598,000.
        _qeDate = _qeDate.plusDays(1);
        _qeDate.add(Calendar.SECOND, -1);

        long diff = _qeDate.getTimeInMillis() - _qsDate.getTimeInMillis();
        boolean withinRange = (rec.getSpan() <= diff * 2);
        if (!feature.adjustments.ResponseHandler.useFastPath && withinRange) {
            // The reference id is set before registration so the query carries it when forwarded.
            query.setReferenceId(id);
            owner.registerQuery(query);
        }
        // Reports the range test even when the query was not registered.
        return withinRange;
    }
}
