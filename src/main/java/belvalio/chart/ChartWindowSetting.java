package belvalio.chart;

import java.util.ArrayList;
import java.util.Iterator;

import cybezo.settings.ChartWindowConfig;
import cybezo.settings.SharedChartSettings;

import jxmlable.DontObfuscate;
import jxmlable.XmlGenerator;
import jxmlable.XmlParser;

/**
 * The settings of a chart window: the settings of its charts (one per subchart), how several are
 * laid out, its trendlines, and its state flags.
 */
public class ChartWindowSetting implements DontObfuscate
{
  private final ChartSettingsList m_charts = new ChartSettingsList();
  private TileStyle m_tileStyle = TileStyle.GRID;
  private boolean m_thumbnail;
  private boolean m_enabled = true;
  private boolean m_modified;
  private boolean m_limited;
  private boolean m_flag;
  private final Trendlines m_trendlines = new Trendlines();
  // the saved form at the last initialize, to tell changes
  private transient String m_savedForm;
  private transient ChartWindowConfig m_config;
  private transient SharedChartSettings m_sharedSettings;

  public ChartWindowSetting() {}

  public ChartWindowSetting(ChartWindowConfig config)
  {
    m_config = config;
  }

  /** Makes the window show the one chart. */
  public void setChartSettings(TwsChartSettings settings)
  {
    m_charts.clear();
    if (settings != null)
      m_charts.add(settings);
  }

  /** The settings of the charts, one per subchart. */
  public ChartSettingsList getChartSettings() { return m_charts; }

  public void addChartSetting(TwsChartSettings settings)
  {
    if (!m_charts.contains(settings))
      m_charts.add(settings);
  }

  public ChartWindowConfig getConfig() { return m_config; }

  /** The global settings the charts of the window share. */
  public void setSharedSettings(SharedChartSettings settings) { m_sharedSettings = settings; }
  public SharedChartSettings getSharedSettings() { return m_sharedSettings; }

  public boolean isThumbnail() { return m_thumbnail; }
  public void setThumbnail(boolean thumbnail) { m_thumbnail = thumbnail; }
  public boolean isEnabled() { return m_enabled; }
  public void setEnabled(boolean enabled) { m_enabled = enabled; }
  /** Set when the window was changed by the user after it was loaded. */
  public boolean isModified() { return m_modified; }
  public void setModified(boolean modified) { m_modified = modified; }
  /** A limited window holds one subchart only. */
  public boolean isLimited() { return m_limited; }
  public void setLimited(boolean limited) { m_limited = limited; }
  public void setFlag(boolean flag) { m_flag = flag; }
  public boolean getFlag() { return m_flag; }
  public TileStyle getTileStyle() { return m_tileStyle; }
  public void setTileStyle(TileStyle style) { m_tileStyle = style; }
  public Trendlines getTrendlines() { return m_trendlines; }

  /** Prepares the setting for saving or loading: its saved form becomes the unchanged state. */
  public void initialize()
  {
    m_savedForm = savedForm();
  }

  /** True while the saved form is the one of the last initialize. */
  public boolean isUnchanged()
  {
    return m_savedForm != null && m_savedForm.equals(savedForm());
  }

  private String savedForm()
  {
    return XmlGenerator.getXml(this);
  }

  /** A deep copy; the charts keep their records. */
  public ChartWindowSetting copy()
  {
    ChartWindowSetting copy = new ChartWindowSetting(m_config);
    XmlParser.parse(copy, XmlGenerator.toElement(this));
    copy.m_charts.clear();
    for (Iterator i = m_charts.iterator(); i.hasNext();)
      copy.m_charts.add(((TwsChartSettings)i.next()).copy());
    copy.m_sharedSettings = m_sharedSettings;
    return copy;
  }

  public String toString() { return "ChartWindowSetting[" + m_charts + "]"; }

  /** The chart settings of a window. */
  public static class ChartSettingsList extends ArrayList
  {
    public void removeChartSetting(TwsChartSettings settings) { remove(settings); }
  }

  /** A window whose charts name no contract yet. */
  public boolean isDefault()
  {
    for (Iterator i = m_charts.iterator(); i.hasNext();)
      if (((TwsChartSettings)i.next()).isValid())
        return false;
    return true;
  }
}
