package belvalio.chart;

import jclient.Record;

import cybezo.settings.ChartWindowConfig;

import solleza.settings.ChartFormats;
import solleza.settings.PeriodFactory;
import solleza.settings.TimePeriod;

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
    settings.setChartType(config.getChartType());
    settings.setAdvanced(config.isAdvanced());
    return settings;
  }

  /** The settings of a new chart window, without a contract yet. */
  public static TwsChartSettings createChartSettings(ChartWindowConfig config)
  {
    return create(config);
  }

  /** The settings of a new subchart of a window. */
  public static TwsChartSettings createSubchartSettings(ChartWindowConfig config)
  {
    return create(config);
  }

  /** The settings of a chart of the contract in the config's period and default bar size. */
  public static TwsChartSettings create(Record record, ChartWindowConfig config)
  {
    TwsChartSettings settings = create(config);
    TimePeriod period = config.getTimePeriod();
    TwsGraphSettings graph = new TwsGraphSettings(record, PeriodFactory.create(ChartFormats.defaultBarSize(period), period));
    settings.addGraph(graph);
    return settings;
  }
}
