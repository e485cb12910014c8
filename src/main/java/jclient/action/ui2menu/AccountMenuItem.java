package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import jclient.ClientConfig;
import jclient.MainWindow;
import jclient.page.Page;

import trader.common.tag.Tags;

/**
 * The menu item of the session's account: shows the account's name and opens its overview.
 */
public class AccountMenuItem extends JMenuItem
{
  private final MainWindow m_session;

  public AccountMenuItem(MainWindow session)
  {
    m_session = session;
  }

  public void initialize()
  {
    addActionListener(e -> ClientConfig.getInstance().getPageOpener().openPage(Page.ACCOUNT_OVERVIEW, false));
    refresh();
  }

  /** Shows the account's current name. */
  public void refresh()
  {
    String name = ClientConfig.getInstance().getAccount().getName();
    setText(name.isEmpty() ? Tags.ACCOUNT.getText() : Tags.ACCOUNT.getText() + " " + name);
  }
}
