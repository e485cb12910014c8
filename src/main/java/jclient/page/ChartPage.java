package jclient.page;

import java.awt.Frame;

import belvalio.chart.ChartSettingsFactory;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import cybezo.settings.ChartWindowConfig;
import cybezo.settings.ChartWindowFactory;

import jclient.ClientConfig;
import jclient.Record;

import trader.common.tag.Tag;
import trader.tab.TabWindow;

import com.ib.chart.ChartWindow;
import com.ib.chart.gui.ChartContainerPanel;

/**
 * The chart pages: a new chart window of the first contract (or an empty one), a subchart of the
 * contract in the chart window in use, the contract compared in that window's active chart, or a
 * new chart window of the contract with its Chart Trader shown. The chart windows are frames of
 * their own, so no tabbed window is returned.
 */
public class ChartPage extends NamedPage
{
  public static final int NEW_WINDOW = 0;
  public static final int SUBCHART = 1;
  public static final int COMPARE = 2;
  public static final int TRADER = 3;

  private final int m_mode;

  public ChartPage(Tag tag, int mode)
  {
    super(tag);
    m_mode = mode;
  }

  public TabWindow open(ClientConfig config, Record[] contracts)
  {
    Record record = contracts != null && contracts.length > 0 ? contracts[0] : null;
    ChartWindow current = m_mode == NEW_WINDOW || m_mode == TRADER || Record.isEmpty(record) ? null : currentWindow();
    if (current == null) {
      ChartWindow window = openWindow(config, record);
      if (m_mode == TRADER && window != null && !window.getActiveSubchart().isChartTraderShown())
        window.onOpenChartTrader();
    }
    else if (m_mode == SUBCHART)
      current.getSubchartManager().addSubchart(ChartSettingsFactory.create(record, current.getChartConfig()));
    else
      compare(current, record);
    return null;
  }

  public TabWindow open(ClientConfig config, String title)
  {
    openWindow(config, null);
    return null;
  }

  /** A new chart window of the record; an empty chart for none. */
  public static ChartWindow openWindow(ClientConfig config, Record record)
  {
    ChartWindowConfig chartConfig = config.getSettings().getHmdsSettings().getChartWindowConfig();
    ChartWindowSetting setting = new ChartWindowSetting(chartConfig);
    setting.setChartSettings(Record.isEmpty(record) ? ChartSettingsFactory.createChartSettings(chartConfig)
        : ChartSettingsFactory.create(record, chartConfig));
    ChartWindow window = ChartWindowFactory.create(setting);
    if (window != null)
      window.scheduleRestore(window.getRestoreCallback());
    return window;
  }

  // the focused chart window, else the last one opened
  private static ChartWindow currentWindow()
  {
    ChartWindow found = null;
    for (Frame f : Frame.getFrames())
      if (f instanceof ChartWindow && ChartWindow.isAlive((ChartWindow) f) && f.isShowing()) {
        found = (ChartWindow) f;
        if (f.isFocused())
          break;
      }
    return found;
  }

  private static void compare(ChartWindow window, Record record)
  {
    ChartContainerPanel chart = window.getActiveSubchart();
    TwsChartSettings settings = chart.getSettings();
    TwsGraphSettings primary = settings.getPrimaryGraph();
    settings.addGraph(new TwsGraphSettings(record, primary != null ? primary.getTimeSettings() : new solleza.settings.TimeSettings()));
    chart.applySettings(settings);
  }
}
