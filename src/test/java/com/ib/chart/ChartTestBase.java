package com.ib.chart;

import java.awt.Frame;
import java.io.File;

import jclient.Record;
import jclient.page.Page;

import twslaunch.Program;

/**
 * Starts the stand-in and the program for the chart tests, and opens chart windows as the program's
 * Charts menu does.
 */
public abstract class ChartTestBase extends Program.Connected
{
  /** The chart windows that show now. */
  protected static java.util.List<ChartWindow> chartWindows() {
    java.util.List<ChartWindow> list = new java.util.ArrayList<ChartWindow>();
    for (Frame f : Frame.getFrames())
      if (f instanceof ChartWindow && f.isShowing() && !((ChartWindow) f).isDestroyed())
        list.add((ChartWindow) f);
    return list;
  }

  /** Opens a chart of the contract from the Charts menu's page and waits for its bars. */
  protected ChartWindow openChart(Record record) throws Exception {
    int before = Program.onEdt(() -> chartWindows().size());
    Program.onEdt(() -> { Page.CHART.open(m_config, new Record[] { record }); });
    Program.waitFor(() -> chartWindows().size() > before);
    ChartWindow window = Program.onEdt(() -> chartWindows().get(chartWindows().size() - 1));
    waitForBars(window);
    return window;
  }

  protected static void waitForBars(ChartWindow window) throws Exception {
    Program.waitFor(() -> window.getDataModel().isDataReady() && window.getDataModel().getHighLowSeries().getItemCount() > 0);
  }

  protected static void perform(ChartWindow window, cybezo.settings.ChartAction action) throws Exception {
    Program.onEdt(() -> action.findAction(window).actionPerformed(new java.awt.event.ActionEvent(window, 0, action.getMethod())));
  }


  /** Carries the action out later on the event thread, for commands that open a modal dialog. */
  protected static void performLater(ChartWindow window, cybezo.settings.ChartAction action) {
    javax.swing.SwingUtilities.invokeLater(() -> action.findAction(window).actionPerformed(new java.awt.event.ActionEvent(window, 0, action.getMethod())));
  }

  /** Answers the file chooser that shows with the file. */
  protected static void choose(File file) throws Exception {
    javax.swing.JFileChooser chooser = Program.waitForComponent(javax.swing.JFileChooser.class);
    Program.onEdt(() -> {
      chooser.setSelectedFile(file);
      chooser.approveSelection();
    });
  }
}
