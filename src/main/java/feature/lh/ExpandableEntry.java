package feature.lh;

import feature.description.HeaderEntry;

import trader.common.tag.Tag;

/**
 * A header that is shown as a row of its own (its value spans the row), with optional blank rows
 * before and after it.
 */
public class ExpandableEntry extends HeaderEntry
{
  private final boolean m_spaceBefore;
  private final boolean m_spaceAfter;

  public ExpandableEntry(Tag tag, Object value, boolean spaceBefore, boolean spaceAfter)
  {
    super(tag, 2, value);
    m_spaceBefore = spaceBefore;
    m_spaceAfter = spaceAfter;
  }

  public boolean hasSpaceBefore() { return m_spaceBefore; }

  public boolean hasSpaceAfter() { return m_spaceAfter; }
}
