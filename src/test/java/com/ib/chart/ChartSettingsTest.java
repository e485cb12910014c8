package com.ib.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import org.junit.Test;

import cybezo.settings.ChartAction;
import cybezo.settings.ChartToolbarItem;

import jclient.Record;

import solleza.indicator.Indicator;
import solleza.settings.TimePeriod;

import twslaunch.Program;

import com.ib.chart.action.ChartActions;
import com.ib.chart.settings.gui.ChartConfigDialog;
import com.ib.chart.settings.gui.ChartSettingsWindow;

/**
 * The chart settings dialog validates every pane before it applies any, then applies them all;
 * the Charts configuration's toolbar tab chooses the buttons of the chart toolbar.
 */
public class ChartSettingsTest extends ChartTestBase
{
  private static <T extends Component> List<T> all(Component c, Class<T> type, List<T> found) {
    if (type.isInstance(c))
      found.add(type.cast(c));
    if (c instanceof java.awt.Container)
      for (Component child : ((java.awt.Container) c).getComponents())
        all(child, type, found);
    return found;
  }

  @Test
  public void theSettingsDialogValidatesAllPanesBeforeApplyingThem() throws Exception {
    ChartWindow window = advancedChart();
    perform(window, ChartActions.chartParameters);
    ChartSettingsWindow dialog = Program.waitForComponent(ChartSettingsWindow.class);
    List<JComboBox> combos = Program.onEdt(() -> all(dialog, JComboBox.class, new ArrayList<JComboBox>()));
    JComboBox period = combos.get(0), barSize = combos.get(1);
    JCheckBox ma = Program.onEdt(() -> {
      for (JCheckBox box : all(dialog, JCheckBox.class, new ArrayList<JCheckBox>()))
        if (box.getText().startsWith("MA"))
          return box;
      return null;
    });
    // a bar size as long as the period fails: nothing is applied, the dialog stays
    Program.onEdt(() -> {
      ma.setSelected(true);
      period.setSelectedItem(TimePeriod.of("1 W"));
      barSize.setSelectedItem(TimePeriod.of("1 W"));
    });
    javax.swing.SwingUtilities.invokeLater(() -> dialog.getOkButton().doClick());
    Program.answer(JOptionPane.OK_OPTION);
    assertTrue(dialog.isShowing());
    assertTrue(window.getDataModel().getIndicators().isEmpty());

    Program.onEdt(() -> {
      barSize.setSelectedItem(TimePeriod.of("1 H"));
      dialog.getOkButton().doClick();
    });
    assertFalse(dialog.isShowing());
    Program.waitFor(() -> window.getChartSettings().getPrimaryGraph().getBarSize().equals(TimePeriod.of("1 H")));
    assertEquals(TimePeriod.of("1 W"), window.getChartSettings().getTimePeriod());
    List<Indicator> indicators = window.getDataModel().getIndicators();
    assertEquals(1, indicators.size());
    assertEquals(ma.getText(), indicators.get(0).getName());
    waitForBars(window);
  }

  /** A contract changed in the dialog reaches the window title, the header, the quote row and the legend. */
  @Test
  public void aContractChangedInTheDialogReachesTheWholeWindow() throws Exception {
    ChartWindow window = openChart(contract(5001));
    perform(window, ChartActions.chartParameters);
    ChartSettingsWindow dialog = Program.waitForComponent(ChartSettingsWindow.class);
    Program.onEdt(() -> {
      Program.find(dialog, javax.swing.JTextField.class, f -> "QRVX".equals(f.getText())).setText("BLNQ");
      dialog.getOkButton().doClick();
    });
    Program.waitFor(() -> window.getChartSettings().getPrimaryGraph().getConid() == 5002);
    javax.swing.JTable quotes = window.getActiveSubchart().getQuoteTable();
    Program.waitFor(() -> window.getTitle().startsWith("BLNQ")
        && Program.find(window, javax.swing.JLabel.class, l -> l.getParent() instanceof com.ib.chart.charting.ContractHeaderPanel && l.getText().startsWith("BLNQ ")) != null
        && quotes.getRowCount() == 1 && "Balinquo Materials Corp".equals(quotes.getValueAt(0, 0))
        && "BLNQ".equals(window.getChartPanel().getChart().getPlot().getLegendItems().get(0).getLabel()));
  }

