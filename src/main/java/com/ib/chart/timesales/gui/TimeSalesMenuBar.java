/*
 * Builds the View menu of a time and sales window and keeps it in step with the window's config.
 * Trades, bids and asks go through set(), which writes the config field and then has the window
 * apply its pending settings. Quote line and chart write the config directly and apply the same
 * way. Bid/ask columns, extended hours, reverse and configure call the window's own methods.
 * update() copies the config back into the check items.
 */
package com.ib.chart.timesales.gui;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import cybezo.settings.TimeSalesConfig;
import cybezo.settings.TimeSalesField;

import ji18n.Language;

/**
 * The menu bar of a time and sales window: which rows and columns show, their order, the extended
 * hours, the quote line and the chart, and the settings; it carries the window's tool bar.
 */
public class TimeSalesMenuBar extends JMenuBar
{
  private final TimeSalesWindow window;
  private final TimeSalesToolBar toolBar;
  private final JCheckBoxMenuItem trades = new JCheckBoxMenuItem(Language.get("Show_Trades"));
  private final JCheckBoxMenuItem bids = new JCheckBoxMenuItem(Language.get("Show_Bids"));
  private final JCheckBoxMenuItem asks = new JCheckBoxMenuItem(Language.get("Show_Asks"));
  private final JCheckBoxMenuItem bidAsk = new JCheckBoxMenuItem(Language.get("Bid_Ask_Columns"));
  private final JCheckBoxMenuItem extended = new JCheckBoxMenuItem(Language.get("Extended_Hours"));
  private final JCheckBoxMenuItem quote = new JCheckBoxMenuItem(Language.get("Quote_Line"));
  private final JCheckBoxMenuItem chart = new JCheckBoxMenuItem(Language.get("Chart"));
  /**
   * True only while update() runs; set() returns at once while it holds, so no config write
   * happens then.
   */
  private boolean updating;

  public TimeSalesMenuBar(final TimeSalesWindow window)
  {
    this.window = window;
    // The tool bar is made here with the same window; getToolBar hands it out to whoever places
    // it.
    this.toolBar = new TimeSalesToolBar(window);
    final TimeSalesConfig config = window.getConfig();
    JMenu view = new JMenu(Language.get("View"));
    view.add(trades);
    view.add(bids);
    view.add(asks);
    view.addSeparator();
    view.add(bidAsk);
    view.add(extended);
    view.add(quote);
    view.add(chart);
    view.addSeparator();
    JMenuItem reverse = new JMenuItem(Language.get("Reverse_Order"));
    view.add(reverse);
    JMenuItem configure = new JMenuItem(Language.get("Configure"));
    view.add(configure);
    add(view);
    // Each listener reads the item's state after the click has flipped it, so the config gets the
    // state the user just chose.
    trades.addActionListener(e -> set(TimeSalesField.SHOW_TRADES, trades.isSelected()));
    bids.addActionListener(e -> set(TimeSalesField.SHOW_BIDS, bids.isSelected()));
    asks.addActionListener(e -> set(TimeSalesField.SHOW_ASKS, asks.isSelected()));
    // Bid/ask columns go through the window's show and hide methods, not through a config field.
    bidAsk.addActionListener(e -> {
      if (bidAsk.isSelected())
        window.onShowBidAskColumns();
      else
        window.onHideBidAskColumns();
    });
    // The item's own state is not read here; the window's toggleSetting decides the new value.
    extended.addActionListener(e -> window.toggleSetting());
    quote.addActionListener(e -> {
      // This skips set(), so the updating guard does not cover the quote and chart items.
      config.setQuoteShown(quote.isSelected());
      window.applyPendingSettings();
    });
    chart.addActionListener(e -> {
      config.setChartShown(chart.isSelected());
      window.applyPendingSettings();
    });
    reverse.addActionListener(e -> window.onReverse());
    configure.addActionListener(e -> window.onConfigure());
    // Called last so every check item starts from the config's current values.
    update();
  }

  private void set(TimeSalesField field, boolean on)
  {
    if (updating)
      return;
    window.getConfig().set(field, on);
    window.applyPendingSettings();
  }

  public TimeSalesToolBar getToolBar() { return toolBar; }

  /** The items show the settings. */
  public void update()
  {
    TimeSalesConfig config = window.getConfig();
    // Raised before any item changes and lowered only after the last one.
    updating = true;
    trades.setSelected(config.isSet(TimeSalesField.SHOW_TRADES));
    bids.setSelected(config.isSet(TimeSalesField.SHOW_BIDS));
    asks.setSelected(config.isSet(TimeSalesField.SHOW_ASKS));
    // The bid/ask columns item is checked from the BID field.
    bidAsk.setSelected(config.isSet(TimeSalesField.BID));
    extended.setSelected(config.isExtendedHours());
    quote.setSelected(config.isQuoteShown());
    chart.setSelected(config.isChartShown());
    updating = false;
  }

  /** Collapsed: the window's contract has no chart, so the chart item is off. */
  public void setCollapsed(boolean collapsed) { chart.setEnabled(!collapsed); }
}
