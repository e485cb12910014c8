package com.ib.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import belvalio.chart.TwsGraphSettings;

import jclient.Record;

import solleza.data.Bar;
import solleza.data.HighLowDataSeries;

import twslaunch.Program;

import com.ib.chart.action.ChartActions;

/**
 * A chart of the server's bars that follows its real-time bars, and the commands of its
 * toolbar and menus; an open chart window comes back with the saved workspace.
 */
public class ChartWindowTest extends ChartTestBase
{
  @Test
  public void aChartShowsTheServersBarsFollowsItsRealTimeBarsAndCarriesOutItsCommands() throws Exception {
    ChartWindow window = openChart(contract(5001));
    HighLowDataSeries series = window.getDataModel().getHighLowSeries();
    for (Bar b : series.getBars())
      assertTrue(b.getLow() <= Math.min(b.getOpen(), b.getClose()) && b.getHigh() >= Math.max(b.getOpen(), b.getClose()));
    // the last bar takes the 5-second bars of the server's moving prices
    Bar last = Program.onEdt(() -> series.getLastBar());
    double close = last.getClose();
    long volume = last.getVolume();
    Program.waitFor(() -> series.getLastBar().getClose() != close || series.getLastBar().getVolume() != volume);

    // another contract while a load of the first is out: the chart shows the new contract's bars
    // (BLNQ trades near 65, QRVX near 187)
    Record other = contract(5002);
    Program.onEdt(() -> {
      m_config.getBarCache().flush();
      window.getDataModel().load();
      window.getActiveSubchart().updateContract(other);
    });
    Program.waitFor(() -> window.getChartSettings().getPrimaryGraph().getConid() == 5002);
    waitForBars(window);
    assertTrue(window.getDataModel().getHighLowSeries().getLastBar().getClose() < 100);

    // the toolbar's commands reach the window's onXxx methods
    TwsGraphSettings graph = window.getChartSettings().getPrimaryGraph();
    String barSize = graph.getBarSize().toString();
    perform(window, ChartActions.changeBarSize);
    Program.waitFor(() -> !window.getChartSettings().getPrimaryGraph().getBarSize().toString().equals(barSize));
    waitForBars(window);

    String type = window.getChartSettings().getChartType();
    perform(window, ChartActions.toggleBarType);
    assertNotEquals(type, window.getChartSettings().getChartType());

    int width = Program.onEdt(() -> window.getChartPanel().getBarWidth());
    perform(window, ChartActions.inflateBar);
    assertEquals(width + 1, (int) Program.onEdt(() -> window.getChartPanel().getBarWidth()));
    perform(window, ChartActions.zoomOut);
    assertTrue(Program.onEdt(() -> window.getChartPanel().getBarWidth()) < width + 1);

    float font = Program.onEdt(() -> window.getChartPanel().getPriceScale().getTickLabelFont().getSize2D());
    perform(window, ChartActions.increaseAxisLabelFont);
    Program.waitFor(() -> window.getChartPanel().getPriceScale().getTickLabelFont().getSize2D() > font);
  }

  /** The chart's graphs are asked for through the query cache. */
  @Test
  public void aChartLoadedAgainTakesItsBarsFromTheQueryCacheUntilItIsRefreshed() throws Exception {
    ChartWindow window = openChart(contract(5001));
    HighLowDataSeries series = window.getDataModel().getHighLowSeries();
    Bar first = Program.onEdt(() -> series.getBars().get(0));
    // loaded again with the same settings: the bars come from the cache, not from the server
    Program.onEdt(() -> window.getDataModel().load());
    waitForBars(window);
    assertSame(first, Program.onEdt(() -> series.getBars().get(0)));
    // the Refresh command flushes the cache: the graph is asked for again
    perform(window, ChartActions.refresh);
    waitForBars(window);
    assertNotSame(first, Program.onEdt(() -> series.getBars().get(0)));
  }

  /** Bars the real-time bars skipped are asked for as a gap fill (a pre-query). */
  @Test
  public void theBarsARealTimeBarSkipsAreFilledFromTheServer() throws Exception {
    ChartWindow window = openChart(contract(5001));
    HighLowDataSeries series = window.getDataModel().getHighLowSeries();
    java.util.List<Bar> bars = Program.onEdt(() -> series.getBars());
    // the chart missed its last three bars: the next real-time bar starts after a gap, and the
    // server's bars of the gap join the chart's (the real-time bar's own bar stays)
    Program.onEdt(() -> series.setBars(bars.subList(0, bars.size() - 3)));
    Program.waitFor(() -> series.getItemCount() >= bars.size());
    for (int i = 0; i < bars.size() - 1; i++)
      assertEquals(bars.get(i).getTime(), series.getBars().get(i).getTime());
  }

