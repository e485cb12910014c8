package com.ib.chart;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.Record;
import jclient.popup.TickerPopupMenu;

import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionItem;
import pelbetec.selection.SelectionProvider;

import trader.common.hotkey.HotkeySource;
import trader.configuration.data.QuoteElement;

import twslaunch.Program;

/**
 * Starts the stand-in and the program for the chart tests, and opens chart windows from the ticker
 * menu of a contract, as a user does.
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

  /** Opens a chart of the contract from its ticker menu (Charts > New_Chart) and waits for its bars. */
  protected ChartWindow openChart(Record record) throws Exception {
    ChartWindow window = newChartWindow(() -> chartsItem(record, "New_Chart"));
    waitForBars(window);
    return window;
  }

  /** Clicks the item of the text in the Charts menu of the contract's ticker menu (on the event thread). */
  protected static void chartsItem(Record record, String text) {
    SelectionItem item = () -> record;
    SelectionProvider provider = new SelectionProvider() {
      public SelectionItem[] getItems() { return new SelectionItem[] { item }; }

      public Selection getSelection() { return new Selection(getItems(), Context.TRADING_PAGE, getItems()); }
    };
    TickerPopupMenu menu = TickerPopupMenu.create(provider, HotkeySource.DEFAULT, Context.TRADING_PAGE);
    menu.updateForTicker(record);
    Program.find(menu.getChartsMenu().getPopupMenu(), JMenuItem.class, i -> text.equals(i.getText())).doClick();
    menu.destroy();
  }

  /** Opens an empty chart (Analytics > Chart), types the symbol in its contract editor and waits for the bars. */
  protected static ChartWindow chartOfTypedSymbol(String symbol) throws Exception {
    jclient.MainFrame main = Program.mainFrame();
    ChartWindow window = newChartWindow(() -> jclient.MainMenuTest.item(jclient.MainMenuTest.menu(main.getJMenuBar(),
        trader.common.tag.Tags.ANALYTICS_MENU), trader.common.tag.Tags.CHART).doClick());
    typeSymbol(window, symbol);
    return window;
  }

  /** Types the symbol in the chart's contract editor and waits for its bars. */
  protected static void typeSymbol(ChartWindow window, String symbol) throws Exception {
    veldaren.contract.ContractComboBox combo = Program.waitForComponent(veldaren.contract.ContractComboBox.class, c -> javax.swing.SwingUtilities.getWindowAncestor(c) == window);
    Program.type(combo, symbol);
    Program.waitFor(() -> window.getChartSettings().getPrimaryGraph() != null && symbol.equals(window.getChartSettings().getPrimaryGraph().getSymbol()));
    waitForBars(window);
  }

  /** Right-clicks the active chart and returns the menu that shows. */
  protected static JPopupMenu rightClick(ChartWindow window) throws Exception {
    return Program.onEdt(() -> {
      Component view = window.getChartPanel().getView();
      for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
        view.dispatchEvent(new MouseEvent(view, id, System.currentTimeMillis(), MouseEvent.META_DOWN_MASK, 100, 100, 1, true, MouseEvent.BUTTON3));
      JPopupMenu popup = window.getChartPopUpMenu().getPopup();
      popup.setVisible(false);
      return popup;
    });
  }

  /** The chart window that the command (run on the event thread) opens. */
  protected static ChartWindow newChartWindow(Runnable command) throws Exception {
    int before = Program.onEdt(() -> chartWindows().size());
    Program.onEdt(command);
    Program.waitFor(() -> chartWindows().size() > before);
    return Program.onEdt(() -> chartWindows().get(chartWindows().size() - 1));
  }

  /** Waits until the chart's contract field, header and quote row show the contract. */
  protected static void waitForContractShown(ChartWindow window, Record contract) throws Exception {
    veldaren.contract.ContractComboBox field = Program.waitForComponent(veldaren.contract.ContractComboBox.class, c -> javax.swing.SwingUtilities.getWindowAncestor(c) == window);
    trader.common.quote.QuoteTable quotes = window.getActiveSubchart().getQuoteTable();
    Program.waitFor(() -> field.getSelectedItem() instanceof QuoteElement && ((QuoteElement) field.getSelectedItem()).getRecord().getConid() == contract.getConid()
        && Program.find(window, javax.swing.JLabel.class, l -> (contract.getSymbol() + "  " + contract.getName()).equals(l.getText())) != null
        && quotes.getRowCount() == 1 && contract.getName().equals(quotes.getValueAt(0, 0)));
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
