package com.ib.chart.timesales;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import cybezo.settings.ChartWindowConfig;

import jclient.ClientConfig;
import jclient.ContractTarget;
import jclient.Record;

import trader.common.WindowSlot;

import com.ib.chart.timesales.gui.TimeSalesWindow;

/**
 * Time and sales embedded in another window: a time and sales window that is not shown lends its
 * content (menu, quote line, chart and table) to this panel, and shows the contract set here.
 */
public class RootPaneLayout extends JPanel
{
  private static int s_count;

  private final ChartWindowConfig chartConfig;
  private final TimeSalesWindow window;

  public RootPaneLayout(ChartWindowConfig chartConfig)
  {
    super(new BorderLayout());
    this.chartConfig = chartConfig;
    ClientConfig client = ClientConfig.getInstance();
    String slot = "panel" + nextId();
    window = new TimeSalesWindow(client.getHmdsConnection(), slot, null, client.getSettings().getHmdsSettings().getTimeSalesConfig(),
        new WindowSlot(slot));
    add(window.getRootPane(), BorderLayout.CENTER);
  }

  private static synchronized int nextId() { return ++s_count; }

  public ChartWindowConfig getChartConfig() { return chartConfig; }

  public TimeSalesWindow getWindow() { return window; }

  /** Shows the contract's time and sales. */
  public void setContract(Record contract)
  {
    window.setContract(contract, ContractTarget.PRIMARY);
  }

  public Record getContract() { return window.getContract(); }

  /** Keeps the panel's state (its contract, order and range) in its window's content. */
  public void storeState()
  {
    window.setActive(true);
  }

  /** Stops the panel's data and lets go of its window. */
  public void release()
  {
    window.setLocked(true);
  }
}
