package belvalio.chart;
import solleza.settings.SettingsMode;
import solleza.settings.GraphType;
import solleza.settings.BarType;
import solleza.data.GraphLeg;
import solleza.RequestBuilder;
import jutils.DataSource;
import jcomb.HistoricalExchange;
import jcomb.ExchangeList;
import java.util.List;
import java.util.ArrayList;

import jclient.ClientConfig;
import jclient.ClientContext;
import jclient.Record;
import jfix.ConidExchangePair;
import jfix.FieldSet;
import jxmlable.DontObfuscate;
import jxmlable.XmlGenerator;
import jxmlable.XmlParser;
import solleza.settings.ChartFormat;
import solleza.settings.ChartFormats;
import solleza.settings.ColorSet;
import solleza.settings.GraphStyle;
import solleza.settings.MarketSettings;
import solleza.settings.PeriodFactory;
import solleza.settings.TimePeriod;
import solleza.settings.TimeSettings;
import solleza.settings.WhatToShow;

/**
 * One graph of a chart: its key, its contract (saved by id and exchange, resolved into a record while the
 * chart runs), style, time settings, prices shown, colours and scaling.
 */
public class TwsGraphSettings implements DontObfuscate
{
  private GraphKey m_key = new GraphKey(nextKey());
  // the contract is saved by its id and exchange
  private ConidExchangePair m_contract;
  private String m_symbol;
  private boolean m_combo;
  private GraphStyle m_style;
  private boolean m_autoScale;
  private boolean m_enabled = true;
  private TimeSettings m_timeSettings;
  private TimeSettings m_originalTimeSettings;
  private WhatToShow m_whatToShow;
  private WhatToShow m_defaultWhatToShow;
  private String m_dataType = FieldSet.STANDARD.getCode();
  private String m_fieldSet;
  private ColorSet m_colors = new ColorSet();
  private transient Record m_record;
  private transient GraphLegs m_legs;

  private static long s_lastKey;

  // a key no other graph of the session or of a saved chart has: the time in nanoseconds
  private static synchronized String nextKey()
  {
    s_lastKey = Math.max(s_lastKey + 1, System.currentTimeMillis() * 1000000L);
    return "G" + Long.toString(s_lastKey, 36);
  }

  public TwsGraphSettings() {}

  /** A graph of the contract with the time settings. */
  public TwsGraphSettings(Record record, TimeSettings timeSettings)
  {
    setContract(record);
    m_timeSettings = timeSettings;
  }

  public void setRecord(Record record)
  {
    setContract(record);
  }

  public void setContract(Record record)
  {
    m_record = record;
    m_contract = record == null ? null : record.getConidExchange();
    m_symbol = record == null ? null : record.getSymbol();
    m_combo = Record.isCombo(record);
  }

  public void setStyle(GraphStyle style) { m_style = style; }
  public GraphStyle getStyle() { return m_style; }
  public void setAutoScale(boolean autoScale) { m_autoScale = autoScale; }
  public boolean isAutoScale() { return m_autoScale; }
  public void setEnabled(boolean enabled) { m_enabled = enabled; }
  public boolean isActive() { return m_enabled; }

  public GraphKey getKey() { return m_key; }
  public GraphKey getGraphKey() { return m_key; }

  /** The contract id as text; null without a contract. */
  public String getContractId() { return m_contract == null ? null : String.valueOf(m_contract.getConid()); }
  public int getConid() { return m_contract == null ? 0 : m_contract.getConid(); }
  public String getExchange() { return m_contract == null ? null : m_contract.getExchange(); }
  public String getSymbol() { return m_symbol; }
  public boolean isCombo() { return m_combo; }

  /** The record of a combo graph, which carries its own contract. */
  public Record getComboContract() { return m_combo ? m_record : null; }

  /** The graph's record: the one set, else the session's contract of the id and exchange; EMPTY while unknown. */
  public Record getContract(ClientContext context)
  {
    if (m_record == null && m_contract != null && m_contract.getConid() != 0)
      m_record = ClientConfig.getInstance().getContractCache().lookup(m_contract);
    return m_record != null ? m_record : Record.EMPTY;
  }

  /** The contract a graph without its own falls back to; EMPTY for none. */
  public Record getDefaultContract(ClientContext context) { return m_contract == null ? Record.EMPTY : getContract(context); }

  public FieldSet getDataType() { return FieldSet.parse(m_dataType); }
  public FieldSet getFieldSet() { return m_fieldSet == null ? FieldSet.STANDARD : FieldSet.parse(m_fieldSet); }
  public void setFieldSet(FieldSet fieldSet) { m_fieldSet = fieldSet == null ? null : fieldSet.getCode(); }