  /**
   * View > Chart_Settings, closed by Cancel or by OK, leaves the chart window working.
   * So does another chart's View > Chart_Settings, whose dialog replaces it.
   */
  @Test
  public void theChartWindowWorksAgainOnceItsSettingsDialogIsClosed() throws Exception {
    ChartWindow window = openChart(contract(5001));
    for (boolean ok : new boolean[] { false, true }) {
      ChartSettingsWindow dialog = chartSettings(window);
      Program.onEdt(() -> (ok ? dialog.getOkButton() : dialog.getCancelButton()).doClick());
      Program.waitFor(() -> window.isEnabled() && window.getChartPanel().getView().isEnabled());
    }
    ChartWindow other = openChart(contract(5002));
    chartSettings(window);
    chartSettings(other);
    Program.waitFor(() -> window.isEnabled() && window.getChartPanel().getView().isEnabled());
  }

  /** A bar size changed alone (QRVX's 30 MIN to 1 H) and OK'd loads bars of that size. */
  @Test
  public void aBarSizeChangedAloneLoadsBarsOfThatSize() throws Exception {
    ChartWindow window = openChart(contract(5001));
    hourBars(window);
    Program.waitFor(() -> hourly(window.getDataModel().getHighLowSeries()));
  }

  /** Real_time ticked alone in the Data tab of the advanced settings and OK'd brings the real-time bars back. */
  @Test
  public void realTimeTickedInTheDataTabBringsRealTimeBars() throws Exception {
    ChartWindow window = advancedChart();
    // real-time off in the main tab (its box comes first): the last bar stays still
    ChartSettingsWindow main = chartSettings(window);
    Program.onEdt(() -> {
      all(main, JCheckBox.class, new ArrayList<JCheckBox>()).get(0).setSelected(false);
      main.getOkButton().doClick();
    });
    waitForBars(window);
    solleza.data.Bar last = Program.onEdt(() -> window.getDataModel().getHighLowSeries().getLastBar());
    ChartSettingsWindow data = chartSettings(window);
    Program.onEdt(() -> {
      Program.find(data, JCheckBox.class, b -> "Real_time".equals(b.getText())).setSelected(true);
      data.getOkButton().doClick();
    });
    Program.waitFor(() -> {
      solleza.data.Bar now = window.getDataModel().getHighLowSeries().getLastBar();
      return now.getClose() != last.getClose() || now.getVolume() != last.getVolume();
    });
  }

  /** The bar size chosen (QRVX's 30 MIN to 1 H) reaches the contract compared in the chart (BLNQ) too. */
  @Test
  public void theBarSizeChosenReachesTheComparedContract() throws Exception {
    ChartWindow window = openChart(contract(5001));
    Record blnq = contract(5002);
    Program.onEdt(() -> chartsItem(blnq, "Add_Contract_To_Chart"));
    Program.waitFor(() -> window.getChartSettings().getGraphSettingsMap().size() == 2 && everyGraph(window, bars -> bars.getItemCount() > 0));
    hourBars(window);
    Program.waitFor(() -> everyGraph(window, ChartSettingsTest::hourly));
  }

  /** What_to_show MIDPOINT alone and OK'd asks for midpoint bars, which the stand-in (trades only) refuses. */
  @Test
  public void aWhatToShowChangedAloneAsksForThosePrices() throws Exception {
    ChartWindow window = openChart(contract(5001));
    ChartSettingsWindow dialog = chartSettings(window);
    Program.onEdt(() -> {
      all(dialog, JComboBox.class, new ArrayList<JComboBox>()).get(2).setSelectedItem(solleza.settings.WhatToShow.MIDPOINT);
      dialog.getOkButton().doClick();
    });
    Program.waitFor(() -> Program.find(window, javax.swing.JLabel.class, l -> "QRVX: No MIDPOINT bars for QRVX".equals(l.getText())) != null);
  }

