package solleza;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import belvalio.chart.TwsGraphSettings;

import jclient.ClientConfig;
import jclient.record.QueryOwner;

import jutils.StringUtils;

import solleza.xml.CancelQuery;
import solleza.xml.Query;
import solleza.xml.QueryError;
import solleza.xml.Request;
import solleza.xml.ResultSet;
import solleza.xml.XmlQueryBatch;

/**
 * The program's client of the historical data queries (charts, time and sales): it sends queries
 * in batches, one message carrying their XML, remembers who asked each, and hands each answer to
 * that listener on the event thread. A lost connection fails the queries still open.
 */
public class HmdsClient implements HmdsEndpoint
{
  /** The type letter of the query messages. */
  public static final char QUERY_TYPE = 'W';

  private final Map<String, HmdsQueryListener> listeners = new HashMap<String, HmdsQueryListener>();
  private final Map<String, Query> open = new HashMap<String, Query>();

  public String getServerId() { return "HMDS"; }

  public int getSessionId() { return 0; }

  /** The query's answer goes to the owner's listener. */
  public synchronized void a(Query query, TwsGraphSettings graph, QueryOwner owner)
  {
    if (owner != null && owner.getQueryListener() != null)
      listeners.put(query.getRequestId(), owner.getQueryListener());
  }

  /** Sends the query at once, out of its batch; the batch then leaves it out. */
  public void a(Query query)
  {
    List one = new ArrayList();
    one.add(query);
    submit(one, QUERY_TYPE);
  }

  /**
   * Sends the queries whose answers go to the listener. A query that takes contract adjustments
   * goes through a handler of its own (feature.adjustments.AdjustedQueryHandler), which sends its
   * parts back here and hands the listener the adjusted results (routing added by N15).
   */
  public void send(List queries, HmdsQueryListener listener)
  {
    if (!(listener instanceof NewswireFlags)) {
      List plain = new ArrayList();
      for (Iterator it = queries.iterator(); it.hasNext();) {
        Query q = (Query) it.next();
        if (ClientConfig.getInstance().getSession().getAdjustmentService().isAdjustable(q)) {
          NewswireFlags handler = new feature.adjustments.AdjustedQueryHandler(ClientConfig.getInstance(), new ListenerRequester(listener));
          handler.handleRequest(q);
        } else
          plain.add(q);
      }
      queries = plain;
    }
    synchronized (this) {
      for (Iterator it = queries.iterator(); listener != null && it.hasNext();)
        listeners.put(((Query) it.next()).getRequestId(), listener);
    }
    submit(queries, QUERY_TYPE);
  }

  /** Sends the queries not sent yet as one message of the type. */
  public void submit(List queries, char type)
  {
    List batch = new ArrayList();
    synchronized (this) {
      for (Iterator it = queries.iterator(); it.hasNext();) {
        Query q = (Query) it.next();
        if (open.get(q.getRequestId()) != q) {
          open.put(q.getRequestId(), q);
          batch.add(q);
        }
      }
    }
    if (batch.isEmpty())
      return;
    StringUtils.log("historical queries " + batch);
    if (!ClientConfig.getInstance().sendHistoryQueries(new XmlQueryBatch(batch, type)))
      for (Iterator it = batch.iterator(); it.hasNext();)
        onFailed(((Query) it.next()).getRequestId(), "No connection to the trading server");
  }

  /** Cancels the open queries of the ids. */
  public void cancel(List ids)
  {
    List cancels = new ArrayList();
    synchronized (this) {
      for (Iterator it = ids.iterator(); it.hasNext();) {
        String id = (String) it.next();
        if (open.remove(id) != null)
          cancels.add(new CancelQuery(id));
        listeners.remove(id);
      }
    }
    if (!cancels.isEmpty())
      ClientConfig.getInstance().sendHistoryQueries(new XmlQueryBatch(cancels, QUERY_TYPE));
  }

  public synchronized boolean isOpen(String id) { return open.containsKey(id); }

  /** The rows answering the query of the id; the query stays open until its last part. */
  public void onResult(final String id, final ResultSet results)
  {
    final HmdsQueryListener listener;
    synchronized (this) {
      listener = results.isComplete() ? listeners.remove(id) : listeners.get(id);
      if (results.isComplete())
        open.remove(id);
    }
    if (listener != null)
      EventQueue.invokeLater(() -> listener.onResult(new Request(id, null, getSessionId()), results));
  }

  /** The server refused the query of the id, or it could not be sent. */
  public void onFailed(final String id, final String text)
  {
    onFailed(id, text, false);
  }

  /** As onFailed; delayedAvailable: the query may be asked again for delayed data. */
  public void onFailed(final String id, final String text, final boolean delayedAvailable)
  {
    final HmdsQueryListener listener;
    synchronized (this) {
      open.remove(id);
      listener = listeners.remove(id);
    }
    StringUtils.warn("historical query " + id + " failed: " + text);
    if (listener != null)
      EventQueue.invokeLater(() -> listener.onQueryFailed(new Request(id, null, getSessionId()), new QueryError(text, delayedAvailable)));
  }

  /** The connection was lost: the open queries fail. */
  public void onDisconnected(String reason)
  {
    List ids;
    synchronized (this) {
      ids = new ArrayList(open.keySet());
    }
    for (Iterator it = ids.iterator(); it.hasNext();)
      onFailed((String) it.next(), reason);
  }

  private final solleza.delayed.DelayedQueries delayedQueries = new solleza.delayed.DelayedQueries();

  /** The maker of delayed-data queries. */
  public solleza.delayed.DelayedQueries getDelayedQueries() { return delayedQueries; }


  /** A query listener as the requester of a query handler (added by N15). */
  private static final class ListenerRequester implements PlainTitlePanel
  {
    private final HmdsQueryListener listener;

    ListenerRequester(HmdsQueryListener listener) { this.listener = listener; }

    public void onResult(Request request, ResultSet results)
    {
      if (listener != null)
        listener.onResult(request, results);
    }

    public void handleDataReturn(solleza.data.DataReturn data) {}

    public void onError(Request request, String reason)
    {
      if (listener != null)
        listener.onQueryFailed(request, new QueryError(reason));
    }

    public void onQueriesDone() {}
  }
}
