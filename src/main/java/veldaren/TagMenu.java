package veldaren;

import trader.common.tag.Tag;

/**
 * A menu titled by a tag; finish() tidies it once all items are in.
 */
public class TagMenu extends ActionMenu
{
  private final Tag m_tag;

  public TagMenu(Tag tag)
  {
    super(tag.getText());
    m_tag = tag;
  }

  public Tag getTag()
  {
    return m_tag;
  }

  /** Drops stray separators and disables the menu when it holds no item. */
  public void finish()
  {
    complete();
  }
}
