/*
 * Plans graph data requests so that a graph is not requested again while its data is still
 * outstanding, on the paths taken when the static stateToggle is zero. requestGraph wraps each
 * request in a CachedQuery. planQueries reads the graph's GraphCache flags and chooses one of four
 * actions: send a request, send or reuse a longer pre-query, serve the query from cache later on
 * the Swing thread, or leave it waiting. applyPlan then updates waitingQueries. When data returns
 * or fails, markReturned sets the flags, releaseWaiting serves the queries parked behind the
 * longest pre-query, and replanWaiting plans the remaining waiting queries again. queryRange works
 * on a copy of the cache until onEndAllPendingQuery or reset restores the original.
 */
package cybezo.data.cache;

import com.ib.support.indicator.SourceInfo;

import solleza.QueryCacheContext;
import solleza.PlainTitlePanel;
import solleza.QueryCache;
import solleza.data.DataReturn;
import solleza.data.GraphLeg;
import solleza.indicator.IndicatorChecks;
import solleza.settings.SettingsMode;
import solleza.xml.QueryMode;
import solleza.xml.Query;
import solleza.xml.Request;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;

import javax.swing.SwingUtilities;

import jfix.FieldSet;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsGraphSettings;

import jutils.ChartLogWriter;
import jutils.DebugLog;
import jutils.ExtendedCalendar;

import twslaunch.jutils.DebugFlags;

/**
 * Subclass of {@link QueryCache} tracking if the same graph has been queried or returned,
 * so that no duplicate request is sent while its data is still outstanding.
 */
public class GraphQueryCache extends QueryCache {
    /**
     * Source of per-graph GraphCache state. During queryRange it is a reset copy, and the original
     * is held in savedCache.
     */
    private PermissionCheckTask cache;
    /**
     * CachedQuery entries still waiting for data. No two share a settings id, because applyPlan
     * checks contains, which compares ids.
     */
    private final List waitingQueries = new ArrayList();
    /**
     * Maps the request id of each current longest pre-query to the CacheKey it serves.
     * releaseWaiting uses it to find the waiters when that request returns.
     */
    private final Map longestPreQueries = new HashMap();
    /**
     * Maps a CacheKey to the CachedQuery entries that will be served when that key's pre-query
     * returns.
     */
    private final Map waitingForPreQuery = new HashMap();
    /**
     * Maps a CacheKey (graph cache identity plus start date) to its current longest PreQueryEntry.
     */
    private final Map preQueries = new HashMap();
    private PermissionCheckTask savedCache;
    /**
     * Set when a query finds its graph's earlier request failed. requestGraph then calls
     * schedulePendingCheck and clears it.
     */
    private boolean hasPendingRequest;
    /**
     * A static field, so one value is shared by every instance and read by CachedQuery, CacheKey
     * and GraphCache. Zero selects the branches described in these comments. logRemainingQueries
     * increments it when DebugFlags.toggle is set.
     */
    public static int stateToggle;

    /**
     * Also counts the local waiting queries, so fillGaps and queryRange stay blocked until those
     * are resolved too.
     */
    @Override
    public boolean hasPendingQueries() {
        int tmp = stateToggle;
        boolean super_has = super.hasPendingQueries();
        return tmp == 0 ? (super_has || !waitingQueries.isEmpty()) : super_has;
    }

    public void setCache(PermissionCheckTask cache) {
        this.cache = cache;
    }

    public GraphQueryCache(PlainTitlePanel iFlowInfo1, QueryCacheContext context, PermissionCheckTask cache) {
        super(iFlowInfo1, context);
        this.cache = cache;
    }

    /**
     * The first Date argument becomes the CachedQuery's start date and the second its end date.
     * The plan is applied before the pending check, so waitingQueries is already up to date when
     * schedulePendingCheck runs.
     */
    @Override
    protected void requestGraph(TwsGraphSettings settings, Vector queries_in, Date requestBeforeDate, Date startDate,
            long deltaTime) {
        QueryPlan plan = planQueries(new CachedQuery(settings, requestBeforeDate, startDate, deltaTime), queries_in);
        applyPlan(plan);
        if (stateToggle == 0) {
            if (!hasPendingRequest) {
                return;
            }
            schedulePendingCheck();
        }
        hasPendingRequest = false;
    }

