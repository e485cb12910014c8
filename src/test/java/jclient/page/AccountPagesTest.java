package jclient.page;

import java.awt.Component;

import javax.swing.JMenuBar;
import javax.swing.JTable;

import org.junit.Test;

import jalrotor.summary.SummaryView;

import jclient.MainFrame;
import jclient.MainMenuTest;

import portfolio.PortfolioPanel;

import trader.common.tag.HeaderTags;
import trader.common.tag.Tags;

import twslaunch.Program;

/**
 * The main menu's balances and executions open the parts of the program that show them: the
 * account summary, and the portfolio page's trades panel with the day's executions.
 */
public class AccountPagesTest extends Program.Connected
{
  @Test
  public void theBalancesAndExecutionsItemsOpenTheAccountSummaryAndThePortfoliosTrades() throws Exception {
    MainFrame main = Program.mainFrame();
    JMenuBar bar = Program.onEdt(() -> main.getJMenuBar());
    Program.onEdt(() -> MainMenuTest.item(MainMenuTest.menu(bar, HeaderTags.PORTFOLIO_MENU), Tags.BALANCES).doClick());
    SummaryView summary = Program.waitForComponent(SummaryView.class, Component::isShowing);
    Program.waitFor(() -> summary.getTable().getRowCount() > 0 && "- DU100001".equals(summary.getTable().getValueAt(0, 0)));

    Program.onEdt(() -> MainMenuTest.item(MainMenuTest.menu(bar, HeaderTags.ORDER_MENU), Tags.EXECUTIONS).doClick());
    PortfolioPanel trades = Program.waitForComponent(PortfolioPanel.class, Component::isShowing);
    // the stand-in's two executions of the day
    Program.waitFor(() -> Program.find(trades, JTable.class, t -> t.getRowCount() == 2) != null);
  }
}
