package jclient;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import jccp.MarketDataType;

import jclient.record.AdvScheduleData;
import jclient.record.RecordChangeEnum;
import jclient.record.RecordHandler;

import torlerel.TorleRelBase;

/**
 * The market-data line of one record and the market values its ticks set. The callbacks
 * subscribed on the record are this line's records; a change reaches them, the handlers and
 * (for the data of one market-data type) the record's observers that show that type. The first
 * callback subscribes the record at the server, the last one cancels it; the holder receives the
 * data of the record's top and generic tick subscriptions.
 */
public class RecordHolder extends RecObservable implements rallero.DataRecipient
{
  private final Record m_record;
  private final Map<MarketDataType, MarketDataRecord> m_data = new EnumMap<MarketDataType, MarketDataRecord>(MarketDataType.class);
  private final Set<RecordHandler> m_handlers = new CopyOnWriteArraySet<RecordHandler>();
  private final Map<Object, Integer> m_rows = new ConcurrentHashMap<Object, Integer>();
  private final Set<RecordChangeEnum> m_changes = EnumSet.noneOf(RecordChangeEnum.class);
  private final Map m_indexValues = new HashMap();
  private final AdvScheduleData m_advSchedule = new AdvScheduleData();
  private final Volatility m_volatility = new Volatility();
  private final rallero.RecipientTags m_tags = new rallero.RecipientTags(this);
  // the request of the line's top data while it is subscribed
  private MarketDataRequest m_request;
  private volatile boolean m_highlighted;
  private volatile double m_bid = Double.MAX_VALUE;
  private volatile double m_ask = Double.MAX_VALUE;
  private volatile double m_last = Double.MAX_VALUE;
  private volatile boolean m_downTick;
  private volatile boolean m_upTick;
  // auction (tick 225)
  private volatile int m_auctionVolume = Integer.MAX_VALUE;
  private volatile int m_auctionImbalance = Integer.MAX_VALUE;
  private volatile double m_auctionPrice = Double.MAX_VALUE;
  private volatile double m_auctionBidPrice = Double.MAX_VALUE;
  private volatile double m_auctionAskPrice = Double.MAX_VALUE;
  private volatile int m_auctionBidSize = Integer.MAX_VALUE;
  private volatile int m_auctionAskSize = Integer.MAX_VALUE;
  private volatile double m_auctionLowPrice = Double.MAX_VALUE;
  private volatile double m_auctionHighPrice = Double.MAX_VALUE;
  // options (ticks 100, 101), index premium (162), short-sale exemption (399)
  private volatile int m_callVolume = Integer.MAX_VALUE;
  private volatile int m_putVolume = Integer.MAX_VALUE;
  private volatile int m_callOpenInterest = Integer.MAX_VALUE;
  private volatile int m_putOpenInterest = Integer.MAX_VALUE;
  private volatile double m_indexPremium = Double.MAX_VALUE;
  private volatile ShortSaleExemption m_shortSaleExemption;
  private volatile double m_ibRate = Double.MAX_VALUE;

  public RecordHolder(Record record) {
    m_record = record;
  }

  public Record getRecord() { return m_record; }

  /** The data of one market-data type, created on first use. */
  public synchronized MarketDataRecord getMarketData(MarketDataType type) {
    MarketDataRecord data = m_data.get(type);
    if (data == null) {
      data = new MarketDataRecord(this, type);
      m_data.put(type, data);
    }
    return data;
  }

  // the line's state

  /** Only delayed quotes: delayed top without real-time top. */
  public boolean isDelayed() { return isDelayedTop() && !isTopFlag(); }

  public boolean hasDelayedQuotes() { return isDelayedTop(); }

  /** REGULAR for real-time top (or delayed top when delayed data counts), FROZEN for frozen top. */
  public TopView getTopView(boolean delayed) {
    if (isTopFlag() || (delayed && isDelayedTop())) {
      return TopView.REGULAR;
    }
    return isFrozenTop() ? TopView.FROZEN : TopView.NONE;
  }