  /** The time settings; without any, the span of the style (or a day) with its default bar size. */
  public TimeSettings getTimeSettings()
  {
    if (m_timeSettings == null) {
      TimePeriod span = m_style != null && m_style.getPeriod() != null ? m_style.getPeriod() : TimePeriod.DEFAULT;
      m_timeSettings = PeriodFactory.create(ChartFormats.defaultBarSize(span), span);
    }
    return m_timeSettings;
  }

  public void setTimeSettings(TimeSettings settings) { m_timeSettings = settings; }
  public void setOriginalTimeSettings(TimeSettings settings) { m_originalTimeSettings = settings; }
  public TimePeriod getDuration() { return getTimeSettings().getDuration(); }
  public TimePeriod getBarSize() { return getTimeSettings().getPeriod(); }

  public WhatToShow getWhatToShow() { return m_whatToShow != null ? m_whatToShow : MarketSettings.getDefaultWhatToShow(getContract(null).getSecType()); }
  public void setWhatToShow(WhatToShow whatToShow) { m_whatToShow = whatToShow; }
  public void setDefaultWhatToShow(WhatToShow whatToShow) { m_defaultWhatToShow = whatToShow; }
  public WhatToShow getDefaultWhatToShow() { return m_defaultWhatToShow; }

  public ChartFormat getChartFormat() { return new ChartFormat(getBarSize(), getWhatToShow()); }

  /** Takes the format's bar size and prices; true when either changed. */
  public boolean updateChartFormat(ChartFormat format)
  {
    if (format == null || format.equals(getChartFormat()))
      return false;
    m_timeSettings = PeriodFactory.create(format.getBarSize(), getDuration());
    m_whatToShow = format.getWhatToShow();
    return true;
  }

  public ColorSet getColors() { return m_colors; }
  public void setColors(ColorSet colors) { m_colors = colors; }

  /** Graphs of single contracts can be compared with others; combos cannot. */
  public boolean isComparable() { return !m_combo; }

  /** A stock can be compared with an index. */
  public boolean isComparableToIndex() { return getContract(null).getSecType() == FieldSet.STOCK; }

  /** The legs of a combo graph. */
  public synchronized GraphLegs getLegs()
  {
    if (m_legs == null)
      m_legs = new GraphLegs();
    return m_legs;
  }

  /** A copy with a key of its own, keeping the record. */
  public TwsGraphSettings copySettings()
  {
    TwsGraphSettings copy = copy();
    copy.m_key = new GraphKey(nextKey());
    return copy;
  }

  /** A copy with the same key, keeping the record. */
  public TwsGraphSettings copy()
  {
    TwsGraphSettings copy = new TwsGraphSettings();
    XmlParser.parse(copy, XmlGenerator.toElement(this));
    copy.m_record = m_record;
    return copy;
  }

  public String toString() { return "TwsGraphSettings[" + m_key + " " + m_contract + " " + m_timeSettings + "]"; }

  // ---- the historical queries of the graph (QueryBuilder's one-letter names and the query cache's)

  private BarType m_barType = BarType.LAST;
  private GraphType m_graphType = GraphType.BARS;
  private boolean m_rthOnly;
  private boolean m_overlay = true;
  private boolean m_ratio;
  private boolean m_chartMode;
  private boolean m_forceRequest;
  private SettingsMode m_mode = SettingsMode.DEFAULT;
  private String m_historicalExchange;
  private transient boolean m_backwards;
  private transient GraphLeg m_leg;

  /** The graph's id: its key, with the exchange of a per-exchange copy and the leg of a leg's copy. */
  public String getId()
  {
    return m_key.getName() + (m_historicalExchange == null ? "" : "@" + m_historicalExchange)
        + (m_leg == null ? "" : "#" + m_leg.getConid());
  }

  public String getDescription() { return getSymbol() + " " + getId() + " " + getTimeSettings(); }

  /** The request type: the bar type's name. */
  public String d() { return T().name(); }

  /** The builder of the graph's request names. */
  public RequestBuilder A() { return RequestBuilder.DEFAULT; }

  public RequestBuilder getRequestBuilder() { return A(); }

  /** Only the regular trading hours. */
  public boolean Z() { return m_rthOnly; }

  /** The contract id as text (as getContractId). */
  public String r() { return getContractId(); }

  /** The exchange asked: the historical exchange of a per-exchange copy, else the contract's. */
  public String h() { return m_historicalExchange != null ? m_historicalExchange : getExchange(); }

  /** The graph type's name. */
  public String g() { return m_graphType.name(); }

  public void setGraphType(GraphType type) { m_graphType = type == null ? GraphType.BARS : type; }

  /** The prices shown, by name. */
  public String i() { return String.valueOf(getWhatToShow()); }

