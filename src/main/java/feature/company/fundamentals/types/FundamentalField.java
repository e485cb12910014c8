package feature.company.fundamentals.types;

import ji18n.Language;

/**
 * A field of a section: a section of its data (a statement) in the MAIN group, or a line of it in
 * the DETAIL group.
 */
public class FundamentalField implements FundamentalItem
{
  private final String m_key;
  private final FieldGroup m_group;

  public FundamentalField(String key, FieldGroup group)
  {
    m_key = key;
    m_group = group;
  }

  /** The name of the section or line in the data. */
  public String getKey() { return m_key; }

  public FieldGroup getGroup() { return m_group; }

  public boolean equals(Object o)
  {
    return o instanceof FundamentalField && ((FundamentalField)o).m_key.equals(m_key) && ((FundamentalField)o).m_group == m_group;
  }

  public int hashCode() { return m_key.hashCode() * 31 + m_group.hashCode(); }

  public String toString() { return Language.get(m_key); }
}
