package belvalio.chart;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import jclient.ClientContext;
import jclient.Record;
import jfix.FieldSet;
import jutils.ExtendedCalendar;
import jxmlable.DontObfuscate;
import jxmlable.XmlGenerator;
import jxmlable.XmlParser;
import solleza.settings.TimePeriod;
import trader.common.tag.HeaderTags;

/**
 * One chart: its graphs (the first is the primary one), its time period and visible range, and the
 * display switches of its window (hot buttons, crosshair, scales, Chart Trader, header, toolbar,
 * template) that the chart's menus and panels toggle.
 */
public class TwsChartSettings implements DontObfuscate
{
  /** The settings of no chart; callers get it instead of null. */
  public static final TwsChartSettings EMPTY = new TwsChartSettings();

  private boolean m_minimal;
  private TimePeriod m_timePeriod;
  private final LinkedHashMap<GraphKey, TwsGraphSettings> m_graphs = new LinkedHashMap<GraphKey, TwsGraphSettings>();
  private String m_title;
  private TimePeriod m_barSize;
  private long m_visibleStart;
  private long m_visibleEnd;
  private boolean m_visibleEndFixed;
  private boolean m_autoCenter = true;
  private long m_startDate;
  private long m_endDate;
  private int m_scrollOffset;
  private boolean m_daily;
  private boolean m_showTime = true;
  private boolean m_realTime = true;
  private boolean m_extended;
  private boolean m_dirty;
  private boolean m_flag;
  private String m_chartType = HeaderTags.DEFAULT_TYPE.getKey();
  private boolean m_showVolume = true;
  private boolean m_showHotButtons;
  private boolean m_showButtonPanel;
  private boolean m_showTrades;
  private boolean m_crosshair;
  private boolean m_legendVisible = true;
  private boolean m_autoScale = true;
  private boolean m_logScale;
  private boolean m_percentScale;
  private boolean m_tradeVisible;
  private boolean m_tradeLevelVisible;
  private boolean m_quickTrade;
  private boolean m_orderVisible = true;
  private boolean m_chartTraderVisible;
  private int m_dividerLocation = -1;
  private boolean m_headerShown = true;
  private boolean m_toolBarHidden;
  private boolean m_quoteTableShown = true;
  private boolean m_buttonPanelShown;
  private boolean m_tradingAllowed;
  private boolean m_advanced;
  private String m_templatePath;
  private String m_lastTemplatePath;
  private boolean m_templateApplied;
  private boolean m_openInNewWindow;
  private boolean m_configDialogModal;
  private TwsChartAnnotation$ArrowType m_arrowType = TwsChartAnnotation$ArrowType.LINE;
  private AlertSet m_alerts = new AlertSet();
  private transient JPanel m_topPanel;

  public void setMinimal(boolean minimal) { m_minimal = minimal; }
  public boolean isMinimal() { return m_minimal; }

  /** Sets the period; true when it changed. */
  public boolean setTimePeriod(TimePeriod period)
  {
    boolean changed = period == null ? m_timePeriod != null : !period.equals(m_timePeriod);
    m_timePeriod = period;
    if (changed && period != null && !TimePeriod.isCustom(period) && period != TimePeriod.ALL)
      for (TwsGraphSettings g : m_graphs.values())
        g.setTimeSettings(solleza.settings.PeriodFactory.create(g.getBarSize(), period));
    return changed;
  }

  public TimePeriod getTimePeriod() { return m_timePeriod != null ? m_timePeriod : getPrimaryGraph() != null ? getPrimaryGraph().getDuration() : TimePeriod.DEFAULT; }

  /** Replaces the graphs with the given TwsGraphSettings; the first is the primary graph. */
  public void setGraphSettings(List graphs)
  {
    m_graphs.clear();
    for (Object g : graphs)
      addGraph((TwsGraphSettings)g);
  }

  public void addGraph(TwsGraphSettings graph) { m_graphs.put(graph.getKey(), graph); }

  public void removeGraph(GraphKey key) { m_graphs.remove(key); }

  /** The graphs by key, in order; changes go to the chart. */
  public Map<GraphKey, TwsGraphSettings> getGraphSettingsMap() { return m_graphs; }

  public Iterator graphKeys() { return new ArrayList<GraphKey>(m_graphs.keySet()).iterator(); }

  public TwsGraphSettings getGraph(GraphKey key) { return m_graphs.get(key); }

