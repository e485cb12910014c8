package com.ib.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JSpinner;

import org.junit.Test;

import twslaunch.Program;

import com.ib.chart.action.ChartActions;
import com.ib.chart.trader.ChartTrader;

/**
 * The Chart Trader opened in a chart buys the chart's contract: the order reaches the server,
 * which fills it, and the account's position grows by the quantity.
 */
public class ChartTraderTest extends ChartTestBase
{
  /** The Chart Trader of the window, waited for. */
  private static ChartTrader traderOf(ChartWindow window) throws Exception {
    return Program.waitForComponent(ChartTrader.class, t -> javax.swing.SwingUtilities.getWindowAncestor(t) == window);
  }

  /** The button of the text in a showing dialog; null if none. */
  private static JButton dialogButton(String text) {
    for (java.awt.Window w : java.awt.Window.getWindows())
      if (w instanceof javax.swing.JDialog && w.isShowing())
        for (JButton b : Program.findAll(w, JButton.class))
          if (b.getText().equals(text))
            return b;
    return null;
  }

  @Test
  public void anOrderOfTheChartTraderReachesTheServerAndIsFilled() throws Exception {
    jclient.Record qrvx = contract(5001);
    ChartWindow window = openChart(qrvx);
    String account = m_config.getDefaultAccount();
    double before = m_config.getAccountManager().getPosition(account, 5001);
    perform(window, ChartActions.chartTrader);
    ChartTrader trader = traderOf(window);
    assertTrue(window.getChartSettings().isChartTraderVisible());
    // the chart's quote row brings the contract's price, so the order has no warning to confirm
    Program.waitFor(() -> qrvx.getMarketPrice() != Double.MAX_VALUE);
    Program.onEdt(() -> {
      Program.find(trader, JSpinner.class).setValue(7);
      for (java.awt.Component c : ((java.awt.Container) trader.getComponent(1)).getComponents())
        if (((JButton) c).getText().equals("Buy"))
          ((JButton) c).doClick();
    });
    Program.waitFor(() -> m_config.getAccountManager().getPosition(account, 5001) == before + 7);
  }

  /**
   * The Chart Trader offers limit orders too; an order the program refuses (a limit
   * order has no price) or the user does not transmit shows why in the chart's error strip.
   */
  @Test
  public void aRefusedOrderShowsWhyInTheChartsErrorStrip() throws Exception {
    ChartWindow window = openChart(contract(5001));
    perform(window, ChartActions.chartTrader);
    ChartTrader trader = traderOf(window);
    javax.swing.JComboBox<?> types = Program.find(trader, javax.swing.JComboBox.class);
    Program.onEdt(() -> {
      types.setSelectedItem(jibtypes.OrderType.LIMIT);
      Program.button(trader, "Buy").doClick();
    });
    Program.waitFor(() -> strip(window, "not sent: LIMIT"));
    // an order over the size limit asks to be confirmed
    m_config.getSettings().getOrderPrecautions().setSizeLimit(5);
    Program.onEdt(() -> {
      types.setSelectedItem(jibtypes.OrderType.MARKET);
      Program.button(trader, "Buy").doClick();
    });
    Program.waitFor(() -> dialogButton("Cancel") != null);
    Program.onEdt(() -> dialogButton("Cancel").doClick());
    Program.waitFor(() -> strip(window, ji18n.Language.get("Order_not_transmitted")));
  }

