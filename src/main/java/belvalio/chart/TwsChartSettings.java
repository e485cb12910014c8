package belvalio.chart;

import java.util.ArrayList;
import java.util.List;

import jxmlable.DontObfuscate;

import solleza.settings.TimePeriod;

/**
 * One chart: its time period, its graphs, and whether it is drawn without its decorations.
 */
public class TwsChartSettings implements DontObfuscate
{
  private boolean m_minimal;
  private TimePeriod m_timePeriod;
  private ArrayList m_graphSettings = new ArrayList();

  public void setMinimal(boolean minimal) { m_minimal = minimal; }

  public void setTimePeriod(TimePeriod period) { m_timePeriod = period; }

  /** Replaces the graphs with the given TwsGraphSettings. */
  public void setGraphSettings(List graphs) { m_graphSettings = new ArrayList(graphs); }

  public String toString() { return "TwsChartSettings[" + m_timePeriod + ", " + m_graphSettings + "]"; }
}