  public boolean isHighlighted() { return m_highlighted; }

  public void setHighlighted(boolean highlighted) { m_highlighted = highlighted; }

  /** A highlight shows while the line is active. */
  public boolean needsHighlight() { return m_highlighted && isActive(); }

  /** The top-of-book bid and ask (Double.MAX_VALUE while unknown). */
  public double getBid() { return m_bid; }

  public void setBid(double bid) { m_bid = bid; }

  public double getAsk() { return m_ask; }

  public void setAsk(double ask) { m_ask = ask; }

  /** The last price; a last below the one before it makes a down tick. */
  public double getLast() { return m_last; }

  public void setLast(double last) {
    if (last != m_last && m_last != Double.MAX_VALUE && last != Double.MAX_VALUE) {
      m_downTick = last < m_last;
      m_upTick = last > m_last;
    }
    m_last = last;
  }

  public boolean isDownTick() { return m_downTick; }

  /** The last change of the last price went up (false before a second last price). */
  public boolean isUpTick() { return m_upTick; }

  // the rows and handlers

  /** Registers a row that shows the record, with its subscription flags. */
  public void register(Object row, int flags) { m_rows.put(row, flags); }

  public void unregister(Object row) { m_rows.remove(row); }

  public void addHandler(RecordHandler handler) { m_handlers.add(handler); }

  public void removeHandler(RecordHandler handler) {
    if (handler != null) {
      m_handlers.remove(handler);
    }
  }

  // notification

  /** Marks a kind of change; false when it is already marked and not yet notified. */
  public boolean markChanged(RecordChangeEnum change) {
    synchronized (m_changes) {
      return m_changes.add(change);
    }
  }

  /** Tells the callbacks and handlers of the marked changes and clears the marks. */
  public void notifyListeners() {
    synchronized (m_changes) {
      m_changes.clear();
    }
    fireChanged();
  }

  public void fireUpdate() { fireChanged(); }

  /** Tells the callbacks and the handlers that a value changed. */
  public void fireChanged() {
    updateLastUpdateTime();
    updateFlags();
    notifyMatchingObservers(RecObservable$Scope.ALL, RecObservable$ObserverType.ALL);
    for (RecordHandler handler : m_handlers) {
      handler.onRecordChanged(this);
    }
    notifyOwnerPage();
  }

  /** Tells the observers that show this market-data type and accept the tag of its new data. */
  public void publish(MarketDataType type, TorleRelBase tag) {
    updateLastUpdateTime();
    for (RecordObserver observer : m_record.getObservers()) {
      if (observer.isTopFor(type) && (tag == null || observer.accepts(tag))) {
        observer.refresh();
      }
    }
  }

  @Override
  protected void onRefresh() { fireChanged(); }

  /** The first callback subscribes the record's top data at the server; the record is in use. */
  @Override
  public void onRecordAdded() {
    if (!hasRecordsAny() && !Record.isPlaceholder(m_record) && m_request == null) {
      ClientContext.getInstance().getRecordStore().register(m_record);
      m_request = new MarketDataRequest(m_record, MarketDataType.TOP, m_record.getExchange(), m_record.getConid(),
        m_record.getSecType(), m_record.getComboLegs(), m_record.getCurrency(), m_record.getLocalSymbol(),
        m_record.getPrimaryExchange(), m_record.getTradingClass(), false);
      ClientContext.getInstance().getMarketDataSender().subscribe(RequestList.of(m_request));
    }
  }

  /** The last callback cancels the subscription. */
  @Override
  public void onRecordRemoved() {
    if (!hasRecordsAny() && m_request != null) {
      ClientContext.getInstance().getMarketDataSender().unsubscribe(RequestList.of(m_request), null);
      m_request = null;
      ClientContext.getInstance().getRecordStore().unregister(m_record);
    }
  }

  // the recipient of the record's market data (top data and generic ticks)

