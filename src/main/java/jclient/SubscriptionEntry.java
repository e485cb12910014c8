/*
 * Holds one market-data request entry as a plain value: fifteen fields fixed by the constructor
 * and read back through getters, plus a disabled flag and a fallback type that can be set later.
 * No method checks, converts or derives anything, so callers get every value exactly as it was
 * passed in.
 */
package jclient;

import jccp.MarketDataType;

import jcomb.ComboInfo;

import jfix.FieldSet;

/**
 * One entry of a market-data request: the contract, the tick type (0 for the top of book) and
 * the fields the server needs, the owner that gets the data, and the market-data type to fall
 * back to when the requested one is refused.
 */
public class SubscriptionEntry
{
  private final Object m_owner;
  private final Record m_record;
  private final String m_exchangeCode;
  private final int m_tickType;
  private final FieldSet m_feature;
  private final int m_bookType;
  private final String m_displayName;
  private final ComboInfo m_combo;
  private final String m_symbol;
  private final String m_currency;
  private final String m_expiry;
  private final double m_strike;
  private final String m_label;
  private final boolean m_snapshot;
  private final MarketDataType m_type;
  /**
   * Only this field and m_fallback can change after construction; this one starts false and
   * changes only through setDisabled.
   */
  private boolean m_disabled;
  /**
   * Null until setFallback is called; the constructor never sets it, so readers must allow for no
   * fallback.
   */
  private MarketDataType m_fallback;

  /**
   * Stores each argument unchanged and in field order, with no null or range checks; a null
   * record, owner or type is kept as given.
   */
  public SubscriptionEntry(Object owner, Record record, String exchangeCode, int tickType, FieldSet feature, int bookType,
    String displayName, ComboInfo combo, String symbol, String currency, String expiry, double strike, String label,
    boolean snapshot, MarketDataType type) {
    m_owner = owner;
    m_record = record;
    m_exchangeCode = exchangeCode;
    m_tickType = tickType;
    m_feature = feature;
    m_bookType = bookType;
    m_displayName = displayName;
    m_combo = combo;
    m_symbol = symbol;
    m_currency = currency;
    m_expiry = expiry;
    m_strike = strike;
    m_label = label;
    m_snapshot = snapshot;
    m_type = type;
  }

  public Object getOwner() { return m_owner; }

  public Record getRecord() { return m_record; }

  public String getExchangeCode() { return m_exchangeCode; }

  public int getTickType() { return m_tickType; }

  public FieldSet getFeature() { return m_feature; }

  public int getBookType() { return m_bookType; }

  public String getDisplayName() { return m_displayName; }

  public ComboInfo getCombo() { return m_combo; }

  public String getSymbol() { return m_symbol; }

  public String getCurrency() { return m_currency; }

  public String getExpiry() { return m_expiry; }

  public double getStrike() { return m_strike; }

  public String getLabel() { return m_label; }

  public boolean isSnapshot() { return m_snapshot; }

  public MarketDataType getType() { return m_type; }

  public boolean isDisabled() { return m_disabled; }

  public void setDisabled(boolean disabled) { m_disabled = disabled; }

  public MarketDataType getFallback() { return m_fallback; }

  public void setFallback(MarketDataType fallback) { m_fallback = fallback; }
}
