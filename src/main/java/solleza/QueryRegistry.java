package solleza;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

/**
 * The graphs a query cache asks for (those of its chart), and the graph of each request sent.
 */
public class QueryRegistry
{
  private final TwsChartSettings chart;
  private final Map settingsByRequest = new HashMap();
  private final Graphs graphs = new Graphs();

  public QueryRegistry(TwsChartSettings chart)
  {
    this.chart = chart;
  }

  public Graphs getGraphs() { return graphs; }

  /** The graph settings by request id. */
  public Map getSettingsByRequest() { return settingsByRequest; }

  /** The legs to ask for of the combo graph. */
  public Iterator legIterator(List legs, TwsGraphSettings graph) { return legs.iterator(); }

  /** The chart's graphs by key. */
  public class Graphs
  {
    public Iterator keyIterator() { return chart.graphKeys(); }

    public TwsGraphSettings getSettings(GraphKey key) { return chart.getGraph(key); }
  }
}
