package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import jclient.Account;

/**
 * Brings the analytics menu's items up to date with the account: symbol detail with the account's
 * configuration, the topic chooser with its topic permissions.
 */
class AnalyticsMenuStateUpdater extends MenuStateUpdater
{
  private final AnalyticsMenu m_menu;

  AnalyticsMenuStateUpdater(AnalyticsMenu menu)
  {
    m_menu = menu;
  }

  public void update(Account account)
  {
    setEnabled(m_menu.getDetailItem(), account.getConfig().isSymbolDetailEnabled());
    setEnabled(m_menu.getTopicItem(), account.getMarketData().getPermissions().hasTopics());
  }

  private static void setEnabled(JMenuItem item, boolean enabled)
  {
    // items are null until the menu is built, and the detail item stays null without symbol detail
    if (item != null)
      item.setEnabled(enabled);
  }
}
