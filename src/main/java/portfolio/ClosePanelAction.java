package portfolio;

import java.awt.Component;
import java.awt.event.ActionEvent;

import trader.action.TagAction;
import trader.common.IconSet;
import trader.common.tag.Tag;

/**
 * Closes a panel of the portfolio page: the orders panel (its setting is turned off) or the trades
 * panel.
 */
@SuppressWarnings("serial")
class ClosePanelAction extends TagAction
{
  private final PortfolioConfig m_config;
  private final boolean m_orders;

  /** Closes the orders panel. */
  ClosePanelAction(Component owner, Tag tag, IconSet icon, PortfolioTablePanel panel)
  {
    super(tag);
    m_config = jclient.ClientConfig.getInstance().getSettings().getPageSettings().getPortfolioConfig();
    m_orders = true;
  }

  /** Closes the trades panel. */
  ClosePanelAction(Component owner, Tag tag, IconSet icon, PortfolioConfig config)
  {
    super(tag);
    m_config = config;
    m_orders = false;
  }

  public void perform(ActionEvent e)
  {
    if (m_orders)
      m_config.setShowOrdersPanel(false);
    else
      m_config.setShowTradesPanel(false);
    m_config.getChangeSupport().fireChange();
  }
}
