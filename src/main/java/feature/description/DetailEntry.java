package feature.description;

import trader.common.tag.Tag;

/**
 * An entry with one value or several (shown joined), in an optional colour.
 */
public class DetailEntry extends Entry
{
  private final Object[] m_values;
  private final String m_color;

  public DetailEntry(Tag tag, Object value)
  {
    this(tag, new Object[] { value }, null);
  }

  public DetailEntry(Tag tag, Object[] values, String color)
  {
    super(tag);
    m_values = values;
    m_color = color;
  }

  public Object[] getValues() { return m_values; }

  public Object getValue() { return m_values.length > 0 ? m_values[0] : null; }

  /** The HTML colour of the entry; null for the default. */
  public String getColor() { return m_color; }
}
