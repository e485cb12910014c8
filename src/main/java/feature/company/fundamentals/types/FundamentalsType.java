package feature.company.fundamentals.types;

import ji18n.Language;

/**
 * The fundamentals the server answers for a contract, one request each: the company overview,
 * its financial statements and the analysts' estimates.
 */
public enum FundamentalsType implements FundamentalType
{
  OVERVIEW("Company_Overview", true), STATEMENTS("Financial_Statements", true), ESTIMATES("Analyst_Estimates", true);

  /** The setting key of the section shown first. */
  public static final String DEFAULT = "Fundamentals.DefaultType";

  private final String m_key;
  private final boolean m_multiField;

  FundamentalsType(String key, boolean multiField)
  {
    m_key = key;
    m_multiField = multiField;
  }

  public boolean isMultiField() { return m_multiField; }

  public FieldGroup getGroup() { return FieldGroup.MAIN; }

  /** The type of the wire name; null for none. */
  public static FundamentalsType parse(String name)
  {
    for (FundamentalsType type : values())
      if (type.name().equals(name))
        return type;
    return null;
  }

  public String toString() { return Language.get(m_key); }
}
