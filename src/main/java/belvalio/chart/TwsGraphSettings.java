package belvalio.chart;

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
    s_lastKey = Math.max(s_lastKey + 1, System.nanoTime());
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
  public TimeSettings getOriginalTimeSettings() { return m_originalTimeSettings; }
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
}
