package belvalio;

import jclient.ClientConfig;

import belvalio.chart.ChartWindowSetting;

import trader.tab.TabWindow;

/**
 * The saved state of a chart window: the settings of its chart.
 */
public class ChartWindowContent extends AbstractContent
{
  private ChartWindowSetting m_chartWindowSetting;

  public void setChartWindowSetting(ChartWindowSetting setting)
  {
    m_chartWindowSetting = setting;
  }

  /**
   * A chart comes back in a chart window of its own, through the chart restorer; it is never a page
   * of a tab window, so there is nothing to open here.
   */
  @Override
  public void restore(ClientConfig config, TabWindow window)
  {
  }

  @Override
  public boolean isEmpty()
  {
    return m_chartWindowSetting == null;
  }

  public String toString()
  {
    return "ChartWindowContent: [" + m_chartWindowSetting + "] " + super.toString();
  }

  // set while the chart window has changes that are not saved in a chart file
  private boolean m_dirty;

  public boolean isDirty() { return m_dirty; }

  public void setDirty(boolean dirty) { m_dirty = dirty; }

  /** The settings of the chart window; null when none are stored. */
  public ChartWindowSetting getSettings() { return m_chartWindowSetting; }

  public ChartWindowSetting getChartWindowSetting() { return m_chartWindowSetting; }
}
