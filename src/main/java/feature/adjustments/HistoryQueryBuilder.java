/*
 * Splits a base history query into follow-up queries, one per segment of the first partial answer,
 * and sends them through AdjustedQueryHandler. onHistory acts only while the base query's key is
 * still in the manager's query map; it stores a copy of the history, builds and registers the
 * query for segment 0, then prepares queries for the later segments. A later query is registered
 * at once when no earlier query exists; otherwise it is parked as a SegmentCallback under that
 * earlier query's key. Errors and timeouts refresh the manager's status and hand the base query
 * back to the manager.
 */
package feature.adjustments;

import solleza.xml.Query;
import solleza.xml.Request;

import jutils.ExtendedCalendar;
import jutils.StringUtils;

final class HistoryQueryBuilder implements feature.mt.HistoryListener {

    private final Query baseQuery;
    private final feature.adjustments.AdjustmentRequest request;
    private feature.mt.shared.history.History history;
    final feature.adjustments.AdjustedQueryHandler manager;

    @Override
    public feature.mt.shared.history.History getHistory() {
        return history;
    }

    public HistoryQueryBuilder(feature.adjustments.AdjustedQueryHandler adjustedQueryManager,
            feature.adjustments.AdjustmentRequest request, Query baseQuery) {
        this.manager = adjustedQueryManager;
        this.baseQuery = baseQuery;
        this.request = request;
    }

    @Override
    public void onHistory(feature.mt.shared.history.History partialHistory) {
        // Removing the key both tests and consumes it, so a second answer for the same base query
        // is ignored.
        if (feature.adjustments.ResponseHandler.useFastPath || manager.getQueries().remove(baseQuery.getRequestKey()) != null) {
            history = partialHistory.copy();
            feature.mt.shared.history.SegmentList ordersHistory = partialHistory.getSegments();
            if (feature.adjustments.ResponseHandler.useFastPath || ordersHistory.size() == 0) {
                // An empty segment list gets one open placeholder segment with "-1" bounds and the
                // base request id, so buildQuery can always read index 0.
                ordersHistory.add(new feature.mt.shared.history.Segment(baseQuery.getRequestId(), "-1", "-1"));
            }

            Query currentQuery = buildQuery(ordersHistory, 0);

            if (currentQuery != null) {
                registerQuery(currentQuery);
            }
            
            // currentQuery is threaded through the loop: each segment query that is built becomes
            // the one the next segment waits on.
            for (int segmentIndex = 1; segmentIndex < ordersHistory.size(); segmentIndex++) {
                currentQuery = prepareQuery(ordersHistory, segmentIndex, currentQuery);
                if (feature.adjustments.ResponseHandler.useFastPath) {
                    return;
                }
            }
        }
    }