  /**
   * A chart's order goes to the account chosen in the portfolio page's Account
   * selector; under All, to the session's default account.
   */
  @Test
  public void anOrderGoesToTheAccountShownAndUnderAllToTheDefault() throws Exception {
    jclient.Record tmzr = contract(5003);
    jclient.MainFrame main = Program.mainFrame();
    Program.onEdt(() -> jclient.MainMenuTest.item(jclient.MainMenuTest.menu(main.getJMenuBar(), trader.common.tag.Tags.ANALYTICS_MENU), trader.common.tag.Tags.PORTFOLIO).doClick());
    javax.swing.JComboBox<?> accounts = Program.waitForComponent(javax.swing.JComboBox.class, c -> c.getParent() instanceof jalrotor.AccountView);
    ChartWindow window = openChart(tmzr);
    perform(window, ChartActions.chartTrader);
    ChartTrader trader = traderOf(window);
    Program.waitFor(() -> m_config.getAccountManager().getPosition("DU100001", 5003) == -200 && tmzr.getMarketPrice() != Double.MAX_VALUE);
    for (String account : new String[] { "DU100002", "All" }) {
      Program.onEdt(() -> {
        accounts.setSelectedItem(new jalrotor.def.AccountSpec(account));
        Program.button(trader, "Buy").doClick();
      });
      Program.waitFor(() -> m_config.getAccountManager().getPosition("DU100002", 5003) == 100
          && m_config.getAccountManager().getPosition("DU100001", 5003) == ("All".equals(account) ? -100 : -200));
    }
  }

  /** A 0 or a negative typed in the Chart Trader's quantity and entered is refused at Buy, and nothing is sent. */
  @Test
  public void aTypedQuantityBelowOneIsRefused() throws Exception {
    jclient.Record tmzr = contract(5003);
    ChartWindow window = openChart(tmzr);
    perform(window, ChartActions.chartTrader);
    ChartTrader trader = traderOf(window);
    Program.waitFor(() -> m_config.getAccountManager().getPosition("DU100001", 5003) == -200 && tmzr.getMarketPrice() != Double.MAX_VALUE);
    javax.swing.JFormattedTextField field = ((JSpinner.DefaultEditor) Program.find(trader, JSpinner.class).getEditor()).getTextField();
    Program.onEdt(() -> {
      field.setText("-5");
      field.commitEdit(); // as Enter does
      Program.button(trader, "Buy").doClick();
      return null;
    });
    Program.waitFor(() -> strip(window, "not sent: MARKET of -5"));
    assertEquals(-200, m_config.getAccountManager().getPosition("DU100001", 5003), 0);
  }

  private static boolean strip(ChartWindow window, String text) {
    return Program.find(window, javax.swing.JLabel.class, l -> l.isShowing() && l.getText() != null && l.getText().contains(text)) != null;
  }

  /**
   * A contract typed in an empty chart reaches its Chart Trader, as one opened from
   * the ticker menu does: its symbol, its order size (100 shares, 1 future) and Buy and Sell.
   */
  @Test
  public void theChartTraderFollowsATypedContract() throws Exception {
    ChartWindow window = chartOfTypedSymbol("QRVX");
    perform(window, ChartActions.chartTrader);
    ChartTrader trader = traderOf(window);
    JSpinner size = Program.find(trader, JSpinner.class);
    Program.onEdt(() -> {
      assertTrue(Program.find(trader, javax.swing.JLabel.class, l -> "QRVX".equals(l.getText())) != null);
      assertEquals(100, size.getValue());
      assertTrue(Program.button(trader, "Buy").isEnabled() && Program.button(trader, "Sell").isEnabled());
    });
    typeSymbol(window, "ZRX");
    assertEquals(1, Program.onEdt(() -> size.getValue()));
  }

  /** After a restart, the Chart Trader of a restored chart trades its contract. */
  @Test
  public void aRestoredChartsTraderTradesItsContract() throws Exception {
    perform(openChart(contract(5001)), ChartActions.chartTrader);
    Program.onEdt(() -> m_config.saveSettings());
    restart();
    Program.waitFor(() -> m_config.isConnected() && chartWindows().size() == 1);
    ChartTrader trader = traderOf(Program.onEdt(() -> chartWindows().get(0)));
    Program.waitFor(() -> Program.find(trader, javax.swing.JLabel.class, l -> "QRVX".equals(l.getText())) != null && Program.button(trader, "Buy").isEnabled());
    assertEquals(100, Program.onEdt(() -> Program.find(trader, JSpinner.class).getValue()));
  }
}
