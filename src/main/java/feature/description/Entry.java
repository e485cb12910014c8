package feature.description;

import trader.common.tag.HeaderTags;
import trader.common.tag.Tag;

/**
 * One entry of a contract description, named by its tag. SEPARATOR marks a blank row.
 */
public class Entry
{
  /** A blank row between groups of entries. */
  public static final Entry SEPARATOR = new Entry(HeaderTags.NONE);

  private final Tag m_tag;
  private Object m_context;

  public Entry(Tag tag)
  {
    m_tag = tag;
  }

  public Tag getTag() { return m_tag; }

  /** The entry's value; none for a plain entry. */
  public Object getValue() { return null; }

  /** The help text shown for the entry: the description given (the tag's). */
  public String getHelpText(String description) { return description; }

  /** The context of the list the entry is shown in (the view that shows it). */
  public void setContext(Object context) { m_context = context; }

  public Object getContext() { return m_context; }

  public String toString() { return getClass().getSimpleName() + " " + m_tag.getKey(); }
}
