package portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

import jalrotor.store.PositionStore;

import jclient.CustomTable;
import jclient.MainFrame;
import jclient.MainMenuTest;
import jclient.PortfolioViewPanel;

import jfix.FixOrderState;

import ji18n.Language;

import trader.common.tag.HeaderTags;
import trader.common.tag.Tags;

import twslaunch.Program;

/**
 * The main menu's Transmit sends the session's unsent orders: an investment's orders that the
 * portfolio page kept go (the cash to the model first), and with none kept nothing is sent.
 */
public class TransmitTest extends Program.Connected
{
  @Test
  public void transmitSendsTheInvestmentOrdersThePortfolioKept() throws Exception {
    Program.waitFor(() -> m_config.getAccountSession().getModelManager().getModels("DU100001", false).contains("GROWTH")
        && PositionStore.getInstance().getModelSize("GROWTH", 5001) == 100);
    MainFrame main = Program.mainFrame();
    JMenuItem transmit = Program.onEdt(() -> MainMenuTest.item(MainMenuTest.menu(main.getJMenuBar(), HeaderTags.TRADE_MENU), Tags.TRANSMIT));
    Program.onEdt(() -> MainMenuTest.item(MainMenuTest.menu(main.getJMenuBar(), HeaderTags.PORTFOLIO_MENU), Tags.POSITIONS).doClick());
    Program.waitFor(() -> PortfolioPageTest.window() != null);
    PortfolioWindow window = PortfolioPageTest.window();
    // nothing kept: nothing goes
    Program.onEdt(() -> transmit.doClick());
    assertTrue(m_config.getSessionManager().getOrderManager().getOrders().isEmpty());

    // 10,000 in GROWTH: its orders are kept, not sent
    PortfolioViewPanel header = Program.onEdt(() -> Program.find(window.getCurrentPanel(), PortfolioViewPanel.class));
    ModelsTest.choose(header, Language.getString("Group_By_Model"));
    CustomTable grouped = ModelsTest.table(window, PortfolioMainPanel$ModelGroupedTable.class);
    ModelsTest.invest(window, grouped, "10000");
    SwingUtilities.invokeLater(() -> ModelsTest.click(window.getPortfolioPanel(), Language.get("Save_Orders")));
    OrderDialog orders = Program.waitForComponent(OrderDialog.class);
    Program.onEdt(() -> {
      OrderDialog.getTransmitBox(orders).setSelected(false);
      ModelsTest.click(orders, Language.get("OK"));
    });
    Program.waitFor(() -> PortfolioController.getPendingOrders(window.getContext().getController()).size() == 1);
    assertTrue(m_config.getSessionManager().getOrderManager().getOrders().isEmpty());

    // sent: the cash goes to the model, then the order, which the server takes
    Program.onEdt(() -> transmit.doClick());
    Program.waitFor(() -> PortfolioController.getPendingOrders(window.getContext().getController()).isEmpty()
        && m_config.getSessionManager().getOrderManager().getOrders().size() == 1
        && m_config.getSessionManager().getOrderManager().getOrders().get(0).getState() != FixOrderState.PENDING);
    assertEquals(5001, m_config.getSessionManager().getOrderManager().getOrders().get(0).getContract().getConid());
  }
}
