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
 * it builds a graph's queries (QueryBuilder) and sends them.
 */
public class NoOpDataHandler
{
  private final TwsChartSettings chartSettings;
  private final QueryOwner owner;
  private final HmdsClient client;
  private final QueryBuilder builder = new QueryBuilder(0);

  public NoOpDataHandler(TwsChartSettings chartSettings, QueryOwner owner)
  {
    this(chartSettings, owner, ClientConfig.getInstance().c());
  }

  public NoOpDataHandler(TwsChartSettings chartSettings, QueryOwner owner, HmdsClient client)
  {
    this.chartSettings = chartSettings;
    this.owner = owner;
    this.client = client;
  }

  public TwsChartSettings getChartSettings() { return chartSettings; }

  /** The queries of the graph over the range (either end may be null), with the extra seconds before its start. */
  public List buildQueries(TwsGraphSettings graph, Date start, Date end, long offset, QueryMode mode)
  {
    Request request = builder.buildRequest(graph, client.getServerId(), client.getSessionId());
    return builder.buildQueries(request, graph, chartSettings, start, end, false, 0, offset, mode, chartSettings.isExtended(), owner);
  }

  public void send(List queries, HmdsQueryListener listener) { client.send(queries, listener); }
}
