package jclient;

import jccp.MarketDataType;

import jcomb.ComboLegs;

import jfix.FieldSet;

import rallero.DataRecipient;

/**
 * One market-data request of a record: the data type, the exchange and contract fields the server
 * needs, the tick type (0 for top or depth data, else a generic tick id), and the recipient of its
 * data (the record's deep record for depth, else its holder). The store sets the tag it is sent
 * under.
 */
public class MarketDataRequest implements Cloneable
{
  private final Record m_record;
  private final MarketDataType m_dataType;
  private final String m_exchange;
  private final int m_conid;
  private final FieldSet m_secType;
  private final ComboLegs m_comboLegs;
  private final String m_currency;
  private final String m_localSymbol;
  private final String m_primaryExchange;
  private final String m_tradingClass;
  private final boolean m_delayed;
  private int m_requestType;
  private FieldSet m_fields;
  private DataRecipient m_recipient;
  private MarketDataTag m_tag;
  private boolean m_shared;
  private boolean m_primary = true;

  public MarketDataRequest(Record record, MarketDataType dataType, String exchange, int conid, FieldSet secType,
    ComboLegs comboLegs, String currency, String localSymbol, String primaryExchange, String tradingClass, boolean delayed)
  {
    m_record = record;
    m_dataType = dataType;
    m_exchange = exchange;
    m_conid = conid;
    m_secType = secType;
    m_comboLegs = comboLegs;
    m_currency = currency;
    m_localSymbol = localSymbol;
    m_primaryExchange = primaryExchange;
    m_tradingClass = tradingClass;
    m_delayed = delayed || dataType == MarketDataType.DELAYED_TOP;
    m_fields = record.getFieldSet();
    m_recipient = dataType == MarketDataType.DEEP ? record.getDeepRecord() : record.getHolder();
  }

  /** The request of a subscription entry (a record's top data or one of its tick tags). */
  public MarketDataRequest(SubscriptionEntry entry)
  {
    this(entry.getRecord(), entry.getType(), entry.getExchangeCode(), entry.getRecord().getConid(),
      entry.getRecord().getSecType(), entry.getRecord().getComboLegs(), entry.getCurrency(),
      entry.getRecord().getLocalSymbol(), entry.getRecord().getPrimaryExchange(), entry.getRecord().getTradingClass(), false);
    m_requestType = entry.getTickType();
    if (entry.getFeature() == FieldSet.EXTENDED)
      m_fields = FieldSet.EXTENDED;
  }

  /** The request's tick type: 0 for top or depth data, else the generic tick id. */
  public int getRequestType() { return m_requestType; }


  public Record getRecord() { return m_record; }

  public MarketDataType getDataType() { return m_dataType; }

  public String getExchange() { return m_exchange; }

  public int getConid() { return m_conid; }

  public FieldSet getSecType() { return m_secType; }

  public int getTypeCode() { return m_secType.getTypeCode(); }

  public ComboLegs getComboLegs() { return m_comboLegs; }

  public String getCurrency() { return m_currency; }

  public String getLocalSymbol() { return m_localSymbol; }

  public String getPrimaryExchange() { return m_primaryExchange; }

  public String getTradingClass() { return m_tradingClass; }

  /** The record's field set (EXTENDED for the extended data). */
  public FieldSet getFields() { return m_fields; }

  public String getSecondaryName() { return m_record.hasSecondaryName() ? ((ExtendedRecord)m_record).getSecondaryName() : null; }

  public String getCategory() { return m_record.getCategory(); }

  public boolean isFrozen() { return m_dataType == MarketDataType.FROZEN_TOP; }

  public boolean isDelayed() { return m_delayed; }

  /** A delayed request that shares its recipient with the recipient's regular top request. */
  public boolean isShared() { return m_shared; }

  /** False for the copy that cancels a second tag along with the request. */
  public boolean isPrimary() { return m_primary; }

  public void setPrimary(boolean primary) { m_primary = primary; }

  public DataRecipient getRecipient() { return m_recipient; }

  public void setRecipient(DataRecipient recipient) { m_recipient = recipient; }

  /** The tag the request was sent under; without one, the recipient's tag of the same data and tick type. */
  public MarketDataTag getTag()
  {
    if (m_tag == null && m_recipient != null)
      return m_recipient.getTag(m_dataType, m_requestType);
    return m_tag;
  }

  public void setTag(MarketDataTag tag) { m_tag = tag; }

  /** Requests are logged while the service log is on. */
  public boolean isLoggable() { return ClientConfig.getInstance().getLogSettings().isServiceLogEnabled(); }

  public String getDescription()
  {
    return m_record.getSymbol() + " " + m_secType + " (" + m_conid + ") " + m_dataType
      + (m_requestType != 0 ? " tick " + m_requestType : "");
  }

  public Object clone()
  {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  public String toString() { return getDescription() + " on " + m_exchange + " tag " + m_tag; }
}
