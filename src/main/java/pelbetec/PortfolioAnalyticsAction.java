package pelbetec;

import javax.swing.Action;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the portfolio analytics.
 */
public class PortfolioAnalyticsAction extends PageHotkeyAction
{
  public PortfolioAnalyticsAction()
  {
    super(new Tag("Portfolio_Analytics"), Page.PORTFOLIO_ANALYTICS, ApplicationMode.TRADING);
  }

  /** The menu action of a new PortfolioAnalyticsAction, registered with the manager. */
  public static Action create(HotkeyMgr mgr)
  {
    return createMenuAction(mgr, new PortfolioAnalyticsAction());
  }
}
