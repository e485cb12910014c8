package trader.common;

import trader.common.tag.HeaderTags;
import trader.common.tag.Tag;

/**
 * The commands that menus send to the session, each with the tag of its name.
 */
public enum CommandTypes
{
  COHO(HeaderTags.COHO);

  private final Tag m_tag;

  CommandTypes(Tag tag)
  {
    m_tag = tag;
  }

  public Tag getTag() { return m_tag; }
}
