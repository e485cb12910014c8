package solleza;

import java.util.Date;
import java.util.List;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jclient.ClientConfig;
import jclient.record.QueryOwner;

import solleza.xml.QueryBuilder;
import solleza.xml.QueryMode;
import solleza.xml.Request;

/**
 * The context of a query cache: the chart whose graphs it asks for, who asks, and the query client;
 * it builds a graph's queries (QueryBuilder) and sends them. The ids of its queries end with a tag
 * of its own (#n), so the answers of another load of the same graph never reach it.
 */
public class QueryCacheContext
{
  private final TwsChartSettings chartSettings;
  private final QueryOwner owner;
  private final HmdsClient client;
  private final QueryBuilder builder = new QueryBuilder(0);
  private static int s_count;
  private final String tag = "#" + next();

  public QueryCacheContext(TwsChartSettings chartSettings, QueryOwner owner)
  {
    this(chartSettings, owner, ClientConfig.getInstance().c());
  }

  public QueryCacheContext(TwsChartSettings chartSettings, QueryOwner owner, HmdsClient client)
  {
    this.chartSettings = chartSettings;
    this.owner = owner;
    this.client = client;
  }

  public TwsChartSettings getChartSettings() { return chartSettings; }

  /** The queries of the graph over the range (either end may be null), with the extra seconds before its start. */
  public List buildQueries(TwsGraphSettings graph, Date start, Date end, long offset, QueryMode mode)
  {
    Request request = new Request(client.getServerId(), graph.d() + tag, client.getSessionId());
    return builder.buildQueries(request, graph, chartSettings, start, end, false, 0, offset, mode, chartSettings.isExtended(), owner);
  }

  public void send(List queries, HmdsQueryListener listener) { client.send(queries, listener); }

  private static synchronized int next() { return ++s_count; }

  /** The request id without the tag of the handler that asked. */
  public static String untagged(String requestId)
  {
    int i = requestId.lastIndexOf('#');
    return i < 0 ? requestId : requestId.substring(0, i);
  }
}
