package solleza;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jclient.ClientConfig;
import jclient.Services;
import jclient.Session;
import solleza.xml.AdjustedEvent;
import solleza.xml.CancelQuery;
import solleza.xml.Message;
import solleza.xml.Query;
import solleza.xml.QueryError;
import solleza.xml.Request;
import solleza.xml.ResultRow;
import solleza.xml.ResultSet;

/**
 * A handler in the routing of historical queries between a requester and the historical data
 * (its destination): it sends each query on under its request key, keeps which query of the
 * requester each key answers, and hands the results (their rows also as events) and failures back
 * to the requester under that query's id. Subclasses step in on the way out and back.
 */
public class NewswireFlags extends HmdsQueryAdapter
{
  private static int s_lastId;

  private final ClientConfig client;
  private final PlainTitlePanel requester;
  private final int id;
  private final List destinations = Collections.synchronizedList(new ArrayList());
  /** request key on the wire -> id of the requester's query */
  private final Map requesterIds = new HashMap();

  public NewswireFlags(ClientConfig client, PlainTitlePanel requester)
  {
    super(null);
    this.client = client;
    this.requester = requester;
    synchronized (NewswireFlags.class) {
      id = ++s_lastId;
    }
    destinations.add(client.getHmdsConnection().getServerId());
  }

  /** The handler's name: the target part of the request keys that come back to it. */
  public String getName() { return getClass().getSimpleName(); }

  public int getId() { return id; }

  public Session getSession() { return client.getSession(); }

  public Services getServices() { return client.getServices(); }

  /** The names of the destinations (synchronized: copy it under its lock). */
  public Collection getDestinations() { return destinations; }

  public synchronized String getStatus() { return requesterIds.size() + " queries open"; }

  /** A query goes on to the historical data; a cancel stops the queries sent for the query it names. */
  protected void handleRequest(Message message)
  {
    if (message instanceof Query) {
      route((Query) message);
    } else if (message instanceof CancelQuery) {
      List keys = new ArrayList();
      synchronized (this) {
        for (Iterator it = requesterIds.entrySet().iterator(); it.hasNext();) {
          Map.Entry e = (Map.Entry) it.next();
          if (message.getId().equals(e.getKey()) || message.getId().equals(e.getValue())) {
            keys.add(e.getKey());
            it.remove();
          }
        }
      }
      client.getHmdsConnection().cancel(keys);
    }
  }

  private void route(Query query)
  {
    String key = Request.parse(query.getRequestKey()).toString();
    Query wire = new Query(query);
    wire.setRequestId(key);
    synchronized (this) {
      requesterIds.put(key, query.getParentId() != null ? query.getParentId() : query.getRequestId());
    }
    client.getHmdsConnection().send(Collections.singletonList(wire), this);
  }

  /**
   * Gives the query the key its answer comes back to this handler under: the id and this handler's
   * name. A copy keeps the query it was made from (its id so far) as its parent.
   */
  public void forwardWithId(Query query, String requestId)
  {
    query.setRequestKey(requestId + " " + getName());
    if (query.getParentId() == null)
      query.setParentId(query.getRequestId());
  }

  /** Sends the query on as it is (its adjustment failed). */
  public void forwardOf(Query query) { route(query); }

  /** Sends the query on again as it is (its adjustment timed out). */
  public void forwardAgain(Query query) { route(query); }

  /** The rows of an answer from the historical data, as events too. */
  public void onResult(Request origin, ResultSet results)
  {
    if (results.getEvents().isEmpty())
      for (Iterator it = results.getRows().iterator(); it.hasNext();)
        results.getEvents().add(new AdjustedEvent((ResultRow) it.next()));
    handleResult(origin, results);
  }

  /** Hands the results to the requester under the id of its query; after the last, tells it when no query is left open. */
  public void handleResult(Request origin, ResultSet results)
  {
    String requestId;
    boolean done;
    synchronized (this) {
      requestId = (String) (results.isComplete() ? requesterIds.remove(origin.toString()) : requesterIds.get(origin.toString()));
      done = results.isComplete() && requesterIds.isEmpty();
    }
    requester.onResult(new Request(requestId != null ? requestId : origin.toString(), null, origin.getSessionId()), results);
    if (done)
      requester.onQueriesDone();
  }

  public void onQueryFailed(Request origin, QueryError error)
  {
    String requestId;
    boolean done;
    synchronized (this) {
      requestId = (String) requesterIds.remove(origin.toString());
      done = requesterIds.isEmpty();
    }
    requester.onError(new Request(requestId != null ? requestId : origin.toString(), null, origin.getSessionId()), error.getMessage());
    if (done)
      requester.onQueriesDone();
  }
}
