package com.ib.chart.timesales;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import jclient.Record;
import jclient.page.Page;

import twslaunch.Program;

import com.ib.chart.timesales.gui.TimeSalesWindow;

/**
 * Delayed data: a user without real-time market data gets the refusal of the real-time
 * query told and the delayed trades (none newer than the delay) listed instead.
 */
public class TimeSalesDelayedTest extends TimeSalesTestBase
{
  @Test
  public void aUserWithoutRealTimeDataGetsTheDelayedTrades() throws Exception {
    startProgram("watcher");
    Thread.sleep(6000); // the stand-in's data file delays by 3 seconds: its first trades age
    Record record = contract(5001);
    Program.onEdt(() -> { Page.TIME_AND_SALES.open(m_config, new Record[] { record }); });
    TimeSalesWindow window = windowOf(5001);
    TimeSalesModel model = model(window);
    Program.waitFor(() -> window.getStatusText() != null && window.getStatusText().contains("delayed"));
    Program.waitFor(() -> model.getAllRows().stream().anyMatch(r -> r.isTrade() && !r.isLive()));
    long asked = System.currentTimeMillis();
    assertTrue(Program.onEdt(() -> model.getAllRows().stream().filter(r -> !r.isLive()).allMatch(r -> r.getTime() <= asked - 3000)));
  }
}
