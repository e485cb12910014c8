package trader.configuration.data;

import java.text.SimpleDateFormat;
import java.util.Date;

import jclient.Record;

import jfix.FieldSet;

import jxmlable.DontObfuscate;

/**
 * A contract in a saved list of quotes: the contract's fields, saved with the settings, and the
 * live record while there is one. A placeholder element keeps a slot for a contract not chosen yet.
 */
public class QuoteElement implements DontObfuscate
{
  private int m_conid;
  private String m_symbol;
  private String m_exchange;
  private String m_currency;
  private String m_secType;
  private String m_expiry;
  private double m_strike = Double.MAX_VALUE;
  private boolean m_placeholder;

  private transient Record m_record;

  // for the settings reader
  private QuoteElement() {}

  public QuoteElement(Record record)
  {
    this(record, false);
  }

  public QuoteElement(Record record, boolean placeholder)
  {
    m_record = record;
    m_placeholder = placeholder;
    update();
  }

  /** The live record; null for an element read from the settings. */
  public Record getRecord() { return m_record; }

  public Record getContract() { return m_record; }

  /** The live record, else a record built from the saved fields. */
  public Record toContract()
  {
    if (m_record != null)
      return m_record;
    Record r = new Record(m_conid, m_symbol, FieldSet.parse(m_secType), m_exchange, m_currency);
    r.setExpiry(m_expiry);
    r.setStrike(m_strike);
    return r;
  }

  /** False for a placeholder, which stands for no contract. */
  public boolean isContract() { return !m_placeholder; }

  /** True when a contract is saved: it has a contract id. */
  public boolean hasContract() { return m_conid != 0; }

  /** True when the contract can be shown: its record is resolved, or, unless a record is required, its id is saved. */
  public boolean isReady(boolean recordRequired)
  {
    boolean resolved = !Record.isPlaceholder(m_record);
    return recordRequired ? resolved : resolved || hasContract();
  }

  /** True when the saved fields differ from the live record's. */
  public boolean needsUpdate()
  {
    return m_record != null && (m_record.getConid() != m_conid || !same(m_record.getSymbol(), m_symbol)
        || !same(m_record.getExchange(), m_exchange) || !same(m_record.getExpiry(), m_expiry));
  }

  /** Saves the live record's fields. */
  public void update()
  {
    if (m_record == null)
      return;
    m_conid = m_record.getConid();
    m_symbol = m_record.getSymbol();
    m_exchange = m_record.getExchange();
    m_currency = m_record.getCurrency();
    m_secType = m_record.getSecType().getCode();
    m_expiry = m_record.getExpiry();
    m_strike = m_record.getStrike();
  }

  /** True when the contract has an expiry (yyyyMMdd) before today. */
  public boolean isExpired()
  {
    if (m_expiry == null || m_expiry.length() < 8)
      return false;
    return m_expiry.substring(0, 8).compareTo(new SimpleDateFormat("yyyyMMdd").format(new Date())) < 0;
  }

  public int getContractId() { return m_conid; }

  public String getExchange() { return m_exchange; }

  public String getSymbol() { return m_symbol; }

  public String getDescription() { return getDisplayText(); }

  /** The symbol, then the type (other than stock), expiry and strike where they apply. */
  public String getDisplayText()
  {
    StringBuilder sb = new StringBuilder(m_symbol != null ? m_symbol : "");
    if (m_secType != null && m_secType.length() > 0 && !FieldSet.STOCK.getCode().equals(m_secType))
      sb.append(' ').append(m_secType);
    if (m_expiry != null && m_expiry.length() > 0)
      sb.append(' ').append(m_expiry);
    if (m_strike != Double.MAX_VALUE)
      sb.append(' ').append(m_strike == Math.rint(m_strike) ? String.valueOf((long)m_strike) : String.valueOf(m_strike));
    return sb.toString().trim();
  }

  public String toString() { return getDisplayText(); }

  private static boolean same(String a, String b) { return a == null ? b == null : a.equals(b); }

  /** What the element stands for: its contract, known by the key "conid@exchange". */
  public static class Definition
  {
    private final String m_key;

    Definition(String key) { m_key = key; }

    public String getKey() { return m_key; }
  }

  public Definition getDefinition() { return new Definition(m_conid + "@" + m_exchange); }
}
