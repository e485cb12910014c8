package com.ib.chart;

import java.awt.Frame;
import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;

import jclient.ClientConfig;
import jclient.ContractRequest;
import jclient.Record;
import jclient.page.Page;

import jsecdef.ContractLookupListener;

import stub.TradingServer;

import twslaunch.Program;
import twslaunch.StandIn;

/**
 * Starts the stand-in and the program for the chart tests, and opens chart windows as the program's
 * Charts menu does.
 */
public abstract class ChartTestBase
{
  protected TradingServer m_server;
  protected ClientConfig m_config;
  protected File m_dir;

  @Before
  public void startProgram() throws Exception {
    m_dir = Program.newSettingsDir();
    m_server = StandIn.start(m_dir);
    m_config = Program.start(m_dir);
    Program.waitFor(() -> m_config.isConnected());
  }

  @After
  public void stopProgram() throws Exception {
    m_config.disconnect();
    Program.stop(m_config);
    m_server.stop();
  }

  /** The contract of the id, as the program looks it up at the stand-in. */
  protected Record contract(int conid) throws Exception {
    AtomicReference<Record> found = new AtomicReference<Record>();
    m_config.requestContractDetails(new ContractRequest(conid, "SMART", null, "test", new ContractLookupListener() {
      public void onLookupFailed(String message) { throw new AssertionError(message); }

      public void onContractsFound(Record[] contracts) { found.set(contracts[0]); }
    }));
    Program.waitFor(() -> found.get() != null);
    return found.get();
  }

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

  /** The first showing window with a component of the type, waited for. */
  protected static <T extends java.awt.Component> T waitForComponent(Class<T> type) throws Exception {
    AtomicReference<T> found = new AtomicReference<T>();
    Program.waitFor(() -> {
      for (java.awt.Window w : java.awt.Window.getWindows())
        if (w.isShowing() && found.get() == null)
          found.set(find(w, type));
      return found.get() != null;
    });
    return found.get();
  }

  protected static <T extends java.awt.Component> T find(java.awt.Component c, Class<T> type) {
    if (type.isInstance(c))
      return type.cast(c);
    if (c instanceof java.awt.Container)
      for (java.awt.Component child : ((java.awt.Container) c).getComponents()) {
        T t = find(child, type);
        if (t != null)
          return t;
      }
    return null;
  }

  /** Answers the file chooser that shows with the file. */
  protected static void choose(File file) throws Exception {
    javax.swing.JFileChooser chooser = waitForComponent(javax.swing.JFileChooser.class);
    Program.onEdt(() -> {
      chooser.setSelectedFile(file);
      chooser.approveSelection();
    });
  }
}