    /**
     * Returns a QueryPlan of (queued, handled). Queries in the first list stay in waitingQueries,
     * and those in the second are taken off it. If the graph is unknown, the request is sent
     * directly. If it was already requested and force is off, the query is handled after a
     * failure, handled after a return (served from cache or tied to a pre-query), or kept waiting.
     * Otherwise a first request with offset 0 is sent. Except when the graph is unknown, the graph
     * is marked fetched.
     */
    private QueryPlan planQueries(CachedQuery cq, Vector queries_in) {
        int tmp = stateToggle;
        TwsGraphSettings settings = cq.getSettings();
        long deltaTime = cq.getOffset();
        DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINE, this, new Object[] { "Creating cached query", cq,
                settings.getDescription() });
        // May return null for a graph the cache does not know. That case is handled first, because
        // the later flag reads need a non-null entry.
        GraphCache cache0 = cache.getGraphCache(settings);
        List finalQueries = new ArrayList();
        List waiting = new ArrayList();
        if (tmp == 0) {
            // Graph unknown to the cache: request it directly
            if (cache0 == null) {
                DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.WARNING, "Graph not found in cache", new Object[] {
                        settings.getDescription(), cache });
                // Sends the request with the query's own dates and offset. No GraphCache exists to
                // mark fetched, so a later call for this graph takes the same path again.
                super.queueRequest(settings, queries_in, cq
                        .getStartDate(), cq.getEndDate(), deltaTime);
                waiting.add(cq);
                if (tmp == 0) {
                    return new QueryPlan(finalQueries, waiting);
                }
            }
        }
        // True once any earlier plan sent a request for this graph, whether or not its data has
        // come back.
        boolean outstanding = cache0.getFetched();
        if (tmp == 0) {
            if (outstanding && !settings.isForceRequest()) {
                DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINER, this, new Object[] {
                        "Already queried", settings.getDescription(), Long.valueOf(deltaTime), cache0 });
                // Did the earlier request fail?
                boolean data_present = cache0.getFailed();
                // The labelled block lets each case jump to the shared return below with its lists
                // filled.
                checkDataPresence: {
                    if (tmp == 0) {
                        if (data_present) {
                            waiting.add(cq);
                            hasPendingRequest = true;
                            if (tmp == 0) {
                                return new QueryPlan(finalQueries, waiting);
                            }
                        }
                        // Do we have data from an older query?
                        data_present = cache0.getReturned();
                    }
                    if (tmp == 0) {
                        if (data_present) {
                            previousDataChecks: {
                                // Initial query or no start date: take the data from the cache
                                if (deltaTime == 0 || cq.getStartDate() == null) {
                                    // With no offset or no start date, the whole answer is already
                                    // in the cache. The graph is replayed with the offset of the
                                    // last delivery.
                                    runLater(settings, cache0.getLastUpdate());
                                    break previousDataChecks;
                                }
                                // Keys on the cache object's identity and the start date, so
                                // pre-queries for the same graph and start share one entry and one
                                // waiting list.
                                CacheKey key = new CacheKey(cache0, cq.getStartDate());
                                // Yields an entry only if its Query is still in queries_in. In
                                // replanWaiting, queries_in starts empty, so only pre-queries made
                                // earlier in the same pass are found there.
                                PreQueryEntry preQuery = findPreQuery(key, queries_in);
                                if (preQuery != null && preQuery.getExtraTime() >= deltaTime) {
                                    // We don't start a new prequery, because the previous
                                    // one has a longer offset and will return
                                    // our data too
                                    DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINER, this,
                                            new Object[] { "Waiting for longer pre-query",
                                                    Long.valueOf(preQuery.getExtraTime()), Long.valueOf(deltaTime) });
                                    getWaitingList(key).add(cq);
                                    break previousDataChecks;
                                }
                                // Example: an existing entry with offset 300 and a new query with
                                // offset 600. The 300 query is pulled from queries_in and from
                                // longestPreQueries, and its CachedQuery waits for the new 600
                                // pre-query.
                                if (preQuery != null) {
                                    // The previous shorter pre-query is replaced,
                                    // its query waits for the new one
                                    longestPreQueries.remove(preQuery.getQuery().getRequestId());
                                    queries_in.remove(preQuery.getQuery());
                                    getWaitingList(key)
                                            .add(preQuery.getCachedQuery());
                                    DebugLog.log(
                                            ChartLogWriter.DebugArea.QUERY,
                                            Level.FINER,
                                            this,
                                            new Object[] { "Removing previous longest pre-query",
                                                    preQuery.getQuery().getRequestId(), Long.valueOf(preQuery.getExtraTime()) });
                                }
                                // Create the new prequery:
                                createPreQuery(cq, queries_in);
                                // Takes the last element of queries_in as the Query createPreQuery
                                // just added, so nothing may be appended between those two calls.
                                Query query = (Query) queries_in
                                        .lastElement();
                                PreQueryEntry newPreQuery = new PreQueryEntry(cq, query, deltaTime);
                                preQueries.put(key, newPreQuery);
                                // Registers the request id so that releaseWaiting can find this
                                // key when the pre-query's data returns.
                                longestPreQueries.put(query.getRequestId(), key);
                                DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINER, this,
                                        new Object[] { "Set new longest pre-query",
                                                newPreQuery.getQuery().getRequestId(), Long.valueOf(newPreQuery.getExtraTime()) });
                            }
                            // The query is now served from cache or tied to a pre-query, so it
                            // leaves waitingQueries.
                            waiting.add(cq);
                            if (tmp == 0) {
                                break checkDataPresence;
                            }
                        }
                        // Data was requested but has not returned yet, so the query stays in
                        // waitingQueries. replanWaiting looks at it again after the next return or
                        // error.
                        finalQueries.add(cq);
                        if (tmp == 0) {
                            break checkDataPresence;
                        }
                    }
                    if (tmp == 0) {
                        break checkDataPresence;
                    }
                }
                if (tmp == 0) {
                    return new QueryPlan(finalQueries, waiting);
                }
            }
            // Perform the initial request
            DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINER, this, new Object[] {
                    "First request", settings.getDescription(), Long.valueOf(deltaTime), cache0, cache });
            // The first request always uses offset 0, whatever deltaTime is. Example: a query with
            // deltaTime 300 sends offset 0 now, stays waiting, and after the data returns
            // replanWaiting turns it into a pre-query with offset 300.
            super.queueRequest(settings, queries_in, cq
                    .getStartDate(), cq.getEndDate(), 0);
            // Only a forced request counts as settled here. An unforced one with a positive offset
            // still needs the pre-query step later.
            outstanding = settings.isForceRequest();
        }
        if (tmp == 0) {
            if (outstanding) {
                waiting.add(cq);
                if (tmp == 0) {
                    cache0.setFetched(true);
                    return new QueryPlan(finalQueries, waiting);
                }
            }
            // An offset of zero is fully covered by the request just sent, so only positive
            // offsets are kept waiting.
            if (deltaTime > 0) {
                finalQueries.add(cq);
            }
        }
        cache0.setFetched(true);
        return new QueryPlan(finalQueries, waiting);
    }

    /**
     * When the stored entry's Query is no longer in queries_in, the map entry is removed and null
     * is returned. A stale pre-query is therefore never extended or waited on.
     */
    private PreQueryEntry findPreQuery(CacheKey key, Vector queries_in) {
        int tmp = stateToggle;
        PreQueryEntry preQuery = (PreQueryEntry) preQueries.get(key);
        PreQueryEntry previous = preQuery;
        if (tmp == 0) {
            if (previous != null) {
                if (tmp == 0) {
                    if (!queries_in.contains(preQuery.getQuery())) {
                        preQueries.remove(key);
                        preQuery = null;
                    }
                } else {
                    preQuery = null;
                }
            }
            previous = preQuery;
        }
        return previous;
    }

    /**
     * Creates and stores an empty list the first time a key is seen, so callers can add to the
     * result without a null check.
     */
    private List getWaitingList(CacheKey key) {
        List waitingList = (List) waitingForPreQuery.get(key);
        List list = waitingList;
        if (stateToggle == 0) {
            if (list == null) {
                waitingList = new ArrayList();
                waitingForPreQuery.put(key, waitingList);
            }
            list = waitingList;
        }
        return list;
    }

    /**
     * Sets the flags before releasing waiters and replanning. replanWaiting then sees returned set
     * and can serve or pre-query the queries that were waiting.
     */
    @Override
    public void onDataReturned(Request request, long deltaTime) {
        markReturned(request, false, deltaTime);
        releaseWaiting(request.toString(), false, deltaTime);
        super.onDataReturned(request, deltaTime);
        // may need to send out new queries?
        replanWaiting();
    }

    /**
     * Logs through the superclass first, then the local waiting list. The last step can change
     * stateToggle for every instance.
     */
    @Override
    protected void logRemainingQueries() {
        int length = stateToggle;
        super.logRemainingQueries();
        DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINER, this, new Object[] { "Number of waiting queries left",
                Integer.valueOf(waitingQueries.size()) });
        DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINEST, this, new Object[] { "Waiting queries left", waitingQueries });
        if (DebugFlags.toggle) {
            length++;
            stateToggle = length;
        }
    }

    /**
     * Restores the original cache before the superclass ends the round, so later requests see the
     * real fetched and returned flags.
     */
    @Override
    public void onEndAllPendingQuery() {
        revertCloneCache();
        super.onEndAllPendingQuery();
    }

    /**
     * Marks the graph failed and drops the queries waiting on this pre-query without serving them.
     * It replans before the superclass handles the error. Offset 0 is passed because no data
     * arrived.
     */
    @Override
    public void onDataError(Request request, String reason) {
        markReturned(request, true, 0L);
        releaseWaiting(request.toString(), true, 0);
        replanWaiting();
        super.onDataError(request, reason);
    }

    /**
     * Looks up the settings through the registry by request key. Unknown keys and graphs without a
     * cache entry change nothing. On failure only failed is set, and returned and lastUpdate keep
     * their values. On success returned is set and lastUpdate becomes the returned offset.
     */
    private void markReturned(Request request, boolean failed, long deltaTime) {
        String requestId = request.getRequestKey();
        TwsGraphSettings settings = (TwsGraphSettings) registry.getSettingsByRequest().get(requestId);
        if (settings != null) {
            GraphCache cache0 = cache.getGraphCache(settings);
            DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINER, this, new Object[] { "Marking graph as returned",
                    settings.getDescription(), cache0, Boolean.valueOf(failed) });
            if (cache0 != null) {
                if (failed) {
                    cache0.setFailed(true);
                    if (stateToggle == 0) {
                        return;
                    }
                }
                cache0.setReturned(true);
                cache0.setLastUpdate(deltaTime);
            }
        }
    }

    /**
     * Release any waiting queries for the longest query for this graph.
     */
    private void releaseWaiting(String requestId, boolean failed, long deltaTime) {
        int length = stateToggle;
        CacheKey cacheKey = (CacheKey) longestPreQueries.get(requestId);
        Object obj = cacheKey;
        if (length == 0) {
            if (obj == null) {
                return;
            }
            longestPreQueries.remove(requestId);
            preQueries.remove(cacheKey);
            obj = waitingForPreQuery.get(cacheKey);
        }
        List waitingList = (List) obj;
        if (waitingList != null) {
            handled: {
                if (!failed) {
                    DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINE, this,
                            new Object[] { "Handling queries waiting for the same data", requestId, Integer.valueOf(waitingList.size()) });
                    // The waiting queries take their data from the cache
                    Iterator iterator = waitingList.iterator();
                    do {
                        if (iterator.hasNext()) {
                            CachedQuery cq = (CachedQuery) iterator.next();
                            // Each waiter is replayed with the offset that came back for the
                            // pre-query, not its own. A longer pre-query covers the shorter ones.
                            runLater(cq.getSettings(), deltaTime);
                            if (length != 0) {
                                break handled;
                            }
                        } else {
                            break;
                        }
                    } while (length == 0);
                }
                // On failure the list is only emptied, so those queries get no data from this
                // request.
                waitingList.clear();
            }
            waitingForPreQuery.remove(cacheKey);
        }
    }

    /**
     * Restores the original cache and clears all four planning structures before the superclass
     * reset, so no pre-query or waiter survives into the next round.
     */
    @Override
    public void reset() {
        if (stateToggle == 0) {
            if (hasPendingQueries()) {
                logRemainingQueries();
            }
            revertCloneCache();
            waitingQueries.clear();
            longestPreQueries.clear();
            preQueries.clear();
            waitingForPreQuery.clear();
        }
        super.reset();

    }

    /**
     * Replans every waiting query with a fresh queries_in, then sends whatever requests that
     * produced in one batch. applyPlan runs after the loop because removing from waitingQueries
     * while iterating it would throw ConcurrentModificationException.
     */
    private void replanWaiting() {
        // Plan the waiting queries again now that data has returned
        int tmp = stateToggle;
        List finalQueries = new ArrayList();
        List waiting = new ArrayList();
        Vector queries_in = new Vector();
        Iterator iterator = waitingQueries.iterator();
        while (true) {
            if (iterator.hasNext()) {
                QueryPlan plan = planQueries((CachedQuery) iterator.next(), queries_in);
                finalQueries.addAll(plan.getQueued());
                waiting.addAll(plan.getHandled());
                if (tmp != 0) {
                    break;
                }
                continue;
            }
            sendQueries(queries_in);
            break;
        }
        applyPlan(new QueryPlan(finalQueries, waiting));
    }

    /**
     * Removes handled entries first, then adds queued ones not already present by settings id. A
     * query both handled and queued in the same plan therefore ends up waiting.
     */
    private void applyPlan(QueryPlan plan) {
        int tmp = stateToggle;
        waitingQueries.removeAll(plan.getHandled());
        Iterator iterator = plan.getQueued().iterator();
        while (iterator.hasNext()) {
            CachedQuery queryWithMinutes = (CachedQuery) iterator.next();
            boolean contains = waitingQueries.contains(queryWithMinutes);
            if (tmp == 0 && !contains) {
                waitingQueries.add(queryWithMinutes);
            }
            if (tmp != 0) {
                break;
            }
        }
    }

    /**
     * Adds a PRE_QUERY to queries_in with no first date, the query's start date and its offset as
     * the extra time.
     */
    private void createPreQuery(CachedQuery cq, Vector queries_in) {
        DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINER, this, new Object[] { "Creating pre-query",
                cq.getStartDate(), Long.valueOf(cq.getOffset()) });
        super.createQuery(cq.getSettings(), queries_in, null, cq
                .getStartDate(), cq
                .getOffset(), QueryMode.PRE_QUERY);
    }

    /**
     * Posts an AddCachedTask to the Swing event queue, so the cached data is delivered after the
     * current call returns instead of during planning.
     */
    private void runLater(TwsGraphSettings settings, long deltaTime) {
        SwingUtilities.invokeLater(new AddCachedTask(this, settings, deltaTime));
    }

    /**
     * Replays data already held for a graph as DataReturn events. A combo gets one return under
     * its combo request id, and an indicator one under its settings id. A duplicate leg gets
     * nothing. Any other graph gets one return per id from its request builder, each with the same
     * offset.
     */
    private void addFromCache(TwsGraphSettings settings, long deltaTime) {
        int tmp = stateToggle;
        boolean supports_caching = settings.isCombo();
        if (tmp == 0) {
            if (supports_caching) {
                String requestId = settings.getComboDefinition().getRequestId(settings);
                DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINER, this, new Object[] { "Found in cache",
                        requestId });
                handleDataReturn(new DataReturn(requestId, deltaTime));
                if (tmp == 0) {
                    return;
                }
            }
            supports_caching = IndicatorChecks.isIndicator(settings.getId());
        }
        if (tmp == 0) {
            if (supports_caching) {
                DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINER, this, new Object[] {
                        "Found in cache", settings.getId() });
                handleDataReturn(new DataReturn(settings.getId(), deltaTime));
                if (tmp == 0) {
                    return;
                }
            }
            supports_caching = settings.isLeg();
        }
        if (supports_caching) {
            if (tmp == 0) {
                if (settings.getLegInfo().isDuplicate()) {
                    DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINER, this, new Object[] { "Ignore duplicate leg" });
                    if (tmp == 0) {
                        return;
                    }
                }
            }
        }
        String[] requests = settings.getRequestBuilder().buildRequestIds(settings, settings.getId());
        int i = 0;
        while (i < requests.length) {
            DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINER, this, new Object[] { "Found in cache", requests[i] });
            handleDataReturn(new DataReturn(requests[i], deltaTime));
            i++;
            if (tmp != 0) {
                break;
            }
        }
    }

    /**
     * Query for any gaps in data.
     */
    public void fillGaps(long q_start, long q_end) {
        // Does nothing for an empty or reversed range, or while any query is pending, so gap
        // queries are not mixed into outstanding work.
        int tmp = stateToggle;
        int length = q_end < q_start ? -1 : (q_end == q_start ? 0 : 1);
        if (tmp == 0) {
            if (length <= 0) {
                DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.WARNING, this, new Object[] {
                        "Invalid range", ExtendedCalendar.format(q_start), ExtendedCalendar.format(q_end) });
                return;
            }
            length = hasPendingQueries() ? 1 : 0;
        }
        if (length != 0) {
            DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.WARNING, this, new Object[] { "Queries pending, skip gap-fill" });
            return;
        }
        DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINE, this, new Object[] {
                "Sending gap fill query", ExtendedCalendar.format(q_start), ExtendedCalendar.format(q_end) });
        // We loop through all the graphs to get history.
        Vector queries = new Vector();
        Date date = new Date(q_end);
        // The offset is the range length in whole seconds. For example, q_end - q_start of 90000
        // ms gives 90, and 1500 ms gives 1, because integer division truncates.
        long deltaTime = (q_end - q_start) / 1000;
        Iterator iterator = registry.getGraphs().keyIterator();
        graphLoop: while (iterator.hasNext()) {
            GraphKey key = (GraphKey) iterator.next();
            TwsGraphSettings appSettings = registry.getGraphs().getSettings(key);
            boolean previous = appSettings.isBackwards();
            // Every graph is switched to backwards for this request, and its own flag is restored
            // after its requests are built.
            appSettings.setBackwards(true);
            if (tmp != 0) {
                return;
            }
            if (appSettings.hasLegs()) {
                Iterator iterator2 = registry.legIterator(appSettings.getSourceLegs(defaultSource), appSettings);
                while (true) {
                    if (iterator2.hasNext()) {
                        GraphLeg intraPeriodSettings = (GraphLeg) iterator2.next();
                        TwsGraphSettings graphLegSettings = appSettings.forLeg(intraPeriodSettings);
                        if (tmp == 0) {
                            FieldSet fieldSet = intraPeriodSettings.getFieldSet();
                            // Legs on the MAIN field set are asked for in DEFAULT mode. Other legs
                            // keep their current mode.
                            if (fieldSet == FieldSet.MAIN) {
                                graphLegSettings.setMode(SettingsMode.DEFAULT);
                            }
                            requestGraph(graphLegSettings, queries, date, null, deltaTime);
                        }
                        if (tmp != 0) {
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (tmp != 0) {
                    queryGraph(appSettings, queries, date, deltaTime);
                }
            } else {
                // Graphs without legs go through queryGraph, which splits combos into their legs.
                queryGraph(appSettings, queries, date, deltaTime);
            }
            appSettings.setBackwards(previous);
            if (tmp != 0) {
                break graphLoop;
            }
        }
        // All requests built in the loop go out in one send.
        sendQueries(queries);
    }

    /**
     * Queries all graphs for the given time range.
     */
    public void queryRange(long start, long end, boolean prequery) {
        // Refuses an empty or reversed range, any pending query and an earlier range still on the
        // copied cache (savedCache set). It then switches to a reset copy of the cache, so earlier
        // fetched flags do not suppress the range requests.
        int tmp = stateToggle;
        int length = end < start ? -1 : (end == start ? 0 : 1);
        if (tmp == 0) {
            if (length <= 0) {
                DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.WARNING, this, new Object[] {
                        "Invalid range", ExtendedCalendar.format(start), ExtendedCalendar.format(end) });
                return;
            }
            length = hasPendingQueries() ? 1 : 0;
        }
        if (length != 0) {
            DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.WARNING, this, new Object[] { "Queries pending, skip query" });
            return;
        }
        if (tmp == 0) {
            if (savedCache != null) {
                DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.WARNING, this, new Object[] { "Queries pending, skip query" });
                return;
            }
            DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINE, this, new Object[] {
                    "Sending query", ExtendedCalendar.format(start), ExtendedCalendar.format(end) });
        }
        useCloneCache();
        // We loop through all the graphs to get history.
        Vector queries = new Vector();
        Date startDate = new Date(start);
        Date endDate = new Date(end);
        long offset = 0;
        Iterator iterator = registry.getGraphs().keyIterator();
        graphLoop: while (iterator.hasNext()) {
            GraphKey key = (GraphKey) iterator.next();
            TwsGraphSettings appSettings = registry.getGraphs().getSettings(key);
            boolean saved = appSettings.isBackwards();
            boolean backwards;
            if (tmp != 0) {
                return;
            }
            // backwards is the inverse of prequery: a pre-query range asks forwards, a normal
            // range backwards.
            backwards = prequery;
            if (tmp == 0) {
                backwards = !backwards;
            }
            appSettings.setBackwards(backwards);
            if (appSettings.hasLegs()) {
                Iterator iterator2 = registry.legIterator(appSettings.getSourceLegs(defaultSource), appSettings);
                while (true) {
                    if (iterator2.hasNext()) {
                        GraphLeg intraPeriodSettings = (GraphLeg) iterator2.next();
                        TwsGraphSettings graphLegSettings = appSettings.forLeg(intraPeriodSettings);
                        if (tmp == 0) {
                            FieldSet fieldSet = intraPeriodSettings.getFieldSet();
                            if (fieldSet == FieldSet.MAIN) {
                                graphLegSettings.setMode(SettingsMode.DEFAULT);
                            }
                            // Each leg is asked for the full range with offset 0, so planQueries
                            // sends it as a first request with both dates.
                            requestGraph(graphLegSettings, queries, startDate, endDate, offset);
                        }
                        if (tmp != 0) {
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (tmp != 0) {
                    queryGraphRange(appSettings, queries, startDate, endDate, offset);
                }
            } else {
                queryGraphRange(appSettings, queries, startDate, endDate, offset);
            }
            appSettings.setBackwards(saved);
            if (tmp != 0) {
                break graphLoop;
            }
        }
        sendQueries(queries);
    }

    /**
     * Keeps the original in savedCache and works on a reset copy. queryRange refuses to start
     * while savedCache is set, so the original is not overwritten by a second copy.
     */
    private void useCloneCache() {
        savedCache = cache;
        cache = cache.copy();
        cache.resetState();
        DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINEST, this, new Object[] { "Use clone cache", cache });
    }

    /**
     * Does nothing if no copy is in use. Otherwise the original cache comes back and the copy,
     * with any flags set during the range, is dropped.
     */
    private void revertCloneCache() {
        GraphQueryCache this2 = this;
        if (stateToggle == 0) {
            if (savedCache == null) {
                return;
            }
            cache = savedCache;
            this2 = this;
        }
        this2.savedCache = null;
        DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINEST, this, new Object[] { "Revert clone cache", cache });
    }

    /**
     * Combos are routed to their legs and base settings instead of being requested as one graph.
     */
    private void queryGraph(TwsGraphSettings settings, Vector allQueries, Date startDate, long deltaTime) {
        if (settings.isCombo()) {
            queryGraphLegs(settings, allQueries, startDate, deltaTime);
            if (stateToggle == 0) {
                return;
            }
        }
        requestGraph(settings, allQueries, startDate, null, deltaTime);
    }

    /**
     * Only enabled sources get a leg, and legNo counts only those. Sources [on, off, on] query
     * legs 0 and 1. The base settings are requested after all legs.
     */
    private void queryGraphLegs(TwsGraphSettings settings, Vector allQueries, Date startDate, long deltaTime) {
        int tmp = stateToggle;
        SourceInfo[] sources = settings.getComboDefinition().getSources();
        int legNo = 0;
        int i = 0;
        while (true) {
            if (i < sources.length) {
                if (tmp == 0) {
                    if (sources[i].isEnabled()) {
                        queryGraph(settings.getLeg(legNo++, false), allQueries, startDate, deltaTime);
                    }
                } else {
                    return;
                }
                i++;
                if (tmp != 0) {
                    break;
                }
            } else {
                break;
            }
        }
        requestGraph(getBaseSettings(settings), allQueries, startDate, null, deltaTime);
    }

    /**
     * Static entry point that lets the task posted by runLater reach the private addFromCache on
     * the given instance.
     */
    static void addCachedFor(GraphQueryCache graphQueryCache, TwsGraphSettings settings, long deltaTime) {
        graphQueryCache.addFromCache(settings, deltaTime);
    }
}
