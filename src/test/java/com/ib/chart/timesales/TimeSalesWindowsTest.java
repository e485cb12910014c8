package com.ib.chart.timesales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import jclient.Record;
import jclient.page.Page;

import twslaunch.Program;

import com.ib.chart.timesales.gui.TimeSalesWindow;

/**
 * The window manager: at most three windows (a fourth contract takes the oldest window's
 * slot), and the windows come back with the workspace.
 */
public class TimeSalesWindowsTest extends TimeSalesTestBase
{
  @Test
  public void threeWindowsAtMostAndTheyComeBackWithTheWorkspace() throws Exception {
    startProgram(null);
    int[] conids = { 5001, 5002, 5003, 5004 };
    for (int conid : conids) {
      Record record = contract(conid);
      Program.onEdt(() -> { Page.TIME_AND_SALES.open(m_config, new Record[] { record }); });
      windowOf(conid);
    }
    Program.waitFor(() -> windows().size() == 3);
    assertTrue(windows().stream().noneMatch(w -> w.getContract().getConid() == 5001));

    // the program closes and starts again: the three windows come back with their contracts
    m_config.disconnect();
    Program.stop(m_config);
    m_config = Program.start(m_dir);
    Program.waitFor(() -> m_config.isConnected());
    for (int conid : new int[] { 5002, 5003, 5004 })
      windowOf(conid);
    assertEquals(3, windows().size());
  }
}