  public void register(char requestType, int tickType, MarketDataTag tag, rallero.IMktDataRecipient.DataSource source,
    MarketDataType type) {
    m_tags.register(requestType, tickType, tag, source, type);
    if (requestType == '1' && tickType == 0)
      setSubscribed(true);
  }

  public void unregister(MarketDataTag tag, MarketDataType type) {
    m_tags.unregister(tag, type);
    if (m_tags.getTag(type, 0) == null && type != MarketDataType.DEEP) {
      setSubscribed(false);
      boolean revoked = hasTop(type);
      setTopFlagFor(false, type);
      if (revoked)
        notifyAccessLevelChanged(jclient.record.IAccessLevelListener.Action.REVOKED);
    }
  }

  // whether the line shows top data of the type
  private boolean hasTop(MarketDataType type) {
    return type == MarketDataType.FROZEN_TOP ? isFrozenTop() : type == MarketDataType.DELAYED_TOP ? isDelayedTop() : isTopFlag();
  }

  public java.util.List getTags(MarketDataType type) { return m_tags.getTags(type); }

  public MarketDataTag getTag(MarketDataType type, int tickType) { return m_tags.getTag(type, tickType); }

  public void onMarketData(MarketDataTag tag, jfix.FixMessage message) {
    MarketDataType type = m_tags.getType(tag);
    applyMarketData(message, type != null ? type : MarketDataType.TOP);
  }

  public void onMarketDataError(MarketDataTag tag, String text) {
    jutils.StringUtils.warn("No market data for " + m_record + ": " + text);
    // only a refusal of the line's top data restricts it, not one of a generic tick
    if (m_request != null && tag.equals(m_request.getTag()))
      setRestricted(true);
  }

  /**
   * Applies a market-data message (W) of the data type: a generic tick goes to the decoder of its
   * tag (which tells the observers itself); top values are set, then the callbacks, the handlers
   * and the observers of the type are told.
   */
  public void applyMarketData(jfix.FixMessage m, MarketDataType type) {
    if (m.has(jfix.FixTags.TICK_PAYLOAD)) {
      int tickId = m.getInt(jfix.FixTags.TICK_TYPE);
      TorleRelBase tag = torlerel.TickTagRegistry.findTag(tickId, 0);
      if (tag == null) {
        jutils.StringUtils.log("Generic tick " + tickId + " of " + m_record + " has no tag");
        return;
      }
      byte[] payload;
      try {
        payload = java.util.Base64.getDecoder().decode(m.get(jfix.FixTags.TICK_PAYLOAD));
      } catch (IllegalArgumentException e) {
        jutils.StringUtils.warn("Generic tick " + tickId + " of " + m_record + ": bad payload");
        return;
      }
      tag.parseData(tickId, 0, payload, this, m_record.getConid(), type);
      return;
    }
    double bid = m.getDouble(jfix.FixTags.BID, m_bid);
    if (bid != m_bid) {
      m_record.getPreviousValues().onBidChanged(m_bid);
      setBid(bid);
    }
    double ask = m.getDouble(jfix.FixTags.ASK, m_ask);
    if (ask != m_ask) {
      m_record.getPreviousValues().onAskChanged(m_ask);
      setAsk(ask);
    }
    if (m.has(jfix.FixTags.LAST))
      setLast(m.getDouble(jfix.FixTags.LAST));
    m_bidSize = m.getInt(jfix.FixTags.BID_SIZE, m_bidSize);
    m_askSize = m.getInt(jfix.FixTags.ASK_SIZE, m_askSize);
    m_lastSize = m.getInt(jfix.FixTags.LAST_SIZE, m_lastSize);
    m_volume = m.getInt(jfix.FixTags.VOLUME, m_volume);
    m_high = m.getDouble(jfix.FixTags.HIGH, m_high);
    m_low = m.getDouble(jfix.FixTags.LOW, m_low);
    m_close = m.getDouble(jfix.FixTags.CLOSE, m_close);
    if (m.has(jfix.FixTags.LAST))
      m_record.fireRealtimeData(new RealtimeTick(m_last, m_lastSize, m_record.getExchange(), Double.MAX_VALUE, false, m_volume, System.currentTimeMillis()));
    // the line now shows top data of the type; the first data grants access
    boolean granted = !hasTop(type);
    setTopFlagFor(true, type);
    setRegularFor(true, type);
    setRestricted(false);
    if (granted)
      notifyAccessLevelChanged(jclient.record.IAccessLevelListener.Action.GRANTED);
    fireChanged();
    publish(type, null);
  }

