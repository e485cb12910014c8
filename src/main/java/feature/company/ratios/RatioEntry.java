package feature.company.ratios;

import trader.common.tag.Tag;

/**
 * A ratio value of a description entry, with the tag of the ratio (NONE for a plain value).
 */
public class RatioEntry
{
  private final Tag m_tag;
  private final String m_value;

  public RatioEntry(Tag tag, String value)
  {
    m_tag = tag;
    m_value = value;
  }

  public Tag getTag() { return m_tag; }

  public String toString() { return m_value; }
}
