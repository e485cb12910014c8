package com.ib.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDesktopPane;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.Test;

import belvalio.chart.TileStyle;

import jclient.Record;
import jclient.page.Page;

import twslaunch.Program;

import com.ib.chart.action.ChartActionBase;
import com.ib.chart.subchart.TileChartsAction;

import veldaren.JtsTabbedPane;

/**
 * Subcharts in one window, tiled, tabbed and single again, and a contract compared in a chart;
 * the chart's right-click menu offers the Chart Trader items only with trading permission.
 */
public class SubchartsTest extends ChartTestBase
{
  private static List<String> itemTexts(JPopupMenu popup) {
    List<String> texts = new ArrayList<String>();
    for (Component c : popup.getComponents())
      if (c instanceof JMenuItem)
        texts.add(((JMenuItem) c).getText());
    return texts;
  }

  @Test
  public void subchartsAreTiledTabbedAndSingleAndTheChartMenuOffersTradingOnlyWithPermission() throws Exception {
    ChartWindow window = openChart(contract(5001));
    Record other = contract(5002);
    Program.onEdt(() -> { Page.CHART_SUBCHART.open(m_config, new Record[] { other }); });
    Program.waitFor(() -> window.getSubcharts().size() == 2);
    assertEquals(TileStyle.GRID, window.getSubchartManager().getTileStyle());
    JDesktopPane desktop = Program.waitForComponent(JDesktopPane.class);
    assertEquals(2, (int) Program.onEdt(() -> desktop.getAllFrames().length));

    // the Tile Charts list of the toolbar shows the charts as tabs
    TileChartsAction tile = (TileChartsAction) window.getActions().getRegistry().find(TileChartsAction.TILE_CHARTS_KEY);
    Program.onEdt(() -> ((ChartActionBase) tile.getItems().get(TileStyle.TABBED.ordinal())).actionPerformed(null));
    JtsTabbedPane tabs = Program.waitForComponent(JtsTabbedPane.class);
    assertEquals(2, (int) Program.onEdt(() -> tabs.getTabCount()));
    assertFalse(desktop.isShowing());

    // one chart closed: the other fills the window
    Program.onEdt(() -> window.getSubchartManager().closeChart(window.getActiveSubchart()));
    assertEquals(1, window.getSubcharts().size());
    assertNull(Program.onEdt(() -> Program.find(window, JtsTabbedPane.class)));

    // the ticker menu's "add contract to chart" compares it in the chart, on a scale of its own
    Program.onEdt(() -> { Page.CHART_COMPARE.open(m_config, new Record[] { other }); });
    org.jfree.chart.plot.XYPlot prices = (org.jfree.chart.plot.XYPlot) ((org.jfree.chart.plot.CombinedDomainXYPlot) window.getChartPanel().getChart().getPlot()).getSubplots().get(0);
    Program.waitFor(() -> prices.getDataset(2) != null && prices.getDataset(2).getSeriesCount() == 1 && prices.getDataset(2).getItemCount(0) > 0);

    assertTrue(itemTexts(rightClick(window)).contains("Chart_Trader"));
    Program.onEdt(() -> m_config.setReadOnly(true));
    List<String> readOnly = itemTexts(rightClick(window));
    assertFalse(readOnly.contains("Chart_Trader"));
    assertTrue(readOnly.size() > 5);
  }

  /** Under Custom tiling, each added subchart's frame lies 20 pixels right of and below the last one, not on top of it. */
  @Test
  public void customTilingPlacesANewSubchartBelowAndRightOfTheLast() throws Exception {
    ChartWindow window = openChart(contract(5001));
    TileChartsAction tile = (TileChartsAction) window.getActions().getRegistry().find(TileChartsAction.TILE_CHARTS_KEY);
    Program.onEdt(() -> ((ChartActionBase) tile.getItems().get(TileStyle.CUSTOM.ordinal())).actionPerformed(null));
    Record other = contract(5002);
    Program.onEdt(() -> { Page.CHART_SUBCHART.open(m_config, new Record[] { other }); });
    Program.waitFor(() -> window.getSubcharts().size() == 2);
    JDesktopPane desktop = Program.waitForComponent(JDesktopPane.class);
    Program.onEdt(() -> {
      List<java.awt.Point> places = new ArrayList<java.awt.Point>();
      for (javax.swing.JInternalFrame f : desktop.getAllFrames())
        places.add(f.getLocation());
      assertEquals(2, places.size());
      assertEquals(20, Math.abs(places.get(0).x - places.get(1).x));
      assertEquals(20, Math.abs(places.get(0).y - places.get(1).y));
    });
  }
}
