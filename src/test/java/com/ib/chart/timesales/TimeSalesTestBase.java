package com.ib.chart.timesales;

import java.awt.Frame;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;

import jclient.ClientConfig;
import jclient.Record;

import stub.TradingServer;

import twslaunch.Program;
import twslaunch.StandIn;

import com.ib.chart.timesales.gui.TimeSalesWindow;

/**
 * Starts the stand-in and the program (as the user given) for the time and sales tests.
 */
public abstract class TimeSalesTestBase
{
  protected TradingServer m_server;
  protected ClientConfig m_config;
  protected File m_dir;

  protected void startProgram(String user) throws Exception {
    m_dir = Program.newSettingsDir();
    m_server = StandIn.start(m_dir);
    // With a null user the Logon User entry is not written; it is written before Program.start so
    // the log-on reads it.
    if (user != null)
      StandIn.writeIni(m_dir, "Logon", "User", user);
    m_config = Program.start(m_dir);
    Program.waitFor(() -> m_config.isConnected());
  }

  @After
  public void stopProgram() throws Exception {
    // the user closes the windows, so that no later start brings them back
    Program.onEdt(() -> windows().forEach(TimeSalesWindow::onClose));
    // These fields stay null when a test fails or returns before startProgram, and @After still
    // runs then.
    if (m_config != null) {
      m_config.disconnect();
      Program.stop(m_config);
    }
    if (m_server != null)
      m_server.stop();
  }

  protected Record contract(int conid) throws Exception {
    return Program.contract(m_config, conid);
  }

  /** The time and sales windows that show. */
  protected static List<TimeSalesWindow> windows() {
    List<TimeSalesWindow> list = new ArrayList<TimeSalesWindow>();
    // Frame.getFrames also returns frames that are hidden or disposed, so only showing ones are
    // kept.
    for (Frame f : Frame.getFrames())
      if (f instanceof TimeSalesWindow && f.isShowing())
        list.add((TimeSalesWindow) f);
    return list;
  }

  /** The showing window of the contract, waited for. */
  protected static TimeSalesWindow windowOf(int conid) throws Exception {
    AtomicReference<TimeSalesWindow> found = new AtomicReference<TimeSalesWindow>();
    // Polls until a showing window has the conid; if several match, the last in frame order is the
    // one returned.
    Program.waitFor(() -> {
      for (TimeSalesWindow w : windows())
        if (w.getContract() != null && w.getContract().getConid() == conid)
          found.set(w);
      return found.get() != null;
    });
    return found.get();
  }

  /** The rows of the window's table. */
  protected static TimeSalesModel model(TimeSalesWindow window) throws Exception {
    return Program.onEdt(() -> (TimeSalesModel) TimeSalesTestBase.find(window, javax.swing.JTable.class).getModel());
  }

  /**
   * Depth-first: the component itself is tested before its children, each child subtree in order.
   * A JTable found below c counts only when its model is a TimeSalesModel, so other tables are
   * passed over and the search goes on.
   */
  protected static <T extends java.awt.Component> T find(java.awt.Component c, Class<T> type) {
    if (type.isInstance(c))
      return type.cast(c);
    if (c instanceof java.awt.Container)
      for (java.awt.Component child : ((java.awt.Container) c).getComponents()) {
        T t = find(child, type);
        if (t != null && (!(t instanceof javax.swing.JTable) || ((javax.swing.JTable) t).getModel() instanceof TimeSalesModel))
          return t;
      }
    // Null when neither c nor any descendant matches.
    return null;
  }
}
