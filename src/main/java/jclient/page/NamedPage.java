package jclient.page;

import trader.common.tag.Tag;

/**
 * A page known by its tag: one of the pages that menus and tasks open.
 */
public class NamedPage implements Page
{
  private final Tag m_tag;

  public NamedPage(Tag tag)
  {
    m_tag = tag;
  }

  public Tag getTag() { return m_tag; }

  public String toString() { return m_tag.getText(); }
}
