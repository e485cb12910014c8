package solleza.settings;

import belvalio.chart.TwsGraphSettings;

import solleza.xml.Query;

/**
 * What the rows of a graph are made of: LAST the trades, BID_ASK the quotes.
 */
public enum BarType
{
  LAST(null), BID_ASK("BID_ASK");

  private final String whatToShow;

  BarType(String whatToShow)
  {
    this.whatToShow = whatToShow;
  }

  /** Whether a graph of the type needs a second query: the server answers both sides of quotes in one, so none does. */
  public boolean t() { return false; }

  /** The query asks for the rows of this type: LAST's are the prices the graph shows (its What_to_show). */
  public void a(Query query, TwsGraphSettings graph)
  {
    query.d(this);
    query.g(whatToShow != null ? whatToShow : graph.i());
  }
}
