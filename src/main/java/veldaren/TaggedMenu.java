package veldaren;

import trader.common.tag.Tag;

/**
 * A menu titled by a tag, in sections.
 */
public class TaggedMenu extends JtsMenu
{
  private final Tag m_tag;

  public TaggedMenu(Tag tag)
  {
    super(tag);
    m_tag = tag;
  }

  public Tag getTag() { return m_tag; }

  /** Starts a section under the tag's title. */
  public void addSection(Tag tag)
  {
    addSectionTitle(tag);
  }
}
