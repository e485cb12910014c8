package feature.company.fundamentals.logic;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import feature.company.fundamentals.ActiveSections;
import feature.company.fundamentals.FundamentalsData;
import feature.company.fundamentals.FundamentalsSection;
import feature.company.fundamentals.types.FundamentalsType;
import feature.company.ratios.RatiosQuote;

import jclient.LsCallback;
import jclient.QuoteRecord;
import jclient.Record;

import trader.common.data.DataListener;

/**
 * The state of a fundamentals window: the company's record and quote (subscribed while shown),
 * the reports the server answered (or their errors), the selection of the selector and the
 * loading flag. Every change is told to the state listeners, on the event thread.
 */
public class FundamentalsModel implements HeaderModel
{
  private final Set<StateListener> m_listeners = new CopyOnWriteArraySet<StateListener>();
  private final Map<FundamentalsType, FundamentalsData> m_data = new EnumMap<FundamentalsType, FundamentalsData>(FundamentalsType.class);
  private final Map<FundamentalsType, String> m_errors = new EnumMap<FundamentalsType, String>(FundamentalsType.class);
  private final FieldSelection m_selection = new FieldSelection(this);
  private final RatiosBinding m_ratiosBinding = new RatiosBinding(this);
  private final LsCallback m_quoteCallback = observable -> quoteChanged();
  private DataListener m_quoteListener;
  private Record m_record = Record.EMPTY;
  private QuoteRecord m_quote = QuoteRecord.EMPTY_QUOTE;
  private boolean m_loading;

  /** The listener that the quote's market data go to. */
  void setQuoteListener(DataListener listener) { m_quoteListener = listener; }

  public Record getRecord() { return m_record; }

  public QuoteRecord getQuote() { return m_quote; }

  /** The company's name; null without a company. */
  public String getCompanyName() { return Record.isEmpty(m_record) ? null : m_record.getName(); }

  public void addStateListener(StateListener listener) { m_listeners.add(listener); }

  public void removeStateListener(StateListener listener) { m_listeners.remove(listener); }

  void fire(int type)
  {
    StateEvent event = new StateEvent(this, type);
    for (StateListener listener : m_listeners)
      listener.onEvent(event);
  }

  /** The sections that have data, in the order of the section types. */
  public ActiveSections getActiveSections()
  {
    ActiveSections sections = new ActiveSections();
    for (FundamentalsType type : FundamentalsType.values())
      if (m_data.get(type) != null && !m_data.get(type).isEmpty())
        sections.add(new FundamentalsSection(type, m_data.get(type)));
    return sections;
  }

  public FieldSelection getSelectionModel() { return m_selection; }

  /** The report of the type; null while it is not there. */
  public FundamentalsData getData(FundamentalsType type) { return m_data.get(type); }

  /** The error of the report of the type; null for none. */
  public String getError(FundamentalsType type) { return m_errors.get(type); }

  public boolean isLoading() { return m_loading; }

  /** Shows another company: its quote is subscribed (the old one's released) and the reports are cleared. */
  void setRecord(Record record)
  {
    release();
    m_record = record == null ? Record.EMPTY : record;
    m_quote = Record.isEmpty(m_record) ? QuoteRecord.EMPTY_QUOTE : new QuoteRecord(m_record);
    m_data.clear();
    m_errors.clear();
    m_selection.clear();
    if (!Record.isEmpty(m_record)) {
      m_quote.subscribe(m_quoteCallback, 0);
      if (getRatiosOf(this) != null)
        getRatiosOf(this).addListener(m_ratiosBinding);
    }
    fire(StateEvent.RECORD_CHANGED);
    fire(StateEvent.SECTIONS_CHANGED);
    fire(StateEvent.DATA_CHANGED);
  }

  /** Keeps the report; the sections are offered again when the report is a new section. */
  void setData(FundamentalsType type, FundamentalsData data)
  {
    int sections = getActiveSections().size();
    m_data.put(type, data);
    m_errors.remove(type);
    fire(StateEvent.DATA_CHANGED);
    if (getActiveSections().size() != sections)
      fire(StateEvent.SECTIONS_CHANGED);
  }

  void setError(FundamentalsType type, String error)
  {
    m_errors.put(type, error);
    fire(StateEvent.DATA_CHANGED);
  }

  void setLoading(boolean loading) { m_loading = loading; }

  void setRatiosText(String text)
  {
    fire(StateEvent.DATA_CHANGED);
  }

  /** The quote's market data changed. */
  private void quoteChanged()
  {
    if (m_quoteListener != null)
      m_quoteListener.onUpdate(m_quote);
  }

  /** Tells the listeners that the quote's values are to be shown again. */
  public void refresh() { fire(StateEvent.MD_CHANGED); }

  /** Releases the quote's subscription and the ratios listener. */
  void release()
  {
    if (!Record.isEmpty(m_record)) {
      m_quote.unsubscribe(m_quoteCallback);
      if (getRatiosOf(this) != null)
        getRatiosOf(this).removeListener(m_ratiosBinding);
    }
  }

  static RatiosQuote getRatiosOf(FundamentalsModel model)
  {
    return Record.isEmpty(model.m_record) ? null : model.m_record.getFeatures().getRatiosQuote();
  }

  static Record getRecordOf(FundamentalsModel model) { return model.m_record; }

  static RatiosBinding getBindingOf(FundamentalsModel model) { return model.m_ratiosBinding; }

  /** What refreshes the model's listeners when the ratios change: the model itself. */
  static FundamentalsModel getRefresherOf(FundamentalsModel model) { return model; }
}