  /** A chart from the ticker menu, and again restored, shows its contract in its field, header and quote row. */
  @Test
  public void anOpenChartWindowIsRestoredWithTheWorkspace() throws Exception {
    Record blnq = contract(5002);
    waitForContractShown(openChart(blnq), blnq);
    Program.onEdt(() -> m_config.saveSettings());
    restart();
    Program.waitFor(() -> m_config.isConnected() && chartWindows().size() == 1);
    ChartWindow restored = Program.onEdt(() -> chartWindows().get(0));
    assertEquals(5002, restored.getChartSettings().getPrimaryGraph().getConid());
    waitForBars(restored);
    waitForContractShown(restored, blnq);
    Thread.sleep(1000); // the blank field's retry, asked before the contract was looked up, leaves it as it is
    waitForContractShown(restored, blnq);
  }

  /** The header's last price follows the contract's market data, as its quote row does. */
  @Test
  public void theHeadersLastPriceFollowsTheMarketData() throws Exception {
    ChartWindow window = openChart(contract(5001));
    javax.swing.JLabel price = Program.onEdt(() -> (javax.swing.JLabel) Program.find(window, com.ib.chart.charting.ContractHeaderPanel.class).getComponent(1));
    Program.waitFor(() -> !price.getText().isEmpty());
    String first = price.getText();
    Program.waitFor(() -> !price.getText().equals(first));
  }

  /** The drawings are kept by contract: another contract shows none of the first one's, which come back. */
  @Test
  public void aChartKeepsTheDrawingsOfEachContract() throws Exception {
    Record first = contract(5001), other = contract(5002);
    ChartWindow window = openChart(first);
    Program.onEdt(() -> window.getChartPanel().addHorizontalLine());
    Program.onEdt(() -> window.getActiveSubchart().updateContract(other));
    assertEquals(0, (int) Program.onEdt(() -> window.getChartPanel().getTrendlines().getAll().size()));
    assertEquals(0, (int) Program.onEdt(() -> ((org.jfree.chart.plot.XYPlot) ((org.jfree.chart.plot.CombinedDomainXYPlot) window.getChartPanel().getChart().getPlot()).getSubplots().get(0)).getRangeMarkers(org.jfree.ui.Layer.FOREGROUND).size()));
    Program.onEdt(() -> window.getActiveSubchart().updateContract(first));
    assertEquals(1, (int) Program.onEdt(() -> window.getChartPanel().getTrendlines().getAll().size()));
  }

  /**
   * A symbol typed in the contract editor of an empty chart (Analytics > Chart) is
   * charted; its quote row shows the contract's quote.
   */
  @Test
  public void aSymbolTypedInTheEditorOfAnEmptyChartIsCharted() throws Exception {
    ChartWindow window = chartOfTypedSymbol("QRVX");
    trader.common.quote.QuoteTable quotes = window.getActiveSubchart().getQuoteTable();
    Program.waitFor(() -> quotes.isShowing() && quotes.getRowCount() == 1 && "Quorvex Software Inc".equals(quotes.getValueAt(0, 0)));
  }

  /** The toolbar's Save chart and Print buttons work once the chart has its bars. */
  @Test
  public void theToolbarSavesAndPrintsAChartWithBars() throws Exception {
    ChartWindow window = openChart(contract(5001));
    Program.waitFor(() -> Program.findAll(window, cybezo.settings.ChartToolbarItem.class).stream().filter(b -> b.isEnabled()
        && (b.getChartAction().equals(ChartActions.saveChart) || b.getChartAction().equals(ChartActions.printText))).count() == 2);
  }