  /** The security type's code. */
  public String k() { return getContract(null).getSecType() == null ? null : getContract(null).getSecType().getCode(); }

  /** The decimals of the contract's minimum tick (2 without one). */
  public int l()
  {
    jmarketrules.MarketRule rule = getContract(null).getMarketRule();
    if (rule == null || rule.getMinTick() <= 0)
      return 2;
    return Math.max(0, java.math.BigDecimal.valueOf(rule.getMinTick()).stripTrailingZeros().scale());
  }

  public String j() { return getContract(null).getCurrency(); }

  public String m() { return getContract(null).getLocalSymbol(); }

  public long n() { return (long) getContract(null).getMultiplier(); }

  public String p() { return getSymbol(); }

  public boolean U() { return isCombo(); }

  public FieldSet cb() { return getFieldSet(); }

  public BarType o() { return T(); }

  /** Whether the graph asks for the single trades and quotes of time and sales (a range, a row limit) rather than bars. */
  public boolean C() { return m_graphType == GraphType.TIME_SALES; }

  public TimeSettings Ub() { return getTimeSettings(); }

  /** The span of the graph, for the 5-second bars; null when none. */
  public String Sb() { return getDuration() == null ? null : getDuration().getName(); }

  /** Whether the graph has time settings of its own. */
  public boolean ab() { return m_timeSettings != null; }

  /** A graph computed from others (a ratio or a combo). */
  public boolean Y() { return isDerived(); }

  public boolean isDerived() { return isRatio() || isCombo(); }

  public boolean isRatio() { return m_ratio; }

  public void setRatio(boolean ratio) { m_ratio = ratio; }

  /** Whether the graph's data is asked per historical exchange: the contract's data is kept at several. */
  public boolean isMultiExchange() { return m_historicalExchange == null && getContractDetails().getHistoricalExchanges().size() > 1; }

  /** The contract's details (its historical exchanges). */
  public Record getContractDetails() { return getContract(null); }

  /** Whether the graph is drawn in a chart (else its rows are only listed). */
  public boolean isChartMode() { return m_chartMode; }

  public void setOverlay(boolean overlay) { m_overlay = overlay; }

  /** The bar type. */
  public BarType T() { return m_barType; }

  /** A copy (same key) showing the bar type. */
  public TwsGraphSettings withBarType(BarType type)
  {
    TwsGraphSettings copy = copy();
    copy.m_barType = type;
    return copy;
  }

  /** A copy (same key) asking the historical exchange. */
  public TwsGraphSettings withExchange(HistoricalExchange exchange)
  {
    TwsGraphSettings copy = copy();
    copy.m_historicalExchange = exchange.getCode();
    return copy;
  }

  /** A request even when one is out already. */
  public boolean isForceRequest() { return m_forceRequest; }

  /** Whether the graph is asked backwards from its end (gap fills and range queries). */
  public boolean isBackwards() { return m_backwards; }

  public void setBackwards(boolean backwards) { m_backwards = backwards; }

  public void setMode(SettingsMode mode) { m_mode = mode; }

  public SettingsMode getMode() { return m_mode; }

  /** The legs of a combo whose contracts are known. */
  public boolean hasLegs() { return isCombo() && !getSourceLegs(null).isEmpty(); }

  /** The legs of the combo's contract (none for other graphs); all come from the same source. A leg of a contract that an earlier leg has is a duplicate. */
  public List getSourceLegs(DataSource source)
  {
    List legs = new ArrayList();
    jcomb.Legs combo = m_record == null ? null : m_record.getLegs();
    for (int i = 0; combo != null && i < combo.getCount(); i++)
      if (combo.getLeg(i).getRecord() != null) {
        GraphLeg leg = new GraphLeg(combo.getLeg(i), legs.size());
        for (Object earlier : legs)
          leg.setDuplicate(leg.isDuplicate() || ((GraphLeg) earlier).getConid() == leg.getConid());
        legs.add(leg);
      }
    return legs;
  }

  /** A copy (same key) of the leg's contract, asked as a leg of this graph. */
  public TwsGraphSettings forLeg(GraphLeg leg)
  {
    TwsGraphSettings copy = copy();
    copy.setContract(leg.getContract());
    copy.m_leg = leg;
    return copy;
  }

  /** The copy of the leg of the index among the legs. */
  public TwsGraphSettings getLeg(int index, boolean all) { return forLeg((GraphLeg) getSourceLegs(null).get(index)); }

  public boolean isLeg() { return m_leg != null; }

  public GraphLeg getLegInfo() { return m_leg; }

  /** The combo's sources (its legs) and the id of its own request. */
  public ComboDefinition getComboDefinition() { return new ComboDefinition(this); }
}
