package feature.description;

import trader.common.tag.HeaderTags;

/**
 * A note: a text and lines under it. Names ending in "_note" are small print.
 */
public class NoteEntry extends Entry
{
  private final String m_name;
  private final String m_text;
  private final String[] m_lines;
  private final boolean m_wrapped;

  public NoteEntry(String name, String text, String[] lines, boolean wrapped)
  {
    super(HeaderTags.NONE);
    m_name = name;
    m_text = text;
    m_lines = lines;
    m_wrapped = wrapped;
  }

  public String getName() { return m_name; }

  public String getText() { return m_text; }

  public String[] getLines() { return m_lines; }

  /** Whether the lines may wrap. */
  public boolean isWrapped() { return m_wrapped; }
}
