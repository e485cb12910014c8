package trader.common;

import jhelp.HelpLink;

/**
 * Topics of the user's guide that the program's notes link to.
 */
public enum HelpTopics
{
  GROUP_ALLOCATION("group_allocation");

  private final String m_page;

  HelpTopics(String page)
  {
    m_page = page;
  }

  /** The address of the topic's page. */
  public String getUrl() { return HelpLink.getAddress(m_page); }
}
