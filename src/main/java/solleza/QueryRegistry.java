package solleza;

import java.util.ArrayList;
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
    /** The keys of the graphs asked for: the active ones of a contract. */
    public Iterator keyIterator()
    {
      List keys = new ArrayList();
      for (Iterator it = chart.graphKeys(); it.hasNext();) {
        GraphKey key = (GraphKey) it.next();
        if (chart.getGraph(key).isActive() && chart.getGraph(key).getConid() != 0)
          keys.add(key);
      }
      return keys.iterator();
    }

    public TwsGraphSettings getSettings(GraphKey key) { return chart.getGraph(key); }
  }
}
