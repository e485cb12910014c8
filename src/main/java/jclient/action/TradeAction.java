package jclient.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jclient.ClientConfig;
import jclient.MainFrame;
import jclient.page.Page;

import trader.common.tag.Tags;

/**
 * Opens the trade page of the session; enabled while the account may trade.
 */
public class TradeAction extends AbstractAction
{
  private final MainFrame m_mainFrame;

  public TradeAction(MainFrame mainFrame)
  {
    super(Tags.TRADE.getText());
    m_mainFrame = mainFrame;
    update();
  }

  /** Follows the account: enabled while it may trade. */
  public void update()
  {
    setEnabled(ClientConfig.getInstance().getAccount().isTradingEnabled());
  }

  public Page getTradePage() { return Page.TRADE; }

  public Page getTradeHoverPage() { return Page.TRADE_HOVER; }

  public Page getPositionsPage() { return Page.POSITIONS; }

  public Page getSettingsPage() { return Page.SETTINGS_HOVER; }

  public MainFrame getMainFrame() { return m_mainFrame; }

  public void actionPerformed(ActionEvent e)
  {
    ClientConfig.getInstance().getPageOpener().openPage(getTradePage(), false);
  }
}
