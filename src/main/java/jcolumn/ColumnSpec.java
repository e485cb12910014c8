package jcolumn;

/**
 * A column named by its key, as the customer panel's entries name their column.
 */
public class ColumnSpec
{
  private final String m_key;

  public ColumnSpec(String key)
  {
    m_key = key;
  }

  public String getKey() { return m_key; }

  public String getHeaderText() { return ji18n.Language.get(m_key); }
}
