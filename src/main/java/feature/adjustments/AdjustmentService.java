package feature.adjustments;

import feature.mt.HistoryListener;
import feature.mt.shared.history.History;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

import jclient.ClientConfig;
import jfix.FieldSet;
import jutils.ExtendedCalendar;
import jutils.StringUtils;
import jxmlable.XmlParser;
import rallero.paced.PacedQueryManager;
import rallero.paced.PacedRequest;
import rallero.paced.PendingQuery;
import rallero.paced.ResponseListener;
import solleza.xml.CancelQuery;
import solleza.xml.Query;
import solleza.xml.QueryResponse;
import solleza.xml.XmlQueryBatch;

/**
 * The session's contract adjustments: which historical queries take them, and the order, fill and
 * trade history of a contract over a range, asked of the trading server as paced contract
 * adjustment queries (batches of type 'U'); the answers are kept per contract and account, so a
 * range already received today is answered from them.
 */
public class AdjustmentService extends PacedQueryManager {

    /** The query type of the answers (`QR` field QueryType). */
    public static final String QUERY_TYPE = "ContractAdjustment";
    /** The prices a historical query asks for to be adjusted. */
    public static final String ADJUSTED_LAST = "ADJUSTED_LAST";
    /** The most records of a section an answer carries (field 6040 of the batch). */
    static final int MAX_RECORDS = 1000;
    private static final char BATCH_TYPE = 'U';
    private static final Object FAILED = new Object();

    private static int s_lastRequestId;
    /** symbol and account -> the histories received */
    private final Map filters = new HashMap();

    public AdjustmentService() {
        super(1, 1000);
    }

    /** A query for adjusted prices of a symbol. */
    public boolean isAdjustable(Query query) {
        return ADJUSTED_LAST.equals(query.n()) && StringUtils.isNotEmpty(query.f());
    }

    /** The adjustment request of the query's contract and range (no start: its span before the end, else one trading day). */
    public AdjustmentRequest createRequest(Query query) {
        String end = StringUtils.isNotEmpty(query.getEndTime()) ? query.getEndTime().substring(0, 8) : ExtendedCalendar.currentDateString();
        String start = StringUtils.isNotEmpty(query.getStartTime()) ? query.getStartTime().substring(0, 8)
                : DateAdjuster.shiftDay(query, end, -spanDays(query.v())).toDateString();
        FieldSet type = query.getFieldSet() != null && query.getFieldSet() != FieldSet.NONE ? query.getFieldSet() : FieldSet.DEFAULT_TYPE;
        int id;
        synchronized (AdjustmentService.class) {
            id = ++s_lastRequestId;
        }
        return new AdjustmentRequest(id, query.f(), query.getQuantity(), type, StringUtils.nullToEmpty(query.getAccount()), start, end);
    }

    /** Trading days of a span "COUNT UNIT" (D, W, M, Y); 1 when there is none. */
    private static int spanDays(String span) {
        try {
            String[] p = span.trim().split("\\s+");
            int n = Integer.parseInt(p[0]);
            return n * ("W".equals(p[1]) ? 5 : "M".equals(p[1]) ? 21 : "Y".equals(p[1]) ? 252 : 1);
        } catch (RuntimeException e) {
            return 1;
        }
    }

    /**
     * Asks for the history of the request; the listener hears it (at once when it was received
     * today). Returns the id of the query sent, null when none was.
     */
    public String submit(AdjustmentRequest request, HistoryListener listener) {
        HistoryFilter filter = filterOf(request);
        History known = filter.filterHistory(request.getStartDate(), request.getEndDate());
        if (known != null) {
            listener.onHistory(known);
            return null;
        }
        return submitRequest(new Pending(request), new Listener(filter, request, listener));
    }

    public void cancel(String queryId) {
        cancelRequest(queryId);
    }

    private synchronized HistoryFilter filterOf(AdjustmentRequest request) {
        String key = request.getSymbol() + "@" + request.getAccount();
        HistoryFilter f = (HistoryFilter) filters.get(key);
        if (f == null)
            filters.put(key, f = new HistoryFilter());
        return f;
    }

    /** An answer of the trading server: its XML head and raw data (SOH 95=length SOH 96=history text). */
    public void onAnswer(String xml, byte[] data) {
        handleResponse(xml, data);
    }

    @Override
    protected QueryResponse parseQueryResponse(Element doc) {
        QueryResponse response = new QueryResponse();
        XmlParser.parse(response, doc);
        return response;
    }

    /** The history text of the answer; the failure value when it cannot be read or was refused. */
    @Override
    protected Object parseResponse(PacedRequest request, QueryResponse response, byte[] bytes) {
        byte[] payload = extractPayload(bytes);
        ResponseHandler handler = new ResponseHandler();
        try {
            ResponseReader.readResponse(new ByteArrayInputStream(payload == null ? new byte[0] : payload), handler);
        } catch (ResponseException e) {
            StringUtils.warn("contract adjustment " + response.getQueryId() + ": " + e.getMessage());
            return FAILED;
        }
        return handler.getHistory();
    }

    public Object decodeResponse(PacedRequest request, QueryResponse response, byte[] data) {
        return parseResponse(request, response, data);
    }

    /** Sends the queries as one batch; without a connection they are cancelled (their listeners hear it). */
    @Override
    protected void sendQueries(List queries) {
        if (!ClientConfig.getInstance().sendHistoryQueries(new LimitWriter(queries, MAX_RECORDS)))
            for (Iterator it = queries.iterator(); it.hasNext();)
                cancelRequest(((Query) it.next()).getQueryId());
    }

    @Override
    protected void cancelQueries(List cancels) {
        ClientConfig.getInstance().sendHistoryQueries(new XmlQueryBatch(cancels, BATCH_TYPE));
    }

    @Override
    protected Object getFailureValue() {
        return FAILED;
    }

    /** A request as the manager keeps it: answered once, its listeners kept under itself. */
    private static final class Pending implements PendingQuery {
        private final AdjustmentRequest request;

        Pending(AdjustmentRequest request) { this.request = request; }

        public Query createQuery() { return request.createQuery(); }

        public CancelQuery createCancelQuery() { return request.createCancelQuery(); }

        public boolean isUrgent() { return request.isUrgent(); }

        public PacedRequest copy() { return new Pending((AdjustmentRequest) request.copy()); }

        public boolean isPersistent() { return false; }

        public Object getKey() { return this; }

        public boolean equals(Object o) { return o instanceof Pending && ((Pending) o).request.equals(request); }

        public int hashCode() { return request.hashCode(); }

        public String toString() { return "ContractAdjustment " + request.getSymbol() + " " + request.getStartDate() + "-" + request.getEndDate(); }
    }

    /** Keeps the answer with the histories received, and hands the listener the request's range of them. */
    private static final class Listener implements ResponseListener {
        private final HistoryFilter filter;
        private final AdjustmentRequest request;
        private final HistoryListener listener;

        Listener(HistoryFilter filter, AdjustmentRequest request, HistoryListener listener) {
            this.filter = filter;
            this.request = request;
            this.listener = listener;
        }

        public void onResponse(Object response) {
            filter.recordRange((History) response, request.getStartDate(), request.getEndDate());
            History h = filter.filterHistory(request.getStartDate(), request.getEndDate());
            listener.onHistory(h != null ? h : (History) response);
        }

        public void onResult(Object result) { onResponse(result); }

        public void onError(String error) { listener.onError(error); }

        public void onFailure(String reason) { listener.onTimeout(reason); }
    }
}