  /** In a chart window 900 px wide, every button of the toolbar lies within the window and has a name. */
  @Test
  public void everyToolbarButtonLiesWithinAWindowOf900PxAndHasAName() throws Exception {
    ChartWindow window = openChart(contract(5001));
    Program.onEdt(() -> window.setSize(900, window.getHeight()));
    Program.waitFor(() -> window.getWidth() == 900);
    Program.onEdt(() -> {
      window.validate(); // the header's price, which follows the market, lays the tool bar out again now and then
      java.util.List<javax.swing.AbstractButton> buttons = Program.findAll(Program.find(window, com.ib.chart.gui.ChartToolBar.class).getToolBar(), javax.swing.AbstractButton.class);
      assertEquals(cybezo.settings.ChartAction.defaultToolbar().size(), buttons.size());
      for (javax.swing.AbstractButton b : buttons)
        assertTrue(b.getText() + "/" + b.getToolTipText(), javax.swing.SwingUtilities.convertPoint(b, b.getWidth(), 0, window).x <= 900
            && !(b.getText() + b.getToolTipText()).replace("null", "").isEmpty());
    });
  }

  /** The volume scale of an intraday chart reaches the volumes of the bars it shows. */
  @Test
  public void theVolumeScaleReachesTheVolumesShown() throws Exception {
    ChartWindow window = openChart(contract(5001));
    Program.onEdt(() -> {
      org.jfree.data.Range shown = window.getChartPanel().getVisibleRange();
      long max = 0;
      for (Bar b : window.getDataModel().getHighLowSeries().getBars())
        if (shown.contains(b.getTime()))
          max = Math.max(max, b.getVolume());
      org.jfree.chart.plot.XYPlot volumes = (org.jfree.chart.plot.XYPlot) ((org.jfree.chart.plot.CombinedDomainXYPlot) window.getChartPanel().getChart().getPlot()).getSubplots().get(1);
      assertTrue(max > 100 && volumes.getRangeAxis().getUpperBound() >= max);
    });
  }

  /** The volume bars take the width of a new bar size. */
  @Test
  public void theVolumeBarsTakeTheBarSize() throws Exception {
    ChartWindow window = openChart(contract(5001));
    long before = Program.onEdt(() -> window.getChartPanel().getBarMillis());
    perform(window, ChartActions.changeBarSize);
    Program.waitFor(() -> {
      org.jfree.data.xy.IntervalXYDataset v = (org.jfree.data.xy.IntervalXYDataset) ((org.jfree.chart.plot.XYPlot) ((org.jfree.chart.plot.CombinedDomainXYPlot) window.getChartPanel().getChart().getPlot()).getSubplots().get(1)).getDataset(0);
      long millis = window.getChartPanel().getBarMillis();
      return millis != before && v.getItemCount(0) > 0 && v.getEndX(0, 0).longValue() - v.getStartX(0, 0).longValue() == millis;
    });
  }

  /** The mouse resting on a bar of a chart shows the bar's prices in a tooltip. */
  @Test
  public void theMouseOnABarShowsItsPricesInATooltip() throws Exception {
    ChartWindow window = openChart(contract(5001));
    org.jfree.chart.ChartPanel view = Program.onEdt(() -> window.getChartPanel().getView());
    Program.waitFor(() -> barEntity(view) != null);
    Program.onEdt(() -> {
      java.awt.geom.Rectangle2D bar = barEntity(view).getArea().getBounds2D();
      java.awt.Point p = view.translateJava2DToScreen(new java.awt.geom.Point2D.Double(bar.getCenterX(), bar.getCenterY()));
      for (int id : new int[] { java.awt.event.MouseEvent.MOUSE_ENTERED, java.awt.event.MouseEvent.MOUSE_MOVED })
        view.dispatchEvent(new java.awt.event.MouseEvent(view, id, System.currentTimeMillis(), 0, p.x, p.y, 0, false));
    });
    Program.waitFor(() -> {
      for (java.awt.Window w : java.awt.Window.getWindows())
        if (Program.find(w, javax.swing.JToolTip.class, t -> t.isShowing() && t.getTipText() != null && t.getTipText().contains(" C ")) != null)
          return true;
      return false;
    });
  }

  /** The first bar of the chart's drawing that carries a tooltip; null before one is drawn. */
  private static org.jfree.chart.entity.XYItemEntity barEntity(org.jfree.chart.ChartPanel view) {
    org.jfree.chart.entity.EntityCollection entities = view.getChartRenderingInfo().getEntityCollection();
    for (int i = 0; entities != null && i < entities.getEntityCount(); i++)
      if (entities.getEntity(i) instanceof org.jfree.chart.entity.XYItemEntity && entities.getEntity(i).getToolTipText() != null)
        return (org.jfree.chart.entity.XYItemEntity) entities.getEntity(i);
    return null;
  }
}
