package solleza;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;

import javax.swing.SwingUtilities;

import belvalio.chart.TwsGraphSettings;

import jutils.ChartLogWriter;
import jutils.DataSource;
import jutils.DebugLog;

import solleza.data.DataReturn;
import solleza.xml.Query;
import solleza.xml.QueryError;
import solleza.xml.QueryMode;
import solleza.xml.Request;
import solleza.xml.ResultSet;

/**
 * Asks for the historical data of a chart's graphs: it builds each graph's queries, sends them in
 * one batch, keeps the requests that are out, and passes each answer to the chart's data
 * (flowInfo): first its rows, then that the request's data is ready. When the last request is in,
 * the data hears that all queries returned. Subclasses plan which graphs need asking.
 */
public abstract class QueryCache
{
  protected final QueryRegistry registry;
  protected final DataSource defaultSource = DataSource.REALTIME;
  private final PlainTitlePanel flowInfo;
  private final QueryCacheContext context;
  private final Set pending = new LinkedHashSet();
  private final Map offsets = new HashMap();
  private final HmdsQueryListener listener;

  protected QueryCache(PlainTitlePanel flowInfo, QueryCacheContext context)
  {
    this.flowInfo = flowInfo;
    this.context = context;
    this.registry = new QueryRegistry(context.getChartSettings());
    this.listener = new HmdsQueryAdapter("QueryCache") {
      public void onResult(Request query, ResultSet results) { onResultOf(query, results); }

      public void onQueryFailed(Request query, QueryError error) { onFailureOf(query, error.getMessage()); }
    };
  }

  /** Whether requests are out. */
  public synchronized boolean hasPendingQueries() { return !pending.isEmpty(); }

  /** Plans the graph's request: here it is asked at once. */
  protected void requestGraph(TwsGraphSettings settings, Vector queries, Date first, Date second, long deltaTime)
  {
    queueRequest(settings, queries, first, second, deltaTime);
  }

  /**
   * Adds the graph's queries to the batch: without a second date, the deltaTime seconds before the
   * first (all of the graph's span when 0 and no date); else the range from the first to the second.
   */
  protected void queueRequest(TwsGraphSettings settings, Vector queries, Date first, Date second, long deltaTime)
  {
    if (second == null)
      createQuery(settings, queries, null, first, deltaTime, deltaTime > 0 ? QueryMode.APPEND : QueryMode.REPLACE);
    else
      createQuery(settings, queries, first, second, deltaTime, QueryMode.REPLACE);
  }

  /** Adds the queries of the graph over the range (either end may be null) with the extra seconds before its start. */
  protected void createQuery(TwsGraphSettings settings, Vector queries, Date start, Date end, long offset, QueryMode mode)
  {
    List built = context.buildQueries(settings, start, end, offset, mode);
    for (Iterator it = built.iterator(); it.hasNext();) {
      Query q = (Query) it.next();
      synchronized (this) {
        registry.getSettingsByRequest().put(q.getRequestId(), settings);
        offsets.put(q.getRequestId(), Long.valueOf(offset));
      }
      queries.add(q);
    }
  }

  /** Asks a graph over a range; a combo's legs come first, then the combo. */
  protected void queryGraphRange(TwsGraphSettings settings, Vector queries, Date start, Date end, long offset)
  {
    if (settings.hasLegs())
      for (Iterator it = settings.getSourceLegs(defaultSource).iterator(); it.hasNext();)
        requestGraph(settings.forLeg((solleza.data.GraphLeg) it.next()), queries, start, end, offset);
    requestGraph(getBaseSettings(settings), queries, start, end, offset);
  }

  /** The graph itself, as its legs' combo (a leg's copy gives the combo's settings). */
  protected TwsGraphSettings getBaseSettings(TwsGraphSettings settings)
  {
    if (!settings.isLeg())
      return settings;
    TwsGraphSettings base = registry.getGraphs().getSettings(settings.getKey());
    return base != null ? base : settings;
  }

  /** Sends the batch; its requests are out until answered. */
  protected void sendQueries(Vector queries)
  {
    if (queries.isEmpty())
      return;
    synchronized (this) {
      for (Iterator it = queries.iterator(); it.hasNext();)
        pending.add(((Query) it.next()).getRequestId());
    }
    context.send(queries, listener);
  }

  private void onResultOf(Request request, ResultSet results)
  {
    flowInfo.onResult(request, results);
    if (results.isComplete()) {
      Long offset;
      synchronized (this) {
        offset = (Long) offsets.remove(request.toString());
      }
      onDataReturned(request, offset == null ? 0 : offset.longValue());
    }
  }

  private void onFailureOf(Request request, String reason)
  {
    synchronized (this) {
      offsets.remove(request.toString());
    }
    onDataError(request, reason);
  }

  /** The request's data came: it is ready for the chart. */
  public void onDataReturned(Request request, long deltaTime)
  {
    handleDataReturn(new DataReturn(request.toString(), deltaTime));
    finished(request);
  }

  /** The request failed. */
  public void onDataError(Request request, String reason)
  {
    flowInfo.onError(request, reason);
    finished(request);
  }

  private void finished(Request request)
  {
    boolean last;
    synchronized (this) {
      last = pending.remove(request.toString()) && pending.isEmpty();
    }
    if (last)
      onEndAllPendingQuery();
  }

  /** The data of a request is ready (returned, or replayed from the cache). */
  protected void handleDataReturn(DataReturn data)
  {
    flowInfo.handleDataReturn(data);
  }

  /** No request is out any more. */
  public void onEndAllPendingQuery()
  {
    flowInfo.onQueriesDone();
  }

  /** After a graph's request failed: the end of all queries is told once nothing else is out. */
  protected void schedulePendingCheck()
  {
    SwingUtilities.invokeLater(() -> {
      if (!hasPendingQueries())
        onEndAllPendingQuery();
    });
  }

  /** Forgets the requests that are out (their answers are then ignored by the plans). */
  public void reset()
  {
    synchronized (this) {
      pending.clear();
      offsets.clear();
    }
  }

  protected synchronized void logRemainingQueries()
  {
    DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINER, this, new Object[] { "Requests left", pending });
  }
}
