package feature.adjustments;

import solleza.NewswireFlags;
import solleza.PlainTitlePanel;
import solleza.xml.AdjustedEvent;
import solleza.xml.CancelQuery;
import solleza.xml.Event;
import solleza.xml.Message;
import solleza.xml.Query;
import solleza.xml.Request;
import solleza.xml.ResultSet;

import java.util.HashMap;
import java.util.Iterator;

import jclient.ClientConfig;

import jutils.StringUtils;

/**
 * Intercepts adjustable queries and cancels. It attaches the query's adjustment to adjusted events
 * and keeps date range and gap statistics until results are complete, before handing results to
 * the parent handler.
 */
public class AdjustedQueryHandler extends NewswireFlags {

  private static final String DAY_START_TIME = "-00:00:00";
  private static final String DAY_END_TIME = "-23:59:59";

  private final HashMap pendingChecks = new HashMap();

  private final HashMap pendingQueries = new HashMap();

  private final HashMap eventStats = new HashMap();

  private final HashMap queries = new HashMap();

  private String activeQueryId;

  HashMap getQueries() { return queries; }

  HashMap getPendingQueries() { return pendingQueries; }

  public AdjustedQueryHandler(ClientConfig clientConfig, PlainTitlePanel titlePanel) {
    super(clientConfig, titlePanel);
  }

  @Override
  protected void handleRequest(Message message) {
    try {
      AdjustmentRequest filter;
      HistoryQueryBuilder queryState;
      if (message instanceof Query) {
        if (getSession().getAdjustmentService().isAdjustable((Query) message)) {
          filter = getSession().getAdjustmentService().createRequest((Query) message);
          queryState = new HistoryQueryBuilder(this, filter, (Query) message);
          this.queries.put(message.getId(), queryState);
          // Only the id from the latest submit is kept, so a cancel stops only the most recently
          // submitted adjustment.
          this.activeQueryId = getSession().getAdjustmentService().submit(filter, queryState);
          return;
        }
      }
      if (message instanceof CancelQuery) {
        if (this.activeQueryId != null) {
          getSession().getAdjustmentService().cancel(this.activeQueryId);
          this.activeQueryId = null;
        }
        this.queries.remove(message.getId());
        // Copies go out only when the cancel targets this handler by name. Otherwise it stops here
        // after the local state is cleared.
        if (Request.parse(message.getId()).getTarget().equals(getName())) {
          // pass a copy of the cancel on to every destination
          String[] queries;
          // The destinations are copied under their lock so the sends below run without holding
          // it.
          synchronized (getDestinations()) {
            queries = (String[]) getDestinations().toArray(new String[0]);
          }
          for (int i = 0; i < queries.length; i++) {
            // Each destination gets its own copy because setDestination changes the message it is
            // called on.
            CancelQuery clone = (CancelQuery) message.copy();
            clone.setDestination(queries[i]);
            super.handleRequest(clone);
          }
        }
        return;
      }
      super.handleRequest(message);
    } catch (Exception ex) {
      StringUtils.logException(ex);
    }
  }

  /**
   * Allow subclasses to forward a message directly to the parent handler.
   *
   * @param request
   *          the message to forward
   */
  protected void forwardRequest(Message request) {
    super.handleRequest(request);
  }

  /**
   * Collects date range and gap statistics of adjusted events until the query
   * is complete, then lets any pending check inspect them before the results
   * are passed on.
   *
   * @param origin
   *          The query that got results
   * @param results
   *          The request metadata and results
   */
  @Override
  public void handleResult(Request origin, ResultSet results) {
    HistoryQueryBuilder query = (HistoryQueryBuilder) this.pendingQueries
        .get(origin.toString());
    DatedRecord stats = null;
    if ((query != null)
        && (query.getHistory() != null))
    {
      // reuse the stats collected so far or create new ones for the
      // query
      if ((stats = (DatedRecord) this.eventStats.get(origin
          .toString())) == null)
      {
        stats = new DatedRecord();
        this.eventStats.put(origin.toString(), stats);
      }
      // iterate over each returned Event
      long lastStart = 0L;
      for (Iterator i = results.getEvents().iterator(); i.hasNext();){
        Event e = (Event) i.next();
        if (e instanceof AdjustedEvent) {
          AdjustedEvent aevt = (AdjustedEvent) e;
          // date range last event
          if (!StringUtils.isEmpty(stats.getLatestDate())) {
            // keep the latest date with results
            if(e.getDate().compareTo(stats.getLatestDate()) > 0)
              stats.setLatestDate(e.getDate());
          } else {
            // first date seen
            stats.setLatestDate(e.getDate());
          }
          // date range first event
          if ((StringUtils.isEmpty(stats.getEarliestDate())) || e
              .getDate().compareTo(stats.getEarliestDate()) < 0)
          {
            stats.setEarliestDate(e.getDate());
          }
          // keep the smallest gap between consecutive events
          long gap = Math.abs(lastStart - e.getStartTime());
          if ((gap < stats.getMinGap())) {
            stats.setMinGap(gap);
          }
          lastStart = e.getStartTime();
          // attach the query's adjustment
          aevt.setAdjustment(query.getHistory());
        }
      }
    }
    // Partial results are forwarded at once. Only a complete set clears the stored state and runs
    // a pending check, using the stats still held locally.
    if (results.isComplete()) {
      // query is complete, drop its state
      this.pendingQueries.remove(origin.toString());
      this.eventStats.remove(origin.toString());
    } else {
      // pass partial results on
      super.handleResult(origin, results);
      return;
    }
    // take any pending check for this query
    SegmentCallback pending = null;
    // Removing the check under the lock means only one caller can take and run it.
    synchronized (this.pendingChecks) {
      pending = (SegmentCallback) this.pendingChecks.remove(origin.toString());
    }
    // process results
    if (pending != null) {
      // nothing collected, pass results on unchanged
      if (stats == null) {
        super.handleResult(origin, results);
        return;
      }
      if (stats.isResolved()) {
        super.handleResult(origin, results);
        return;
      }
      // A check that accepts the stats marks the results with status "false". They are still
      // passed on below.
      if (pending.tryAccept(stats, results.getFilter()))
        results.setStatus("false");
    }
    super.handleResult(origin, results);
  }

  /**
   * A later check for the same id replaces the earlier one.
   */
  void putPendingCheckOf(String id, SegmentCallback check) {
    synchronized (this.pendingChecks) {
      this.pendingChecks.put(id, check);
    }
  }
}
