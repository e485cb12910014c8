package belvalio.chart;

import jxmlable.DontObfuscate;

/**
 * The settings of a chart window: the chart it shows.
 */
public class ChartWindowSetting implements DontObfuscate
{
  private TwsChartSettings m_chartSettings;

  public void setChartSettings(TwsChartSettings settings) { m_chartSettings = settings; }

  public String toString() { return "ChartWindowSetting[" + m_chartSettings + "]"; }
}
