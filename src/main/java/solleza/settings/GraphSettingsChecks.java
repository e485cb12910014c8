package solleza.settings;

import belvalio.chart.TwsGraphSettings;

/**
 * Checks of graph settings before their queries are built.
 */
public class GraphSettingsChecks
{
  /** Whether the graph's bars are shorter than a minute: they come as 5-second bars. */
  public static boolean a(TwsGraphSettings graph)
  {
    TimePeriod bar = graph.getBarSize();
    return bar != null && bar.getMillis() > 0 && bar.getMillis() < 60000L;
  }
}
