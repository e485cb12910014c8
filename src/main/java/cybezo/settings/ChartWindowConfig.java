package cybezo.settings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jclient.ClientConfig;

import jxmlable.DontObfuscate;

import solleza.settings.ChartFormat;
import solleza.settings.ChartFormats;
import solleza.settings.TimePeriod;
import solleza.settings.WhatToShow;

import trader.common.tag.HeaderTags;

/**
 * The global settings of the chart windows, taken as defaults by new charts: period, chart type,
 * toolbar buttons, the chart folder and the template list, and the switches of the Charts
 * configuration. Saved with the program's settings.
 */
public class ChartWindowConfig implements DontObfuscate
{
  // the bar type of new charts; 0 draws bars
  private int m_barType;

  public int getBarType() { return m_barType; }

  // the time period of new charts
  private TimePeriod m_timePeriod = TimePeriod.DEFAULT;

  public TimePeriod getTimePeriod() { return m_timePeriod; }

  private boolean m_initialized;
  private String m_chartType = HeaderTags.DEFAULT_TYPE.getKey();
  private WhatToShow m_whatToShow = WhatToShow.TRADES;
  private boolean m_showTime = true;
  private boolean m_advanced;
  private String m_chartDirectory;
  private final ArrayList m_toolbarButtons = new ArrayList();
  private final ArrayList m_templateNames = new ArrayList();
  private boolean m_keepTrendlines = true;
  private boolean m_cacheFlushEnabled;
  private boolean m_compareDialogEnabled;
  private boolean m_quotePanelOnTop;
  private boolean m_lockedToDaily;
  private long m_gapPeriods = 1;
  private ChartColorScheme m_colorScheme = new ChartColorScheme();
  private SharedChartSettings m_sharedSettings = new SharedChartSettings();

  public void setTimePeriod(TimePeriod period) { m_timePeriod = period; }

  /** Set once a full chart window opened with the config. */
  public boolean isInitialized() { return m_initialized; }
  public void setInitialized(boolean initialized) { m_initialized = initialized; }

  /** The chart type key of new charts (HeaderTags DEFAULT_TYPE, CANDLE_TYPE, OHLC_TYPE). */
  public String getChartType() { return m_chartType; }
  public void setChartType(String key) { m_chartType = key; }
  public WhatToShow getWhatToShow() { return m_whatToShow; }
  public void setWhatToShow(WhatToShow whatToShow) { m_whatToShow = whatToShow; }

  /** The format of new charts: the period's default bar size and the prices shown. */
  public ChartFormat getChartFormat() { return ChartFormats.forPeriod(m_timePeriod, m_whatToShow, null); }

  public boolean isShowTime() { return m_showTime; }
  public void setShowTime(boolean showTime) { m_showTime = showTime; }
  public boolean isAdvanced() { return m_advanced; }
  public void setAdvanced(boolean advanced) { m_advanced = advanced; }

  /** The toolbar of the chart windows: the chart actions in order; empty until the user chooses (the default set). */
  public List getToolbarButtons() { return m_toolbarButtons; }

  /** The folder of chart definitions and templates: "charts" in the settings folder unless set. */
  public String getChartDirectory()
  {
    if (m_chartDirectory == null && ClientConfig.getInstance() != null)
      return new File(ClientConfig.getInstance().getSettingsDir(), "charts").getPath();
    return m_chartDirectory;
  }

  public void setChartDirectory(String directory) { m_chartDirectory = directory; }

  /** The names of the saved templates, sorted. */
  public List getTemplateNames() { return m_templateNames; }

  public boolean isKeepTrendlines() { return m_keepTrendlines; }
  public void setKeepTrendlines(boolean keep) { m_keepTrendlines = keep; }
  public boolean isCacheFlushEnabled() { return m_cacheFlushEnabled; }
  public boolean isCompareDialogEnabled() { return m_compareDialogEnabled; }
  public void setCompareDialogEnabled(boolean enabled) { m_compareDialogEnabled = enabled; }
  public boolean isQuotePanelOnTop() { return m_quotePanelOnTop; }
  public void setQuotePanelOnTop(boolean onTop) { m_quotePanelOnTop = onTop; }
  public boolean isLockedToDaily() { return m_lockedToDaily; }

  /** The bar periods of space left on each side of a non-trading gap on intraday axes. */
  public long getGapPeriods() { return m_gapPeriods; }

  public ChartColorScheme getColorScheme() { return m_colorScheme; }

  /** The global settings that all charts share. */
  public SharedChartSettings getSharedSettings() { return m_sharedSettings; }

  /** Asks for the program's settings to be written; they are written with the settings file. */
  public void save()
  {
    ClientConfig config = ClientConfig.getInstance();
    if (config != null && config.getSettings() != null && config.getSettings().isComplete())
      config.getSettings().save(config);
  }

  /** The chart name of a file path: its file name without the extension; null for a path without a name. */
  public static String toChartName(String path)
  {
    if (path == null)
      return null;
    String name = new File(path).getName();
    int dot = name.lastIndexOf('.');
    return dot > 0 ? name.substring(0, dot) : name.length() > 0 ? name : null;
  }

  /** Whether the charts show an info bar above their plot. */
  public static class InfoBarConfig implements DontObfuscate
  {
    private boolean m_enabled;

    public boolean isEnabled() { return m_enabled; }

    public void setEnabled(boolean enabled) { m_enabled = enabled; }
  }

  private final InfoBarConfig m_infoBar = new InfoBarConfig();

  public InfoBarConfig getInfoBarConfig() { return m_infoBar; }

  private static final int RECENT_FILES = 10;
  private final ArrayList m_templateFiles = new ArrayList();
  private final ArrayList m_recentFiles = new ArrayList();
  private String m_lastDirectory;

  /** The saved chart templates (".tpl" paths), most recent first. */
  public List getTemplateFiles() { return m_templateFiles; }

  /** Keeps the path first among the recent files (at most ten) and its folder as the last directory; a template also goes to the template list. */
  public void addRecentFile(String path)
  {
    m_recentFiles.remove(path);
    m_recentFiles.add(0, path);
    while (m_recentFiles.size() > RECENT_FILES)
      m_recentFiles.remove(m_recentFiles.size() - 1);
    if (path.toLowerCase().endsWith(".tpl")) {
      m_templateFiles.remove(path);
      m_templateFiles.add(0, path);
    }
    m_lastDirectory = new File(path).getAbsoluteFile().getParent();
  }

  public String getLastDirectory() { return m_lastDirectory != null ? m_lastDirectory : getChartDirectory(); }

  /** The colours of the graphs of new charts. */
  public solleza.settings.ColorSet getColorSet() { return new solleza.settings.ColorSet(); }
}
