package jclient.page;

import jclient.ClientConfig;

import portfolio.PortfolioConfig;

import trader.common.tag.Tag;
import trader.tab.Tabable;

/**
 * A page of the executions: the portfolio page with its trades panel turned on.
 */
public class TradesPage extends portfolio.PortfolioWindow.PageKind
{
  public TradesPage(Tag tag)
  {
    super(tag);
  }

  public Tabable createTab(String title)
  {
    PortfolioConfig config = ClientConfig.getInstance().getSettings().getPageSettings().getPortfolioConfig();
    config.setShowTradesPanel(true);
    config.getChangeSupport().fireChange();
    return super.createTab(title);
  }
}