  // the top values besides bid, ask and last (Integer/Double.MAX_VALUE while unknown)
  private volatile int m_bidSize = Integer.MAX_VALUE;
  private volatile int m_askSize = Integer.MAX_VALUE;
  private volatile int m_lastSize = Integer.MAX_VALUE;
  private volatile int m_volume = Integer.MAX_VALUE;
  private volatile double m_high = Double.MAX_VALUE;
  private volatile double m_low = Double.MAX_VALUE;
  private volatile double m_close = Double.MAX_VALUE;

  public int getBidSize() { return m_bidSize; }

  public int getAskSize() { return m_askSize; }

  public int getLastSize() { return m_lastSize; }

  public int getVolume() { return m_volume; }

  public double getHigh() { return m_high; }

  public double getLow() { return m_low; }

  public double getClose() { return m_close; }

  // the values of the ticks

  public AdvScheduleData getAdvSchedule() { return m_advSchedule; }

  public Volatility getVolatility() { return m_volatility; }

  /** The index values by futures, keyed by the order model's key (LinearScale values). */
  public Map getIndexValues() { return m_indexValues; }

  public double getAuctionBidPrice() { return m_auctionBidPrice; }

  public void setAuctionBidPrice(double price) { m_auctionBidPrice = price; }

  public double getAuctionAskPrice() { return m_auctionAskPrice; }

  public void setAuctionAskPrice(double price) { m_auctionAskPrice = price; }

  public int getAuctionBidSize() { return m_auctionBidSize; }

  public void setAuctionBidSize(int size) { m_auctionBidSize = size; }

  public int getAuctionAskSize() { return m_auctionAskSize; }

  public void setAuctionAskSize(int size) { m_auctionAskSize = size; }

  public void setAuctionVolume(int volume) { m_auctionVolume = volume; }

  public void setAuctionImbalance(int imbalance) { m_auctionImbalance = imbalance; }

  public void setAuctionPrice(double price) { m_auctionPrice = price; }

  public void setAuctionLowPrice(double price) { m_auctionLowPrice = price; }

  public void setAuctionHighPrice(double price) { m_auctionHighPrice = price; }

  public void setCallVolume(int volume) { m_callVolume = volume; }

  public void setPutVolume(int volume) { m_putVolume = volume; }

  public void setCallOpenInterest(int openInterest) { m_callOpenInterest = openInterest; }

  public void setPutOpenInterest(int openInterest) { m_putOpenInterest = openInterest; }

  public void setIndexPremium(double premium) { m_indexPremium = premium; }

  public void setShortSaleExemption(ShortSaleExemption exemption) { m_shortSaleExemption = exemption; }

  public void setIbRate(double rate) { m_ibRate = rate; }

  /** Whether a market value is set: neither the "no value" mark Double.MAX_VALUE nor NaN. */
  public static boolean isValid(double value) { return value != Double.MAX_VALUE && !Double.isNaN(value); }

  // ---- what the last top update changed, the line's real-time trades and its refusal (for time and sales)

  private volatile jclient.record.RecordFlags m_flags = jclient.record.RecordFlags.NONE;
  private final java.util.List<RecordListener> m_tradeListeners = new java.util.concurrent.CopyOnWriteArrayList<RecordListener>();
  private final TradeTick m_tradeTick = new TradeTick();
  private volatile boolean m_restricted;

