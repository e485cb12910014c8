package com.ib.chart.timesales.gui;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JToolBar;

import belvalio.TimeSalesContent;

import feature.date.DateSelector;

import ji18n.Language;

import com.ib.chart.timesales.TimeSalesModel;

/**
 * The tool bar of a time and sales window: back a period, now, on a period, the day to show, and
 * the rows' filter (all rows, or a quote a second with its mid).
 */
public class TimeSalesToolBar extends JToolBar
{
  private static final String ALL = "ALL";

  private final TimeSalesWindow window;
  private final DateSelector date = new DateSelector();
  private final JComboBox<String> filter = new JComboBox<String>(new String[] { ALL, TimeSalesModel.MID });

  public TimeSalesToolBar(TimeSalesWindow window)
  {
    this.window = window;
    setFloatable(false);
    add(button("Previous", () -> window.onPrevBar()));
    add(button("Now", () -> window.onNow()));
    add(button("Next", () -> window.onNextBar()));
    addSeparator();
    add(date);
    addSeparator();
    add(filter);
    String saved = ((TimeSalesContent) window.getSettingsContent()).getFilter();
    if (saved != null)
      filter.setSelectedItem(saved);
    filter.addActionListener(e -> window.reinitialize());
    Parts.of(window).toolBar = this;
  }

  private static JButton button(String key, Runnable action)
  {
    JButton b = new JButton(Language.get(key));
    b.setName(key);
    b.addActionListener(e -> action.run());
    return b;
  }

  public DateSelector getDateSelector() { return date; }

  /** The rows' filter: null for all rows, else TimeSalesModel.MID. */
  public Object getFilter() { return ALL.equals(filter.getSelectedItem()) ? null : filter.getSelectedItem(); }

  public void setFilter(Object value) { filter.setSelectedItem(value == null ? ALL : value); }

  /** Shows the window's settings. */
  public void refresh()
  {
    TimeSalesRange range = Parts.of(window).range;
    if (range != null)
      date.setSelectedDate(range.getSelectedTime());
  }

  /** Keeps the filter in the window's content. */
  public void saveState() { ((TimeSalesContent) window.getSettingsContent()).setFilter((String) getFilter()); }
}
