package com.ib.chart.timesales.hotkey;

import java.awt.Component;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.ClientConfig;
import jclient.Record;

import jutils.StringUtils;

import pelbetec.HotkeyAction;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

import trader.common.hotkey.HotkeyHandler;
import trader.common.quote.QuoteSource;

import com.ib.chart.timesales.gui.TimeSalesWindow;

/**
 * The hotkeys of a time and sales window: they act on the window's contract; its quote line shows
 * that contract and hears when it changes.
 */
public class TimeSalesHotkeys implements HotkeyHandler, QuoteSource, SelectionSource
{
  private final ClientConfig config;
  private final TimeSalesWindow window;
  private final List<Runnable> listeners = new CopyOnWriteArrayList<Runnable>();

  public TimeSalesHotkeys(ClientConfig config, TimeSalesWindow window)
  {
    this.config = config;
    this.window = window;
  }

  /** A menu of the window's hotkey actions, run on its contract. */
  public void showPopup(final Component source)
  {
    JPopupMenu menu = new JPopupMenu();
    for (final HotkeyAction action : window.getHotkeyMgr().getActions()) {
      JMenuItem item = new JMenuItem(action.getName());
      item.addActionListener(e -> {
        try {
          action.performAction(config, source);
        } catch (Exception ex) {
          StringUtils.logError(ex);
        }
      });
      menu.add(item);
    }
    if (menu.getComponentCount() > 0 && source != null && source.isShowing())
      menu.show(source, 0, source.getHeight());
  }

  public Record getQuote() { return window.getContract() == null ? Record.EMPTY : window.getContract(); }

  public void addQuoteListener(Runnable listener) { listeners.add(listener); }

  public void removeQuoteListener(Runnable listener) { listeners.remove(listener); }

  /** The window's contract or range changed. */
  public void fireQuoteChanged()
  {
    for (Runnable l : listeners)
      l.run();
  }

  public SelectionProvider getSelectionProvider() { return window; }
}
