package jclient;

import jccp.MarketDataType;

/**
 * The market values of one market-data type of a record that its generic ticks set: the misc.
 * stats, the last regular-hours trade, the trade count and the volume rate. Values are
 * Float/Double.MAX_VALUE (Integer.MAX_VALUE) while unknown.
 */
public class MarketDataRecord
{
  private final RecordHolder m_holder;
  private final MarketDataType m_type;
  private final float[] m_miscStats = new float[10];   // stats 201 to 210
  private volatile double m_lastRthTradePrice;
  private volatile int m_lastRthTradeSize;
  private volatile int m_tradeCount;
  private volatile double m_volumeRate;
  private volatile ImpliedVolatilityValue m_impliedVolatility;
  private volatile boolean m_hasData;

  public MarketDataRecord(RecordHolder holder, MarketDataType type) {
    m_holder = holder;
    m_type = type;
    reset();
  }

  public MarketDataType getType() { return m_type; }

  /** Drops every value. */
  public synchronized void reset() {
    resetMiscStats();
    m_lastRthTradePrice = Double.MAX_VALUE;
    m_lastRthTradeSize = Integer.MAX_VALUE;
    m_tradeCount = Integer.MAX_VALUE;
    m_volumeRate = Double.MAX_VALUE;
    m_impliedVolatility = null;
    m_hasData = false;
  }

  /** Tells the line's callbacks of the current values. */
  public void update() { m_holder.refresh(); }

  public boolean hasData() { return m_hasData; }

  public boolean hasListener(LsCallback listener) { return m_holder.hasRecord(listener); }

  /** Values that arrived while the line is not subscribed are a snapshot. */
  public boolean isSnapshot() { return m_hasData && !m_holder.isSubscribed(); }

  public boolean isDelayed() { return m_type == MarketDataType.DELAYED_TOP || m_holder.isDelayed(); }

  public boolean isRealtime() { return m_holder.isTopFlag(); }

  public synchronized void resetMiscStats() { java.util.Arrays.fill(m_miscStats, Float.MAX_VALUE); }

  private void setMiscStat(int id, float value) {
    m_miscStats[id - 201] = value;
    m_hasData = true;
  }

  public void setMiscStat201(float value) { setMiscStat(201, value); }

  public void setMiscStat202(float value) { setMiscStat(202, value); }

  public void setMiscStat203(float value) { setMiscStat(203, value); }

  public void setMiscStat204(float value) { setMiscStat(204, value); }

  public void setMiscStat205(float value) { setMiscStat(205, value); }

  public void setMiscStat206(float value) { setMiscStat(206, value); }

  public void setMiscStat207(int value) { setMiscStat(207, value); }

  public void setMiscStat210(float value) { setMiscStat(210, value); }

  public void setLastRthTradePrice(double price) {
    m_lastRthTradePrice = price;
    m_hasData = true;
  }

  public void setLastRthTradeSize(int size) {
    m_lastRthTradeSize = size;
    m_hasData = true;
  }

  public void setTradeCount(int count) {
    m_tradeCount = count;
    m_hasData = true;
  }

  public void setVolumeRate(double rate) {
    m_volumeRate = rate;
    m_hasData = true;
  }

  public void setImpliedVolatility(ImpliedVolatilityValue value) {
    m_impliedVolatility = value;
    m_hasData = true;
  }

  public int getTradeCount() { return m_tradeCount; }

  // volume and volatility of the quote columns (added by Q2)
  private volatile int m_averageVolume = Integer.MAX_VALUE;

  /** The day's volume (the holder's); Integer.MAX_VALUE while unknown. */
  public int getVolume() { return m_holder.getVolume(); }

  /** The average daily volume; Integer.MAX_VALUE while unknown. */
  public int getAverageVolume() { return m_averageVolume; }

  public Volatility getVolatility() { return m_holder.getVolatility(); }

  /** Waits (at most timeoutMillis) for a price of the type, then runs the callback on the event thread. */
  public void requestSnapshot(PriceType type, int timeoutMillis, Runnable callback) {
    new PriceRequester(m_holder.getRecord()).request(type, timeoutMillis, callback);
  }

  // the quote as the fundamentals window shows it

  /** Whether the line shows delayed data: only delayed quotes. */
  public boolean hasDelayedData() { return m_holder.isDelayed(); }

  /** Whether the line shows frozen data (the last data of a closed market). */
  public boolean hasFrozenData() { return m_holder.getTopView(false) == TopView.FROZEN; }

  /** REGULAR, FROZEN or NONE, as the holder's line gives it. */
  public TopView getTopView(boolean delayed) { return m_holder.getTopView(delayed); }

  /** The change of the last price against the reference price. */
  public jclient.record.PriceChange getChange(double reference) {
    double last = m_holder.getLast();
    return new jclient.record.PriceChange(last == Double.MAX_VALUE || reference == Double.MAX_VALUE ? Double.MAX_VALUE : last - reference, reference);
  }

  public Details getDetails() { return new Details(); }

  /** The quote's values as text; null for a value that is not known. */
  public class Details
  {
    public String getBid() { return jcolumn.QuoteField.BID.format(m_holder.getBid()); }

    public String getAsk() { return jcolumn.QuoteField.ASK.format(m_holder.getAsk()); }

    public String getBidSize() { return size(m_holder.getBidSize()); }

    public String getAskSize() { return size(m_holder.getAskSize()); }

    public String getSymbol() { return m_holder.getRecord().getSymbol(); }

    public String getType() { return m_holder.getRecord().getSecType().getCode(); }

    /** The first day of the data: today, once the line has data. */
    public String getBeginDate() { return m_holder.getTopView(true) != TopView.NONE ? new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) : null; }

    /** The last day of the contract: its expiry; null for contracts without one. */
    public String getEndDate() { return m_holder.getRecord().getExpiry(); }

    private String size(int size) { return size == Integer.MAX_VALUE ? null : String.valueOf(size); }
  }

  // whether the data of the record may come delayed (historical data clients ask); set by the market data side
  private volatile solleza.IHmdsDataClient$DelayedState m_delayedState = solleza.IHmdsDataClient$DelayedState.NOT_SUPPORTED;

  public solleza.IHmdsDataClient$DelayedState getDelayedState() { return m_delayedState; }

  // ---- moving averages (added by J16b)
  private final java.util.Map<jcolumn.MovingAverageKey, Double> m_movingAverages = new java.util.concurrent.ConcurrentHashMap<jcolumn.MovingAverageKey, Double>();

  public void setMovingAverage(jcolumn.MovingAverageKey key, double value) { m_movingAverages.put(key, value); }

  /** The moving average under the key; Double.MAX_VALUE while unknown. */
  public double getMovingAverage(jcolumn.MovingAverageKey key) {
    Double value = m_movingAverages.get(key);
    return value != null ? value : Double.MAX_VALUE;
  }

  /** Tells the line's callbacks and handlers that a value changed. */
  public void fireChanged() { m_holder.fireChanged(); }
}