  /** A QRVX chart with the settings' advanced mode on, whose settings dialog adds its Studies, Indicators and Data tabs. */
  private ChartWindow advancedChart() throws Exception {
    ChartWindow window = openChart(contract(5001));
    Program.onEdt(() -> {
      m_config.getSettings().setAdvancedMode(true);
      window.getChartSettings().setAdvanced(true);
    });
    return window;
  }

  /** Whether the bars of every graph of the chart pass the test. */
  private static boolean everyGraph(ChartWindow window, java.util.function.Predicate<solleza.data.HighLowDataSeries> test) {
    return window.getChartSettings().getGraphSettingsMap().keySet().stream().allMatch(k -> test.test(window.getDataModel().getSeries(k)));
  }

  /** View > Chart_Settings, Bar_Size 1 H, OK. */
  private static void hourBars(ChartWindow window) throws Exception {
    ChartSettingsWindow dialog = chartSettings(window);
    Program.onEdt(() -> {
      all(dialog, JComboBox.class, new ArrayList<JComboBox>()).get(1).setSelectedItem(TimePeriod.of("1 H"));
      dialog.getOkButton().doClick();
    });
  }

  /** Whether the bars are an hour apart. */
  private static boolean hourly(solleza.data.HighLowDataSeries bars) {
    return bars.getItemCount() > 1 && bars.getX(0, 1).longValue() - bars.getX(0, 0).longValue() == 3600000;
  }

  /** Opens View > Chart_Settings from the chart window's menu bar; the window is disabled while the dialog shows. */
  private static ChartSettingsWindow chartSettings(ChartWindow window) throws Exception {
    Program.onEdt(() -> {
      javax.swing.JMenu view = Program.find(window.getJMenuBar(), javax.swing.JMenu.class, m -> "View".equals(m.getText()));
      view.doClick();
      javax.swing.AbstractButton item = Program.button(view.getPopupMenu(), "Chart_Settings");
      javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath(); // as a click on the item does before its action
      item.doClick();
    });
    ChartSettingsWindow dialog = Program.waitForComponent(ChartSettingsWindow.class, d -> d.isShowing() && d.getOwner() == window);
    assertFalse(window.isEnabled());
    return dialog;
  }

  /** The buttons chosen come back at the next start, each as the chart action it stands for. */
  @Test
  public void theToolbarTabChoosesTheChartToolbarsButtons() throws Exception {
    ChartWindow window = openChart(contract(5001));
    Program.onEdt(() -> Program.find(window, ChartToolbarItem.class, b -> b.getChartAction().equals(ChartActions.chartConfiguration)).doClick());
    ChartConfigDialog dialog = Program.waitForComponent(ChartConfigDialog.class);
    Program.onEdt(() -> {
      javax.swing.JTabbedPane tabs = Program.find(dialog, javax.swing.JTabbedPane.class);
      tabs.setSelectedIndex(tabs.indexOfTab("Toolbar"));
      Program.button(dialog, ChartActions.saveChartTemplateAs.getText()).doClick();
      Program.button(dialog, ChartActions.newChart.getText()).doClick();
      dialog.getOkButton().doClick();
    });
    assertEquals(List.of(true, false), shows(window, ChartActions.saveChartTemplateAs, ChartActions.newChart));
    restart();
    ChartWindow next = openChart(contract(5001));
    assertEquals(List.of(true, false, true), shows(next, ChartActions.saveChartTemplateAs, ChartActions.newChart, ChartActions.chartTrader));
  }

  /** Whether the window's toolbar shows a button of each action (the catalogue's action itself). */
  private static List<Boolean> shows(ChartWindow window, ChartAction... actions) throws Exception {
    return Program.onEdt(() -> {
      List<Boolean> shown = new ArrayList<Boolean>();
      for (ChartAction action : actions)
        shown.add(Program.find(window, ChartToolbarItem.class, b -> b.getChartAction() == action) != null);
      return shown;
    });
  }
}
