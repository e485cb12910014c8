package trader.common;

import twslaunch.trader.common.BrowserLauncher;

/**
 * Links to pages of the user's guide that dialogs open.
 */
public enum HelpLinks
{
  DIVEST("divest");

  private final String m_page;

  HelpLinks(String page)
  {
    m_page = page;
  }

  /** Asks the browser for the page. */
  public void open() { BrowserLauncher.open(jhelp.HelpLink.getAddress(m_page)); }
}