  /** What the update being told brought against the one before. */
  public jclient.record.RecordFlags getFlags() { return m_flags; }

  /** Takes the values now as the latest update (called before the listeners are told). */
  private void updateFlags() { m_flags = new jclient.record.RecordFlags(this, m_flags); }

  public boolean isBidValid() { return m_flags.isBidValid(); }
  public boolean isAskValid() { return m_flags.isAskValid(); }
  public boolean isLastValid() { return m_flags.isLastValid(); }
  public boolean isBidChanged() { return m_flags.isBidChanged(); }
  public boolean isAskChanged() { return m_flags.isAskChanged(); }
  public boolean isLastChanged() { return m_flags.isLastChanged(); }
  public boolean isBidSizeChanged() { return m_flags.isBidSizeChanged(); }
  public boolean isAskSizeChanged() { return m_flags.isAskSizeChanged(); }
  public boolean isLastSizeChanged() { return m_flags.isLastSizeChanged(); }
  public boolean isVolumeChanged() { return m_flags.isVolumeChanged(); }

  /** Frozen top: the line shows the last values of a closed market. */
  public boolean isFrozen() { return isFrozenTop() && !isTopFlag(); }

  /** Whether the server refused the line's market data. */
  public boolean isRestricted() { return m_restricted; }

  public void setRestricted(boolean restricted) { m_restricted = restricted; }

  /** The last trade of the line's real-time trades. */
  public TradeTick getTradeTick() { return m_tradeTick; }

  /** The listener hears the line's real-time trades. */
  public void addListener(RecordListener listener) { m_tradeListeners.add(listener); }

  public void removeListener(RecordListener listener) { m_tradeListeners.remove(listener); }

  /** The price of the last real-time trade and whether it changed with the last one. */
  public static class TradeTick
  {
    private volatile double m_price = Double.MAX_VALUE;
    private volatile boolean m_changed;

    void set(double price)
    {
      m_changed = price != m_price;
      m_price = price;
    }

    public boolean isValid() { return RecordHolder.isValid(m_price); }

    public boolean isChanged() { return m_changed; }

    public double getPrice() { return m_price; }
  }

  // ---- the consolidated trade tape and the RFQ responses of the line (added by J16b)
  private final jclient.record.TradeTape m_tradeTape = new jclient.record.TradeTape();
  private final jclient.record.RfqState m_rfqState = new jclient.record.RfqState();

  public jclient.record.TradeTape getTradeTape() { return m_tradeTape; }

  public jclient.record.RfqState getRfqState() { return m_rfqState; }


  /** The holder's record; null for no holder. */
  public static Record recordOf(RecordHolder holder) { return holder == null ? null : holder.m_record; }

  /** The record is a real contract (no placeholder). */
  public boolean isAvailable() { return !Record.isUnavailable(m_record); }

  /** The last price; MAX_VALUE while none came. */
  public double getLastValue() { return m_last; }

  /** Marks the change; unless markOnly the listeners are told at once. */
  public void notifyChange(RecordChangeEnum change, boolean markOnly) {
    markChanged(change);
    if (!markOnly)
      notifyListeners();
  }

  /** A new generation of the record's data: the listeners are told of the change. */
  public void notifyGenerationChange(int generation, RecordChangeEnum change) { notifyChange(change, false); }

  /** A value changed: the listeners are told when it really differs. */
  public void notifyValueChange(RecordChangeEnum change, double oldVal, double newVal) {
    if (Double.compare(oldVal, newVal) != 0)
      notifyChange(change, false);
  }


  // ---- the price model and the halted state (added by N15)

  private final PriceModel m_priceModel = new PriceModel(this);
  private volatile boolean m_halted;

  /** The price the contract is quoted at. */
  public PriceModel getPriceModel() { return m_priceModel; }

  /** Whether trading in the contract is halted. */
  public boolean isHalted() { return m_halted; }

  public void setHalted(boolean halted) { m_halted = halted; }
}
