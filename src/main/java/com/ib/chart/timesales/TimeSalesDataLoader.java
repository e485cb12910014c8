package com.ib.chart.timesales;

import java.awt.Color;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jclient.ClientConfig;
import jclient.Record;
import jclient.record.RequestRecord;

import solleza.HmdsClient;
import solleza.HmdsQueryAdapter;
import solleza.xml.Query;
import solleza.xml.QueryError;
import solleza.xml.Request;
import solleza.xml.ResultSet;

import com.ib.chart.timesales.gui.TimeSalesWindow;

/**
 * Loads the historical time and sales of a window: it sends the queries of the range as one batch
 * and lists their rows, asks again for delayed data where real-time data is not permitted, and
 * runs the window's secondary query (the volume and VWAP before the range) once the contract's
 * liquid hours are known.
 */
abstract class TimeSalesDataLoader
{
  /** Where a loader tells the user what goes on. */
  interface StatusBar
  {
    void showMessage(String text);
  }

  /** Sends single queries (the delayed ones) whose answers come to the loader. */
  class QueryQueue
  {
    void submit(Query query, char type)
    {
      synchronized (TimeSalesDataLoader.this) {
        open.put(query.getRequestId(), query);
      }
      getHmds().a(query, null, record);
      List one = new ArrayList();
      one.add(query);
      getHmds().submit(one, type);
    }
  }

  private final TimeSalesWindow window;
  protected final TimeSalesModel model;
  private final Record contract;
  private final Object liquidHoursLock = new Object();
  private final Map<String, Query> open = new HashMap<String, Query>();
  private final QueryQueue queue = new QueryQueue();
  private final RequestRecord record;
  private RatiosUpdateTask liquidHours;
  private TimeSalesRequest pendingQuery;
  private TimeSalesListener painter;

  TimeSalesDataLoader(TimeSalesWindow window, TimeSalesModel model, Record contract)
  {
    this.window = window;
    this.model = model;
    this.contract = contract;
    this.record = new RequestRecord("TimeSales " + contract.getSymbol(), new HmdsQueryAdapter("TimeSales") {
      public void onResult(Request query, ResultSet results) { onQueryResult(query, results); }

      public void onQueryFailed(Request query, QueryError error) { onQueryFailure(query, error); }
    });
  }

  static HmdsClient getHmds() { return ClientConfig.getInstance().c(); }

  Window getWindow() { return window; }

  StatusBar getStatusBar() { return text -> window.showStatus(text, Color.ORANGE.darker()); }

  QueryQueue getQueryQueue() { return queue; }

  Record getContract() { return contract; }

  RequestRecord getRecord() { return record; }

  Object getLiquidHoursLock() { return liquidHoursLock; }

  void setLiquidHours(RatiosUpdateTask hours) { liquidHours = hours; }

  TimeSalesRequest getPendingQuery() { return pendingQuery; }

  /** Runs the queries of the range into the painter; the loads before are dropped. */
  protected void load(List queries, TimeSalesListener painter)
  {
    List ids;
    synchronized (this) {
      ids = new ArrayList(open.keySet());
      open.clear();
      for (Iterator it = queries.iterator(); it.hasNext();) {
        Query q = (Query) it.next();
        open.put(q.getRequestId(), q);
      }
      this.painter = painter;
    }
    getHmds().cancel(ids);
    model.startQuery();
    if (queries.isEmpty()) {
      painter.onAllQueryReturned();
      onLoaded();
      return;
    }
    getHmds().submit(queries, HmdsClient.QUERY_TYPE);
  }

  /** Asks for the liquid hours, then runs the secondary query. */
  protected void loadSecondary(TimeSalesRequest request)
  {
    synchronized (liquidHoursLock) {
      if (pendingQuery != null)
        pendingQuery.close();
      pendingQuery = request;
    }
    ClientConfig.getInstance().getTradingHoursService().requestLiquidHours(contract, new LiquidHoursListener(this));
  }

  /** The secondary query goes out with the liquid hours known. */
  void runQuery(TimeSalesRequest request)
  {
    if (request == null)
      return;
    synchronized (liquidHoursLock) {
      request.setSchedule(liquidHours);
    }
    request.scheduleQuery();
  }

  private void onQueryResult(Request request, ResultSet results)
  {
    TimeSalesListener p;
    synchronized (this) {
      if (!open.containsKey(request.toString()))
        return;
      p = painter;
      if (results.isComplete())
        open.remove(request.toString());
    }
    p.onQueryResult(request, results);
    if (results.isComplete())
      checkDone();
  }

  private void onQueryFailure(Request request, QueryError error)
  {
    Query query;
    synchronized (this) {
      query = open.remove(request.toString());
    }
    if (query != null)
      new DelayedDataHandler(this, request).onError(query, error, error.isDelayedAvailable() && !query.isDelayed());
  }

  /** A query failed for good: the user is told; the rows of the others are listed. */
  void onQueryError(Request request, QueryError error)
  {
    window.showStatus(error.getMessage(), Color.RED);
    checkDone();
  }

  private void checkDone()
  {
    TimeSalesListener p;
    synchronized (this) {
      if (!open.isEmpty())
        return;
      p = painter;
    }
    if (p != null)
      p.onAllQueryReturned();
    onLoaded();
  }

  /** Every query of the load is in. */
  protected abstract void onLoaded();

  /** Whether no query of the load is out. */
  public synchronized boolean isReady() { return open.isEmpty() && painter != null; }

  /** Cancels the queries that are out and the secondary query. */
  public void reset()
  {
    List ids;
    synchronized (this) {
      ids = new ArrayList(open.keySet());
      open.clear();
      painter = null;
    }
    getHmds().cancel(ids);
    synchronized (liquidHoursLock) {
      if (pendingQuery != null)
        pendingQuery.close();
      pendingQuery = null;
    }
  }
}