  /** The primary graph; null for a chart without graphs. */
  public TwsGraphSettings getPrimaryGraph() { return m_graphs.isEmpty() ? null : m_graphs.values().iterator().next(); }
  public TwsGraphSettings getMainGraph() { return getPrimaryGraph(); }
  public TwsGraphSettings getGraphSettings() { return getPrimaryGraph(); }

  public Record getPrimaryContract(ClientContext context) { return getPrimaryGraph() == null ? Record.EMPTY : getPrimaryGraph().getContract(context); }

  /** Makes the contract the primary one: the primary graph takes it, or a new graph is made for it. */
  public void setPrimaryContract(Record contract, ClientContext context)
  {
    if (getPrimaryGraph() != null) {
      getPrimaryGraph().setContract(contract);
      return;
    }
    TwsGraphSettings graph = new TwsGraphSettings();
    graph.setContract(contract);
    if (m_timePeriod != null && !TimePeriod.isCustom(m_timePeriod) && m_timePeriod != TimePeriod.ALL)
      graph.setTimeSettings(solleza.settings.PeriodFactory.create(solleza.settings.ChartFormats.defaultBarSize(m_timePeriod), m_timePeriod));
    addGraph(graph);
  }

  /** The contracts of the graphs after the primary one. */
  public Collection getSecondaryContracts()
  {
    List result = new ArrayList();
    for (TwsGraphSettings g : m_graphs.values())
      if (g != getPrimaryGraph())
        result.add(g.getContract(null));
    return result;
  }

  /** The records of all graphs, as the quote table lists them. */
  public Collection getQuotes()
  {
    List result = new ArrayList();
    for (TwsGraphSettings g : m_graphs.values())
      if (!Record.isEmpty(g.getContract(null)))
        result.add(g.getContract(null));
    return result;
  }

  /** The graph showing the old contract shows the new one. */
  public void replaceContract(Record oldContract, Record newContract)
  {
    for (TwsGraphSettings g : m_graphs.values())
      if (g.getContract(null).equals(oldContract))
        g.setContract(newContract);
  }

  /** Drops every graph but the primary one. */
  public void resetContracts()
  {
    TwsGraphSettings primary = getPrimaryGraph();
    m_graphs.clear();
    if (primary != null)
      addGraph(primary);
  }

  public boolean isSingleContract() { return m_graphs.size() <= 1; }
  public boolean isMultiLeg() { return getPrimaryGraph() != null && getPrimaryGraph().isCombo(); }
  public boolean isEmpty() { return m_graphs.isEmpty(); }

  /** A chart with a primary graph that names a contract. */
  public boolean isValid() { return getPrimaryGraph() != null && getPrimaryGraph().getConid() != 0; }

  public String getSymbol() { return getPrimaryGraph() == null ? null : getPrimaryGraph().getSymbol(); }

  public void setTitle(String title) { m_title = title; }

  /** The title set, else the primary symbol, else the text of a new chart. */
  public String getTitle()
  {
    if (m_title != null)
      return m_title;
    String symbol = getSymbol();
    return symbol != null && symbol.length() > 0 ? symbol : HeaderTags.CHART_WINDOW.getText();
  }

  /** The settings describe themselves: their title is the chart's. */
  public TwsChartSettings getDescriptor() { return this; }

  /** Text naming the contract's chart. */
  public static String describe(Record record) { return Record.isEmpty(record) ? HeaderTags.CHART_WINDOW.getText() : record.getSymbol(); }

  public String getChartKey() { return getSymbol() + "@" + getTimePeriod(); }

  /** The bar size shown: the one set by zooming, else the primary graph's. */
  public TimePeriod getBarSize() { return m_barSize != null ? m_barSize : getPrimaryGraph() != null ? getPrimaryGraph().getBarSize() : null; }
  public void setBarSize(TimePeriod barSize) { m_barSize = barSize; }

  public FieldSet getDataType() { return getPrimaryGraph() == null ? FieldSet.STANDARD : getPrimaryGraph().getDataType(); }

  public void setVisibleStart(ExtendedCalendar start) { m_visibleStart = start == null ? 0 : start.getTimeInMillis(); }
  public void setVisibleEnd(ExtendedCalendar end) { m_visibleEnd = end == null ? 0 : end.getTimeInMillis(); }
  /** The visible range set, in milliseconds; 0 when unset. */
  public long getVisibleStart() { return m_visibleStart; }
  public long getVisibleEnd() { return m_visibleEnd; }
  public void setVisibleEndFixed(boolean fixed) { m_visibleEndFixed = fixed; }
  public boolean isVisibleEndFixed() { return m_visibleEndFixed; }
  public void setAutoCenter(boolean autoCenter) { m_autoCenter = autoCenter; }

