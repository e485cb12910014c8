package torlerel;

import java.util.HashSet;

import jccp.MarketDataType;

import jclient.ClientConfig;
import jclient.MarketDataRecord;
import jclient.Record;
import jclient.RecordHolder;

import jcomb.CalcInfo;
import jcomb.ComboInfo;

import jfix.FieldSet;

/**
 * A generic tick tag: its id (and alternate id) in a tag type, the records it is valid for, the
 * fields of its subscription entry, and the decoder of its payload. The subclasses use two names
 * for several hooks (isValid/isValidFor, parseData/parseTick, supportsFeature/isSupported); the
 * first name calls the second, so either override takes effect.
 */
public abstract class TorleRelBase extends AbstractTorleRelTag
{
  // leftover flags of the program's tests of branches; they stay 0
  public static int flag;
  public static int mode;

  /** The id of a tag whose id in the tick protocol is not known; such a tag is never requested. */
  public static final int NO_ID = Integer.MAX_VALUE;

  private final int m_tagType;
  private final int m_tagId;
  private final int m_alternateTagId;
  private final String m_name;

  protected TorleRelBase(int tagId, String name) {
    this(0, tagId, Integer.MAX_VALUE, name);
  }

  protected TorleRelBase(int tagId, int alternateTagId, String name) {
    this(0, tagId, alternateTagId, name);
  }

  protected TorleRelBase(int tagType, int tagId, int alternateTagId, String name) {
    m_tagType = tagType;
    m_tagId = tagId;
    m_alternateTagId = alternateTagId;
    m_name = name;
  }

  public int getTagId() { return m_tagId; }

  public int getTagType() { return m_tagType; }

  /** Integer.MAX_VALUE when the tag has no alternate id. */
  public int getAlternateTagId() { return m_alternateTagId; }

  public String getName() { return m_name; }

  public String getDisplayName() { return m_name; }

  /** The tag's id as the market-data request names it. */
  public String getKey() { return Integer.toString(m_tagId); }

  /** The book (tag type) the tag is requested on. */
  public int getBookType() { return m_tagType; }

  public boolean hasTagId() { return m_tagId != NO_ID; }

  /** Whether the tag can be listed for records of this field set; never without an id. */
  public boolean isAvailable(FieldSet fields) { return hasTagId() && supportsFeature(fields); }

  public boolean supportsFeature(FieldSet fields) { return isSupported(fields); }

  public boolean isSupported(FieldSet fields) { return true; }

  public boolean isValid(Record r, AbstractTorleRelTag.OverrideValidityCheck check) { return isValidFor(r, check); }

  public boolean isValidFor(Record r, AbstractTorleRelTag.OverrideValidityCheck check) { return true; }

  /**
   * Decodes a payload into the holder; always returns -1. A tag without a decoder of its own
   * leaves the holder unchanged.
   */
  public int parseData(int tickType, double value, byte[] data, RecordHolder holder, int conid, MarketDataType type) {
    return parseTick(tickType, value, data, holder, conid, type);
  }

  public int parseTick(int tickType, double value, byte[] data, RecordHolder holder, int conid, MarketDataType type) {
    return -1;
  }

  public boolean isRealtimeSupported() { return false; }

  public boolean isHistoricalSupported() { return false; }

  /** Whether delayed data may stand in when real-time data is not permitted. */
  public boolean isDeferred() { return true; }

  public boolean supportsSnapshot() { return true; }

  public boolean isSnapshotOnly() { return false; }

  public boolean usesIndexFeed() { return false; }

  // the fields of the tag's subscription entry

  public String getExchangeCode(Record r) { return r.getExchange(); }

  public String getExchangeName(Record r) { return r.getExchange(); }

  public int getTickType(Record r) { return m_tagId; }

  public FieldSet getFeatureFor(Record r) { return r.getSecType(); }

  /** A plain tag is requested on the record itself, not on combo legs. */
  public ComboInfo getCombo(Record r) { return null; }

  public String getTagName(Record r) { return m_name; }

  public FieldSet getFieldSet(Record r) { return r.getFieldSet(); }

  /** A plain tag computes nothing over legs. */
  public CalcInfo getCalcInfo(Record r) { return null; }

  public int getDisplayOrder(Record r) { return r.getOrder(); }

  public TorleRelSubscription createTickSubscription(TickContext source) {
    return new TagTick(source, this, null, new HashSet());
  }

  public TickHandler createTickHandler(TickRequest request) {
    return createTickSubscription(request);
  }

  // the holder's data of one market-data type, and its publication

  public MarketDataRecord getMarketData(RecordHolder holder, MarketDataType type) { return holder.getMarketData(type); }

  public MarketDataRecord getTickData(RecordHolder holder, MarketDataType type) { return getMarketData(holder, type); }

  public MarketDataRecord getStats(RecordHolder holder, MarketDataType type) { return getMarketData(holder, type); }

  public void publish(RecordHolder holder, MarketDataType type) { holder.publish(type, this); }

  public void fireTickData(RecordHolder holder, MarketDataType type) { publish(holder, type); }

  public void flushStats(RecordHolder holder, MarketDataType type) { publish(holder, type); }

  public ClientConfig getClientConfig() { return ClientConfig.getInstance(); }

  public ClientConfig getClient() { return ClientConfig.getInstance(); }

  @Override
  public String toString() { return m_name + "(" + m_tagId + ")"; }
}
