package com.ib.chart;

import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JSpinner;

import org.junit.Test;

import twslaunch.Program;

import com.ib.chart.action.ChartActions;
import com.ib.chart.trader.ChartTrader;

/**
 * Job 6: the Chart Trader opened in a chart buys the chart's contract: the order reaches the server,
 * which fills it, and the account's position grows by the quantity.
 */
public class ChartTraderTest extends ChartTestBase
{
  private static JButton transmitButton() {
    for (java.awt.Window w : java.awt.Window.getWindows())
      if (w instanceof javax.swing.JDialog && w.isShowing())
        for (JButton b : buttons(w, new java.util.ArrayList<JButton>()))
          if (b.getText().equals("Transmit"))
            return b;
    return null;
  }

  private static java.util.List<JButton> buttons(java.awt.Component c, java.util.List<JButton> found) {
    if (c instanceof JButton)
      found.add((JButton) c);
    if (c instanceof java.awt.Container)
      for (java.awt.Component child : ((java.awt.Container) c).getComponents())
        buttons(child, found);
    return found;
  }

  @Test
  public void anOrderOfTheChartTraderReachesTheServerAndIsFilled() throws Exception {
    ChartWindow window = openChart(contract(5001));
    String account = m_config.getDefaultAccount();
    double before = m_config.getAccountManager().getPosition(account, 5001);
    perform(window, ChartActions.chartTrader);
    ChartTrader trader = waitForComponent(ChartTrader.class);
    assertTrue(window.getChartSettings().isChartTraderVisible());
    Program.onEdt(() -> {
      find(trader, JSpinner.class).setValue(7);
      for (java.awt.Component c : ((java.awt.Container) trader.getComponent(1)).getComponents())
        if (((JButton) c).getText().equals("Buy"))
          ((JButton) c).doClick();
    });
    // the program's order checks ask to confirm the order's warnings: the user transmits it
    Program.waitFor(() -> transmitButton() != null);
    Program.onEdt(() -> transmitButton().doClick());
    Program.waitFor(() -> m_config.getAccountManager().getPosition(account, 5001) == before + 7);
  }
}
