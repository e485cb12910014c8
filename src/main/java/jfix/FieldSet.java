package jfix;

/**
 * A security type or field set, as the server names it ("STK", "OPT"...). The instances are
 * unique, so callers compare them by identity.
 */
public class FieldSet
{
  public static final FieldSet NONE = new FieldSet("");
  public static final FieldSet STOCK = new FieldSet("STK");
  public static final FieldSet OPTION = new FieldSet("OPT");
  public static final FieldSet FUTURE = new FieldSet("FUT");
  public static final FieldSet INDEX = new FieldSet("IND");
  public static final FieldSet WARRANT = new FieldSet("WAR");
  public static final FieldSet COMBO = new FieldSet("BAG");
  public static final FieldSet INVENTORY = new FieldSet("INV");
  public static final FieldSet TOPIC = new FieldSet("TOPIC");
  /** The record field sets: the standard fields, and the standard ones plus the auction book. */
  public static final FieldSet STANDARD = new FieldSet("STD");
  public static final FieldSet EXTENDED = new FieldSet("EXT");

  private final String m_code;

  private FieldSet(String code) {
    m_code = code;
  }

  public String getCode() { return m_code; }

  public boolean isStock() { return this == STOCK; }

  public boolean isOption() { return this == OPTION; }

  /** Stocks and the securities traded like them (warrants). */
  public boolean isEquity() { return this == STOCK || this == WARRANT; }

  /** The average daily volume schedule is sent for stocks only. */
  public boolean supportsAdvSchedule() { return this == STOCK; }

  @Override
  public String toString() { return m_code; }

  /** Mark prices are computed for derivatives: options, futures and warrants. */
  public boolean supportsMarkPrice() { return this == OPTION || this == FUTURE || this == WARRANT; }

  /** The field set of the code ("STK"...); NONE for an unknown code. */
  public static FieldSet parse(String code) {
    FieldSet[] all = { STOCK, OPTION, FUTURE, INDEX, WARRANT, COMBO, INVENTORY, TOPIC, STANDARD, EXTENDED, BOND, ALL,
                       RATIO_MAPPED, UNSUPPORTED, EXCLUDED, MUTUAL_FUNDS, SLB };
    for (FieldSet f : all)
      if (f.m_code.equals(code))
        return f;
    return NONE;
  }

  /** Whether records of this type have quotes: every security type, not the field sets and topics. */
  public boolean isQuotable() { return this != NONE && this != TOPIC && this != STANDARD && this != EXTENDED
      && this != UNSUPPORTED && this != EXCLUDED && this != RATIO_MAPPED && this != ALL; }

  /** The number of the security type in routing (1 stock ... 8 topic); 0 for NONE and the record field sets. */
  public int getTypeCode() {
    FieldSet[] types = { STOCK, OPTION, FUTURE, INDEX, WARRANT, COMBO, INVENTORY, TOPIC };
    for (int i = 0; i < types.length; i++)
      if (types[i] == this)
        return i + 1;
    return 0;
  }

  /** The field set of a combo leg whose ratio names its action. */
  public static final FieldSet RATIO_MAPPED = new FieldSet("RATIO");

  /** The kind of records that have no quotes and no contract pages (topics, field sets). */
  public static final FieldSet UNSUPPORTED = new FieldSet("UNSUPPORTED");

  /** Whether the record's news can be followed: a contract of a security type, not a placeholder. */
  public static boolean isSupported(jclient.Record record) {
    return !jclient.Record.isInvalid(record) && record.getSecType().isQuotable();
  }

  // ---- time and sales, historical queries
  /** The main field set of a leg's data (the standard fields). */
  public static final FieldSet MAIN = STANDARD;
  /** Contracts whose data is excluded from time and sales. */
  public static final FieldSet EXCLUDED = new FieldSet("EXC");

  /** A record field set other than the standard one: the standard fields plus the auction book. */
  public boolean isAlternate() { return this == EXTENDED; }

  /** The fields of a contract lookup that asks for nothing more: the standard ones. */
  public static final FieldSet DEFAULT = STANDARD;


  // ---- the customer panel, the mutual funds
  /** The indices (the customer panel's fixed entries). */
  public static final FieldSet m = INDEX;

  /** The mutual funds. */
  public static final FieldSet MUTUAL_FUNDS = new FieldSet("FUND");

  /** The securities lending records. */
  public static final FieldSet SLB = new FieldSet("SLB");

  /** The label of the field set (its code's text). */
  public String c() { return ji18n.Language.get(m_code); }


  /** The security type a request takes when none is given: stocks (added by N15). */
  public static final FieldSet DEFAULT_TYPE = STOCK;

  /** Bonds (added by J16b). */
  public static final FieldSet BOND = new FieldSet("BOND");


  /** The type that stands for every type ("*") in permission trees (added by N15). */
  public static final FieldSet ALL = new FieldSet("*");

  /** Whether the type stands for every type (added by N15). */
  public boolean matchesAll() { return this == ALL; }
}
