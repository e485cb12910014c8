package feature.description;

import trader.common.tag.HeaderTags;

/**
 * A group of headers with their entries, laid out in a number of side-by-side columns (its indent
 * level; 1 is a single column).
 */
public class GroupEntry extends Entry
{
  private final Entry[] m_entries;
  private final boolean m_compact;
  private final int m_indentLevel;

  public GroupEntry(Entry[] entries, boolean compact, int indentLevel)
  {
    super(HeaderTags.NONE);
    m_entries = entries;
    m_compact = compact;
    m_indentLevel = indentLevel;
  }

  public Entry[] getEntries() { return m_entries; }

  /** Compact groups are not indented. */
  public boolean isCompact() { return m_compact; }

  public int getIndentLevel() { return m_indentLevel; }
}
