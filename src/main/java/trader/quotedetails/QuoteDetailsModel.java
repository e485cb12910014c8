package trader.quotedetails;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.Record;
import jclient.RecordHolder;
import jclient.TopView;

import jutils.StringUtils;

/**
 * The contract of one quote details window and the events about it. The contract is also the
 * quote that is shown; while the tab is not active the model is filtered.
 */
public class QuoteDetailsModel
{
  private final List<QuoteDetailsListener> m_listeners = new CopyOnWriteArrayList<QuoteDetailsListener>();
  private Record m_contract = Record.EMPTY;
  private boolean m_filtered;

  public void addListener(QuoteDetailsListener listener)
  {
    m_listeners.add(listener);
  }

  public void removeListener(QuoteDetailsListener listener)
  {
    m_listeners.remove(listener);
  }

  public Record getContract()
  {
    return m_contract;
  }

  public Record getSelectedQuote()
  {
    return m_contract;
  }

  /**
   * Shows the contract; a null contract shows nothing. Selecting the contract already shown
   * changes nothing, so the combo that reports the selection is not updated again.
   */
  public void selectContract(Record contract)
  {
    Record next = contract == null ? Record.EMPTY : contract;
    if (next == m_contract)
      return;
    m_contract = next;
    fire(QuoteDetailsEvent.EVENT_DATA_UPDATED);
  }

  /** Shows a contract that a lookup found. */
  public void selectQuote(Record quote)
  {
    selectContract(quote);
  }

  /** Drops the contract. */
  public void reset()
  {
    selectContract(Record.EMPTY);
  }

  /** True for a record that is the window's contract. */
  public boolean isListed(Record record)
  {
    return !Record.isEmpty(record) && record.equals(m_contract);
  }

  /** True while a contract is shown. */
  public boolean isShown()
  {
    return !Record.isEmpty(m_contract);
  }

  /** True while this very record is shown. */
  public boolean isShowing(Record record)
  {
    return isShown() && record == m_contract;
  }

  public boolean isFiltered()
  {
    return m_filtered;
  }

  public void setFiltered(boolean filtered)
  {
    if (m_filtered == filtered)
      return;
    m_filtered = filtered;
    fire(QuoteDetailsEvent.EVENT_FOCUS_CHANGED);
  }

  /** Tells every listener now; the event carries the shown contract's top view. */
  public void fire(int type)
  {
    RecordHolder holder = Record.isEmpty(m_contract) ? null : m_contract.getHolder();
    QuoteDetailsEvent event = new QuoteDetailsEvent(this, type, holder == null ? TopView.NONE : holder.getTopView(false));
    for (QuoteDetailsListener listener : m_listeners)
      listener.handleEvent(event);
  }

  /** Tells every listener later, on the event thread. */
  public void fireUpdate(int type)
  {
    StringUtils.runLater(new IntTask(this, type));
  }

  static void applyUpdate(QuoteDetailsModel model, int type)
  {
    // a deferred hide is stale once the contract's data came in meanwhile: the listeners refresh instead
    Record contract = model.m_contract;
    if (type == QuoteDetailsEvent.EVENT_HIDE && (jclient.record.RecordViews.hasView(contract, TopView.REGULAR) || jclient.record.RecordViews.hasView(contract, TopView.FROZEN)))
      type = QuoteDetailsEvent.EVENT_REFRESH;
    model.fire(type);
  }


  private final QuoteDetailsState m_state = new QuoteDetailsState(this);

  /** What the window shows, as its watermark asks for it. */
  public QuoteDetailsState getState()
  {
    return m_state;
  }

  // the deferred updates of the older helpers (BooleanTask, ContractTask, PropertyChangeTask)
  private volatile boolean m_disposed;

  /** The model of a closed window: deferred updates are dropped. */
  public boolean isDisposed()
  {
    return m_disposed;
  }

  public void dispose()
  {
    m_disposed = true;
    m_listeners.clear();
  }

  /** Sets the filtered state (the tab went inactive or active). */
  static void applyState(QuoteDetailsModel model, boolean filtered)
  {
    model.setFiltered(filtered);
  }

  static void applyContract(QuoteDetailsModel model, Record contract)
  {
    model.selectContract(contract);
  }

  /** A property of a record changed: the listeners update when it is the contract shown. */
  static void applyPropertyChange(QuoteDetailsModel model, Record record, String property)
  {
    if (model.isShowing(record))
      model.fire(QuoteDetailsEvent.EVENT_DATA_UPDATED);
  }
}
