package jsecdef;

import ji18n.Language;

/**
 * A column of a filter table: its name (a text key) and the topic field it shows.
 */
public abstract class ColumnIdEnum
{
  private final String m_name;

  protected ColumnIdEnum(String name)
  {
    m_name = name;
  }

  public String getName() { return m_name; }

  public String getHeaderText() { return Language.get(m_name); }

  /** The column's value of the topic. */
  public abstract String valueOf(NewsTopicItem item);

  public String toString() { return m_name; }
}
