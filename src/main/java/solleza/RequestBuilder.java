package solleza;

import belvalio.chart.TwsGraphSettings;

import solleza.xml.Query;

/**
 * Names the historical requests of a graph: a request is named after the graph's id (plus a
 * second name for a second query) and typed by its bar type, so its id is name and type.
 */
public class RequestBuilder
{
  public static final RequestBuilder DEFAULT = new RequestBuilder(null);

  private final Limit limit;

  /** A builder whose queries ask for at most the rows of the limit (null: no limit). */
  public RequestBuilder(Limit limit)
  {
    this.limit = limit;
  }

  /** The names of the graph's requests, each led by the prefix: the first, then the second query's. */
  public String[] b(TwsGraphSettings graph, String prefix)
  {
    String name = prefix + graph.getId();
    return new String[] { name, name + "#2" };
  }

  /** The ids (name and type) of the requests of the graph named so. */
  public String[] buildRequestIds(TwsGraphSettings graph, String name)
  {
    return new String[] { name + graph.d() };
  }

  /** A second query of the graph answers the rows of the second name. */
  public void b(Query second, TwsGraphSettings graph)
  {
    second.r(b(graph, "")[1]);
  }

  /** The row limit of the queries; null for none. */
  public Limit y() { return limit; }

  /** The most rows a query asks for. */
  public static class Limit
  {
    private final int rows;

    public Limit(int rows) { this.rows = rows; }

    public String b() { return String.valueOf(rows); }
  }
}