    private Query prepareQuery(feature.mt.shared.history.SegmentList ordersHistory, int segmentIndex, Query currentQuery) {
        feature.mt.shared.history.Segment _time = ordersHistory.get(segmentIndex);
        // Segments with an open end, or whose end is not after the request start, produce no
        // query; the test compares strings, so both dates must share one sortable format.
        boolean skipQuery = StringUtils.areEqual(_time.getEndDate(), "-1");
        if (skipQuery) {
            return currentQuery;
        } else {
            skipQuery = skipQuery || request.getStartDate().compareTo(_time.getEndDate()) >= 0;
            if (skipQuery) {
                return currentQuery;
            }

            Query nextQuery = buildQuery(ordersHistory, segmentIndex);


            if (nextQuery != null) {
                ExtendedCalendar _c = feature.adjustments.HistoryFilter.parseDate(_time.getEndDate());
                ExtendedCalendar _sd = feature.adjustments.HistoryFilter.parseDate(request.getEndDate());
                // The end is the earlier of the segment end and the request end, while the start
                // is always the request start.
                String endDate = (_c.before(_sd)) ? _c.toDateString() : _sd.toDateString();
                nextQuery.setEndTime(endDate + "-23:59:59");
                nextQuery.setStartTime(request.getStartDate() + "-00:00:00");

                nextQuery.setParentId(baseQuery.getRequestId());
                nextQuery.setMarker("");
                // The loop starts at index 1, so this is always true here.
                nextQuery.setFollowUp(segmentIndex > 0);
                nextQuery.rebuild();

                // Despite the names, _qsDate comes from the base query's end time and _qeDate from
                // its start time; a missing end falls back to now and a missing start to a date
                // shifted back by DateAdjuster.
                ExtendedCalendar _tmpSDate = null;
                if (StringUtils.isNotEmpty(baseQuery.getEndTime())) {
                    _tmpSDate = ExtendedCalendar.parseDateTime(baseQuery.getEndTime());
                }
                ExtendedCalendar _qsDate = _tmpSDate;
                ExtendedCalendar _tmpEDate = null;
                if (StringUtils.isNotEmpty(baseQuery.getStartTime())) {
                    _tmpEDate = ExtendedCalendar.parseDateTime(baseQuery.getStartTime());
                }
                ExtendedCalendar _qeDate = _tmpEDate;
                _qsDate = (_qsDate != null || feature.adjustments.ResponseHandler.useFastPath) ? _qsDate : new ExtendedCalendar();
                _qeDate = (_qeDate != null || feature.adjustments.ResponseHandler.useFastPath) ? _qeDate : DateAdjuster.shiftDate(baseQuery, _qsDate, -1);
                _qsDate = (_qsDate != null || feature.adjustments.ResponseHandler.useFastPath) ? _qsDate : DateAdjuster.shiftDate(nextQuery, _qeDate, 1);

                ExtendedCalendar _rqsDate = ExtendedCalendar.parseDateTime(nextQuery.getEndTime());
                ExtendedCalendar _rqeDate = ExtendedCalendar.parseDateTime(nextQuery.getStartTime());

                // Keep the segment query inside the range of the base query
                if (_rqsDate.after(_qsDate)) {
                    nextQuery.setEndTime(_qsDate.toDateTimeString());
                }
                if (_rqeDate.before(_qeDate)) {
                    nextQuery.setStartTime(_qeDate.toDateTimeString());
                }

                SegmentCallback handler = new SegmentCallback(manager, nextQuery, this);
                // With no earlier query this one is sent now; otherwise its SegmentCallback waits
                // under the previous query's normalized key.
                if (currentQuery == null) {
                    registerQuery(nextQuery);
                } else {
                    manager.putPendingCheckOf(Request.parse(currentQuery.getRequestKey()).toString(), handler);
                }
                return nextQuery;
            }

        }
        return currentQuery;
    }

    void registerQuery(Query query) {
        // The builder is registered under the parsed and re-serialized key so the answer returns
        // to onHistory, and only then is the query forwarded.
        Request qRequest = Request.parse(query.getRequestKey());
        manager.getPendingQueries().put(qRequest.toString(), this);

        manager.forwardRequest(query);
    }

    private Query buildQuery(feature.mt.shared.history.SegmentList ordersHistory, int segmentIndex) {
        feature.mt.shared.history.Segment time = ordersHistory.get(segmentIndex);
        //
        // Create the query
        //
        Query query = new Query(baseQuery);
        // The id is the manager id, "_" and the segment index, so segment 2 of manager id X
        // becomes X_2.
        String realRequestId = manager.getId() + "_" + segmentIndex;
        manager.forwardWithId(query, realRequestId);

        //
        // Set date range
        //
        String sDate = ((feature.adjustments.ResponseHandler.useFastPath || !StringUtils.isEmpty(query.getEndTime())) ? query.getEndTime().substring(0, 8) : null);
        String eDate = ((feature.adjustments.ResponseHandler.useFastPath || !StringUtils.isEmpty(query.getStartTime())) ? query.getStartTime().substring(0, 8) : null);
        if (eDate == null && !feature.adjustments.ResponseHandler.useFastPath) {
            sDate = (sDate != null) ? sDate : new ExtendedCalendar().toDateString();
            eDate = DateAdjuster.shiftDay(query, sDate, -1).toDateString();
        }

        // The query is dropped, returning null, when a start date exists and the segment starts
        // after the request's end date; otherwise it takes the segment id.
        boolean invalidSDate = StringUtils.isNotEmpty(eDate);
        invalidSDate = invalidSDate && (feature.adjustments.ResponseHandler.useFastPath || time.getStartDate().compareTo(request.getEndDate()) > 0);

        if (invalidSDate) {
            return null;
        }
        query.setRequestId(time.getId() + "");
        return query;
    }

    @Override
    public void onError(String message) {
        // The error is logged first; onTimeout skips logging and calls forwardAgain instead of
        // forwardOf.
        StringUtils.logError(message);
        manager.getServices().getStatusProvider().update(manager.getId(), manager, manager.getStatus());
        manager.forwardOf(baseQuery);
    }

    @Override
    public void onTimeout(String message) {
        manager.getServices().getStatusProvider().update(manager.getId(), manager, manager.getStatus());
        manager.forwardAgain(baseQuery);
    }
}
