/*
 * Embeds the Time and Sales panel from the config's panel data in a plain host frame, sets a
 * contract on it and waits until trades are listed. It then checks that storing the panel keeps
 * that contract in its window's settings content, and that releasing it closes the window. Swing
 * work runs through Program.onEdt.
 */
package com.ib.chart.timesales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.junit.Test;

import belvalio.TimeSalesContent;

import jclient.Record;

import twslaunch.Program;

/**
 * The embeddable Time and Sales panel shows a contract's trades inside another window.
 */
public class TimeSalesPanelTest extends TimeSalesTestBase
{
  @Test
  public void thePanelShowsTheTradesInAnotherWindow() throws Exception {
    startProgram(null);
    Thread.sleep(3000);
    Record record = contract(5002);
    TimeSalesPanelData data = m_config.getTimeSalesPanelData();
    JFrame host = Program.onEdt(() -> {
      JFrame f = new JFrame("host");
      RootPaneLayout panel = (RootPaneLayout) data.createComponent(null);
      f.getContentPane().add(panel);
      f.setSize(600, 400);
      f.setVisible(true);
      // The contract is set once the panel is in a visible frame.
      panel.setContract(record);
      return f;
    });
    RootPaneLayout panel = Program.onEdt(() -> (RootPaneLayout) host.getContentPane().getComponent(0));
    // find skips tables whose model is not a TimeSalesModel, so this cast holds for the table it
    // returns.
    TimeSalesModel model = Program.onEdt(() -> (TimeSalesModel) find(host, javax.swing.JTable.class).getModel());
    Program.waitFor(() -> model.getAllRows().stream().anyMatch(TimeSalesRow::isTrade));
    assertTrue(Program.onEdt(() -> find(host, javax.swing.JTable.class).getRowCount() > 0));
    // The stored settings content is read on the next line, so it must be stored first.
    Program.onEdt(() -> { data.storeComponent(panel); return null; });
    assertEquals(5002, ((TimeSalesContent) panel.getWindow().getSettingsContent()).getContract().getConid());
    // Releasing the panel is what must close its window; the host frame is only disposed
    // afterwards.
    Program.onEdt(() -> { data.releaseComponent(panel); host.dispose(); });
    assertTrue(panel.getWindow().isClosed());
  }
}
