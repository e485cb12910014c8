package cybezo.settings;

import jxmlable.DontObfuscate;

import solleza.settings.TimePeriod;

/**
 * The global settings of the chart windows, taken as defaults by new charts.
 */
public class ChartWindowConfig implements DontObfuscate
{
  // the bar type of new charts; 0 draws bars
  private int m_barType;

  public int getBarType() { return m_barType; }

  // the time period of new charts
  private TimePeriod m_timePeriod = TimePeriod.DEFAULT;

  public TimePeriod getTimePeriod() { return m_timePeriod; }
}
