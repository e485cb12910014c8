package belvalio;

import cybezo.settings.ChartWindowConfig;

import jxmlable.DontObfuscate;

/**
 * Settings of the charts.
 */
public class ChartSettings implements DontObfuscate
{
  private ChartWindowConfig m_windowConfig = new ChartWindowConfig();

  public ChartWindowConfig getWindowConfig() { return m_windowConfig; }

  public ChartWindowConfig getChartWindowConfig() { return m_windowConfig; }
}