  public void setStartDate(ExtendedCalendar date) { m_startDate = date == null ? 0 : date.getTimeInMillis(); }
  public void setEndDate(ExtendedCalendar date) { m_endDate = date == null ? 0 : date.getTimeInMillis(); }
  public long getStartDate() { return m_startDate; }
  public long getEndDate() { return m_endDate; }
  public void setScrollOffset(int offset) { m_scrollOffset = offset; }
  public boolean isDaily() { return m_daily; }
  public void setDaily(boolean daily) { m_daily = daily; }
  public void setShowTime(boolean showTime) { m_showTime = showTime; }
  public boolean isShowTime() { return m_showTime; }
  public boolean isRealTimeEnabled() { return m_realTime; }
  public void setRealTimeEnabled(boolean realTime) { m_realTime = realTime; }
  /** Outside regular trading hours too. */
  public boolean isExtended() { return m_extended; }
  public void setExtended(boolean extended) { m_extended = extended; }
  public void markDirty() { m_dirty = true; }
  public boolean isDirty() { return m_dirty; }
  public void setFlag(boolean flag) { m_flag = flag; }
  public boolean getFlag() { return m_flag; }

  /** The key of the chart type: HeaderTags DEFAULT_TYPE (bars), CANDLE_TYPE or OHLC_TYPE, or LINE_TYPE. */
  public String getChartType() { return m_chartType; }
  public void setChartType(String key) { m_chartType = key; }
  public boolean isShowVolume() { return m_showVolume; }
  public void setShowVolume(boolean show) { m_showVolume = show; }

  public boolean isShowHotButtons() { return m_showHotButtons; }
  public void setShowHotButtons(boolean show) { m_showHotButtons = show; }
  public boolean isShowButtonPanel() { return m_showButtonPanel; }
  public void setShowButtonPanel(boolean show) { m_showButtonPanel = show; }
  public boolean isShowTrades() { return m_showTrades; }
  public void setShowTrades(boolean show) { m_showTrades = show; }
  public boolean isCrosshairOn() { return m_crosshair; }
  public void setCrosshairOn(boolean on) { m_crosshair = on; }
  public boolean isLegendVisible() { return m_legendVisible; }
  public void setLegendVisible(boolean visible) { m_legendVisible = visible; }
  public boolean isAutoScale() { return m_autoScale; }
  public void setAutoScale(boolean on) { m_autoScale = on; }
  public boolean isLogScale() { return m_logScale; }
  public void setLogScale(boolean on) { m_logScale = on; }
  public boolean isPercentScale() { return m_percentScale; }
  public void setPercentScale(boolean on) { m_percentScale = on; }
  public boolean isTradeVisible() { return m_tradeVisible; }
  public boolean isTradeLevelVisible() { return m_tradeLevelVisible; }
  public void setTradeLevelVisible(boolean visible) { m_tradeLevelVisible = visible; }
  public boolean isQuickTradeOn() { return m_quickTrade; }
  public void setQuickTradeOn(boolean on) { m_quickTrade = on; }
  public boolean isOrderVisible() { return m_orderVisible; }
  public void setOrderVisible(boolean visible) { m_orderVisible = visible; }
  public boolean isChartTraderVisible() { return m_chartTraderVisible; }
  public void setChartTraderVisible(boolean visible) { m_chartTraderVisible = visible; }
  public int getDividerLocation() { return m_dividerLocation; }
  public void setDividerLocation(int location) { m_dividerLocation = location; }
  public boolean isHeaderShown() { return m_headerShown; }
  public void setHeaderShown(boolean shown) { m_headerShown = shown; }
  public boolean isToolBarHidden() { return m_toolBarHidden; }
  public boolean isQuoteTableShown() { return m_quoteTableShown; }
  public boolean isButtonPanelShown() { return m_buttonPanelShown; }
  public boolean isTradingAllowed() { return m_tradingAllowed; }
  public boolean isAdvanced() { return m_advanced; }
  public void setAdvanced(boolean advanced) { m_advanced = advanced; }

  public String getTemplatePath() { return m_templatePath; }

  /** Sets the template in use; it is the last template too. */
  public void setTemplatePath(String path)
  {
    m_templatePath = path;
    if (path != null)
      m_lastTemplatePath = path;
    m_templateApplied = path != null;
  }

