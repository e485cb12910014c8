package com.ib.chart.timesales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import jclient.Record;
import jclient.page.Page;

import twslaunch.Program;

import com.ib.chart.timesales.gui.TimeSalesWindow;

/**
 * The Time and Sales window of the ticker menu's page lists the contract's trades from the
 * server, then its live ticks after them; its filters and range work on them.
 */
public class TimeSalesWindowTest extends TimeSalesTestBase
{
  @Test
  public void theWindowListsTheServersTradesThenTheLiveOnes() throws Exception {
    startProgram(null);
    Thread.sleep(3000); // the stand-in's prices move a while, so that it has trades to answer
    Record record = contract(5001);
    Program.onEdt(() -> { Page.TIME_AND_SALES.open(m_config, new Record[] { record }); });
    TimeSalesWindow window = windowOf(5001);
    TimeSalesModel model = model(window);

    // the historical trades, then live ones after the newest of them
    Program.waitFor(() -> model.getAllRows().stream().anyMatch(r -> r.isTrade() && !r.isLive()));
    Program.waitFor(() -> model.getAllRows().stream().anyMatch(r -> r.isTrade() && r.isLive()));
    List<TimeSalesRow> rows = Program.onEdt(() -> new java.util.ArrayList<TimeSalesRow>(model.getAllRows()));
    long newestHistorical = rows.stream().filter(r -> !r.isLive()).mapToLong(TimeSalesRow::getTime).max().getAsLong();
    assertTrue(rows.stream().filter(TimeSalesRow::isLive).allMatch(r -> r.getTime() > newestHistorical));
    assertTrue(window.getTitle().startsWith("QRVX - ["));

    // the VWAP of the last trade is that of all the listed trades
    double value = 0, volume = 0;
    for (TimeSalesRow r : rows)
      if (r.isTrade()) {
        value += r.getPrice() * r.getSize();
        volume += r.getSize();
      }
    TimeSalesRow lastTrade = rows.stream().filter(TimeSalesRow::isTrade).reduce((a, b) -> b).get();
    assertEquals(value / volume, lastTrade.getVwap(), 1e-6);

    // only trades
    Program.onEdt(() -> model.setShowBids(false));
    Program.onEdt(() -> model.setShowAsks(false));
    assertTrue(Program.onEdt(() -> model.getListedRows().stream().allMatch(TimeSalesRow::isTrade)));

    // a past range: only the trades of that range
    Program.onEdt(() -> window.onPrevBar());
    Program.waitFor(() -> !model.isQueryPending() && model.getAllRows().stream().noneMatch(TimeSalesRow::isLive));
    assertFalse(Program.onEdt(() -> window.isFeedReady() && model.isLive()));
  }
}
