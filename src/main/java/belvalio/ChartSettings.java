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

  // the settings of the time and sales windows
  private cybezo.settings.TimeSalesConfig m_timeSalesConfig = new cybezo.settings.TimeSalesConfig();

  public cybezo.settings.TimeSalesConfig getTimeSalesConfig() { return m_timeSalesConfig; }
}