  public String getLastTemplatePath() { return m_lastTemplatePath; }

  /** The name of the template file without folder and extension; null without a template. */
  public String getTemplateName()
  {
    String path = m_templatePath != null ? m_templatePath : m_lastTemplatePath;
    if (path == null)
      return null;
    String name = new java.io.File(path).getName();
    return name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
  }

  public boolean isTemplateApplied() { return m_templateApplied; }
  public boolean isOpenInNewWindow() { return m_openInNewWindow; }
  public boolean isConfigDialogModal() { return m_configDialogModal; }
  public TwsChartAnnotation$ArrowType getArrowType() { return m_arrowType; }
  public void setArrowType(TwsChartAnnotation$ArrowType type) { m_arrowType = type; }
  public AlertSet getAlertSet() { return m_alerts; }

  /** The panel shown above the chart (the window header of a single chart); null for none. */
  public JPanel getTopPanel() { return m_topPanel; }
  public void setTopPanel(JPanel panel) { m_topPanel = panel; }

  /** A deep copy that keeps the graphs' records. */
  public TwsChartSettings copy()
  {
    TwsChartSettings copy = new TwsChartSettings();
    XmlParser.parse(copy, XmlGenerator.toElement(this));
    for (TwsGraphSettings g : m_graphs.values())
      copy.m_graphs.put(g.getKey(), g.copy());
    copy.m_topPanel = m_topPanel;
    return copy;
  }

  /** Lets go of the window parts the settings hold; the settings stay usable as data. */
  public void release()
  {
    m_topPanel = null;
  }

  /** Whether the store holds settings under the key equal to these (same saved form). */
  public static boolean isEqual(cybezo.settings.ChartSettingsStore store, Object key, TwsChartSettings settings)
  {
    Object saved = store.get(key);
    return saved == settings || saved != null && settings != null && XmlGenerator.getXml(saved).equals(XmlGenerator.getXml(settings));
  }

  public String toString() { return "TwsChartSettings[" + m_timePeriod + ", " + m_graphs.values() + "]"; }

  // the indicators of the chart that are hidden, by name
  private final ArrayList m_hiddenIndicators = new ArrayList();

  public boolean isIndicatorHidden(String name) { return m_hiddenIndicators.contains(name); }

  public void setIndicatorHidden(String name, boolean hidden)
  {
    m_hiddenIndicators.remove(name);
    if (hidden)
      m_hiddenIndicators.add(name);
  }

  // ---- the historical queries of the chart (QueryBuilder's one-letter names) and the chart of a
  // time and sales window

  private boolean m_streaming;
  private String m_source;
  private String m_timeZoneId;

  /** Whether the answers keep coming as the data changes. */
  public boolean ib() { return m_streaming; }

  public void setStreaming(boolean streaming) { m_streaming = streaming; }

  /** Only the regular trading hours: the extended hours are not shown. */
  public boolean n() { return !isExtended(); }

  public void setExtendedHours(boolean extended) { setExtended(extended); }

  /** Which kind of chart this is, when not the workstation's own: API, AlgoTrader or IFREE. */
  public void setSource(String source) { m_source = source; }

  public boolean b() { return "API".equals(m_source); }

  public boolean d() { return "AlgoTrader".equals(m_source); }

  public boolean c() { return "IFREE".equals(m_source); }

  /** The time zone of the chart; null for the local one. */
  public java.util.TimeZone G() { return m_timeZoneId == null ? null : java.util.TimeZone.getTimeZone(m_timeZoneId); }

  public void setTimeZone(java.util.TimeZone zone) { m_timeZoneId = zone == null ? null : zone.getID(); }

  /** Whether the chart follows the data as it comes (as isRealTimeEnabled). */
  public boolean m() { return isRealTimeEnabled(); }

  /** Whether the chart keeps to daily bars (as isDaily). */
  public boolean Tb() { return isDaily(); }

  /** The component a notice about the chart's data shows over; null when the chart shows none. */
  public java.awt.Component bb() { return getTopPanel(); }

  public void setPeriod(solleza.settings.TimePeriod period) { setTimePeriod(period); }

  public void setStart(jutils.ExtendedCalendar start) { setStartDate(start); }

  public void setEnd(jutils.ExtendedCalendar end) { setEndDate(end); }

  /** The primary contract. */
  public Record getContract() { return getPrimaryContract(null); }
}
