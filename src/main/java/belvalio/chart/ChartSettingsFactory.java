package belvalio.chart;

import cybezo.settings.ChartWindowConfig;

/**
 * Builds chart settings from the global chart window settings.
 */
public class ChartSettingsFactory
{
  /** New chart settings with the time period of the chart window config. */
  public static TwsChartSettings create(ChartWindowConfig config)
  {
    TwsChartSettings settings = new TwsChartSettings();
    settings.setTimePeriod(config.getTimePeriod());
    return settings;
  }
}
