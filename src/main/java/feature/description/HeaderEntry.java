package feature.description;

import trader.common.tag.Tag;

/**
 * The title of a group of entries; level 1 is a main title, higher levels are sub-headers.
 */
public class HeaderEntry extends DetailEntry
{
  private final int m_level;

  /** A header titled by its tag; its value (when not empty) adds a help icon to the title. */
  public HeaderEntry(Tag tag, int level, Object value)
  {
    super(tag, value);
    m_level = level;
  }

  public int getLevel() { return m_level; }
}
