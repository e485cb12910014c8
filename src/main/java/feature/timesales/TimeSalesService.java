/*
 * Asks the history service for a contract's trades over a range and folds them into a volume and a
 * VWAP. requestTimeSales first checks the keyed answers and replies at once on a hit. Otherwise it
 * turns the graph settings into LAST-bar, time-and-sales queries and sends them with an adapter
 * made for this request. The adapter adds up each result batch until the set is complete, then
 * caches the answer under the key and tells the listener.
 */
package feature.timesales;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jclient.ClientConfig;
import jclient.record.RequestRecord;

import solleza.HmdsQueryAdapter;
import solleza.settings.BarType;
import solleza.settings.GraphType;
import solleza.xml.Query;
import solleza.xml.QueryBuilder;
import solleza.xml.QueryError;
import solleza.xml.QueryMode;
import solleza.xml.Request;
import solleza.xml.ResultRow;
import solleza.xml.ResultSet;

/**
 * The volume and VWAP of a contract's trades over a range (time and sales starts its VWAP from the
 * session's): asked as a historical query of the trades; an unknown volume is Long.MAX_VALUE. An
 * answer with a key is kept, so a request of the same key is answered at once.
 */
public class TimeSalesService
{
  private final QueryBuilder builder = new QueryBuilder(1);
  /**
   * Holds {volume, vwap} per key and is read and written only while locked on itself.
   */
  private final Map<Object, double[]> answers = new HashMap<Object, double[]>();

  public void requestTimeSales(TwsChartSettings chart, TwsGraphSettings graph, Date from, Date to, final Object key,
      final VolumeListener listener, RequestRecord record)
  {
    double[] known;
    synchronized (answers) {
      known = key == null ? null : answers.get(key);
    }
    // A cached answer skips the query; its volume was stored as a double and is cast back to long.
    if (known != null) {
      listener.onVolumeResponse((long) known[0], known[1]);
      return;
    }
    TwsGraphSettings trades = graph.withBarType(BarType.LAST);
    trades.setGraphType(GraphType.TIME_SALES);
    Request request = builder.buildRequest(trades, "VWAP", 0);
    List queries = builder.buildQueries(request, trades, chart, from, to, false, 0, 0, QueryMode.REPLACE, true, record);
    for (Iterator it = queries.iterator(); it.hasNext();) {
      Query q = (Query) it.next();
      // The argument is the request id, "@" and the range start in milliseconds, e.g. id "7" from
      // 1000 ms gives "7@1000".
      q.a(q.getRequestId() + "@" + from.getTime());
    }
    ClientConfig.getInstance().c().send(queries, new HmdsQueryAdapter("TimeSalesService") {
      // Running totals for this request only, summed across every result batch.
      private long volume;
      private double value;

      public void onResult(Request query, ResultSet results)
      {
        for (Iterator it = results.getRows().iterator(); it.hasNext();) {
          ResultRow row = (ResultRow) it.next();
          long size = Long.parseLong(row.getValues().get("size"));
          volume += size;
          value += size * Double.parseDouble(row.getValues().get("price"));
        }
        // Incomplete batches only add to the totals, so the listener is told once, when the set
        // completes.
        if (!results.isComplete())
          return;
        // Example: 100 at 10.0 and 300 at 12.0 give 4600 / 400 = 11.5; zero volume gives
        // Double.MAX_VALUE.
        double vwap = volume > 0 ? value / volume : Double.MAX_VALUE;
        if (key != null)
          synchronized (answers) {
            answers.put(key, new double[] { volume, vwap });
          }
        listener.onVolumeResponse(volume, vwap);
      }

      public void onQueryFailed(Request query, QueryError error)
      {
        // Failures are not cached, so a later request with the same key queries again.
        listener.onVolumeResponse(Long.MAX_VALUE, Double.MAX_VALUE);
      }
    });
  }
}
