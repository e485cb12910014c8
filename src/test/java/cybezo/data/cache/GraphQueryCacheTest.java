package cybezo.data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jutils.DataSource;

import solleza.QueryCacheContext;
import solleza.PlainTitlePanel;
import solleza.data.DataReturn;
import solleza.xml.Request;
import solleza.xml.ResultSet;

import twslaunch.Program;

import com.ib.chart.timesales.TimeSalesTestBase;

/**
 * The query cache sends a graph's first request to the server, then the pre-query of the
 * extra time asked before it, and answers a repeated request from what came.
 */
public class GraphQueryCacheTest extends TimeSalesTestBase
{
  private final List<String> results = new CopyOnWriteArrayList<String>();
  private final List<DataReturn> returns = new CopyOnWriteArrayList<DataReturn>();

  @Test
  public void aRepeatedQueryIsAnsweredFromTheCacheAndPreQueriesAreMade() throws Exception {
    startProgram(null);
    TwsGraphSettings graph = new TwsGraphSettings(contract(5001), null);
    TwsChartSettings chart = new TwsChartSettings();
    chart.addGraph(graph);
    PermissionCheckTask table = new PermissionCheckTask();
    table.add(graph, DataSource.REALTIME);
    PlainTitlePanel data = new PlainTitlePanel() {
      public void onResult(Request request, ResultSet r) { results.add(request.toString()); }

      public void handleDataReturn(DataReturn d) { returns.add(d); }

      public void onError(Request request, String reason) { throw new AssertionError(reason); }

      public void onQueriesDone() {}
    };
    GraphQueryCache cache = new GraphQueryCache(data, new QueryCacheContext(chart, null), table);

    // the gaps of the last ten minutes: the graph's first request goes out, then the pre-query of
    // the 600 seconds before the end
    long now = System.currentTimeMillis();
    Program.onEdt(() -> cache.fillGaps(now - 600000, now));
    Program.waitFor(() -> returns.size() >= 2 && !cache.hasPendingQueries());
    assertEquals(2, results.size());
    assertEquals(0, returns.get(0).getDeltaTime());
    assertEquals(600, returns.get(1).getDeltaTime());
    assertTrue(table.getGraphCache(graph).getReturned());

    // the graph asked again: its data comes from the cache, nothing goes out
    int before = returns.size();
    Vector queries = new Vector();
    Program.onEdt(() -> cache.requestGraph(graph, queries, null, null, 0));
    Program.waitFor(() -> returns.size() > before);
    assertTrue(queries.isEmpty());
    assertEquals(2, results.size());
    assertEquals(600, returns.get(before).getDeltaTime());
  }
}
