package jclient.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import jclient.ClientConfig;
import jclient.MainFrame;
import jclient.MainWindow;
import jclient.page.Page;

/**
 * The actions of the session that the main menus offer: trade, order defaults and adding a
 * contract.
 */
public class SessionActions
{
  private final MainWindow m_session;
  private final TradeAction m_trade;

  public SessionActions(MainWindow session)
  {
    m_session = session;
    m_trade = new TradeAction((MainFrame)session);
  }

  public MainWindow getSession() { return m_session; }

  public TradeAction getTradeAction() { return m_trade; }

  /** Opens the order defaults. */
  public Action getOrderDefaultsAction() { return new PageAction(Page.ORDER_DEFAULTS); }

  /** Opens the contract search, where a contract is looked up and added. */
  public Action getAddAction() { return new PageAction(Page.CONTRACT_SEARCH); }

  private static class PageAction extends AbstractAction
  {
    private final Page m_page;

    PageAction(Page page)
    {
      super(page.toString());
      m_page = page;
    }

    public void actionPerformed(ActionEvent e)
    {
      ClientConfig.getInstance().getPageOpener().openPage(m_page, false);
    }
  }
}
