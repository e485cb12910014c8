package com.ib.chart.timesales.gui;

import belvalio.TimeSalesContent;

import feature.lh.TradingHours;

import jutils.ExtendedCalendar;

import com.ib.chart.timesales.TimeSalesHolder;
import com.ib.chart.timesales.hotkey.TimeSalesHotkeys;

/**
 * The time range of a time and sales window: live (the last period up to now, then the ticks as
 * they come) or a past range that the user moves by periods, to a time or to a picked day. Each
 * change loads the window's data anew; the range is saved with the window.
 */
public class TimeSalesRange
{
  /** The length of a range: five minutes. */
  static final long PERIOD = 300000L;

  private final TimeSalesWindow window;
  private final TimeSalesHolder holder;
  private boolean live = true;
  private boolean limited;
  private long period = PERIOD;
  private long start;
  private long end;
  private long selected;
  private TradingHours tradingHours;
  private boolean disposed;

  public TimeSalesRange(TimeSalesWindow window)
  {
    this.window = window;
    this.holder = new TimeSalesHolder(window) {
      protected void moveTo(long time) { TimeSalesRange.this.moveTo(time); }

      protected long getSelectedTime() { return selected; }
    };
    long now = ExtendedCalendar.now();
    start = now - period;
    end = now;
    selected = now;
    TimeSalesContent saved = (TimeSalesContent) window.getSettingsContent();
    if (!saved.isLive() && saved.getEnd() > saved.getStart()) {
      live = false;
      start = saved.getStart();
      end = saved.getEnd();
      selected = start + (end - start) / 2;
      period = saved.getPeriod() > 0 ? saved.getPeriod() : end - start;
    }
    Parts.of(window).range = this;
    TimeSalesToolBar toolBar = Parts.of(window).toolBar;
    if (toolBar != null)
      holder.listenTo(toolBar.getDateSelector());
  }

  public long getStart() { return start; }

  public long getEnd() { return live ? Math.max(end, ExtendedCalendar.now()) : end; }

  public void setStart(long start) { live = false; this.start = start; selected = start; }

  public void setEnd(long end) { live = false; this.end = end; }

  /** The window's chart keeps to the range. */
  public void setLimited(boolean limited) { this.limited = limited; }

  public boolean isLimited() { return limited; }

  public boolean isLive() { return live; }

  /** Whether trades are listed (else only quotes). */
  public boolean isTrades() { return true; }

  /** The length of the range in milliseconds. */
  public long getPeriod() { return period; }

  public long getSelectedTime() { return selected; }

  public TradingHours getTradingHours() { return tradingHours; }

  public void setTradingHours(TradingHours hours) { tradingHours = hours; }

  /** The last period up to now, then live. */
  public void onNow()
  {
    long now = ExtendedCalendar.now();
    live = true;
    period = PERIOD;
    start = now - period;
    end = now;
    selected = now;
    changed();
  }

  /** The period before. */
  public void onPrevBar()
  {
    live = false;
    start -= period;
    end = start + period;
    selected -= period;
    changed();
  }

  /** The period after; up to now it is live again. */
  public void onNextBar()
  {
    if (end + period >= ExtendedCalendar.now()) {
      onNow();
      return;
    }
    live = false;
    start += period;
    end = start + period;
    selected += period;
    changed();
  }

  /** A period around the time. */
  public void moveTo(long time)
  {
    live = false;
    start = time - period / 2;
    end = start + period;
    selected = time;
    changed();
  }

  /** An event of the window: a time (a picked row) becomes the selected time; a day moves the range there. */
  public void handle(Object event)
  {
    if (event instanceof Long)
      selected = ((Long) event).longValue();
    else if (event instanceof ExtendedCalendar)
      moveTo(((ExtendedCalendar) event).getTimeInMillis());
  }

  /** The chart asks for its data. */
  public void onChartRequest() { holder.scheduleReload(); }

  /** The contract changed: its data over the range loads. */
  public void update() { changed(); }

  /** The settings changed: the title shows the range. */
  public void refresh() { window.updateTitle(); }

  /** Keeps the range in the window's content. */
  public void save()
  {
    ((TimeSalesContent) window.getSettingsContent()).setRange(live, start, end, period);
  }

  public void dispose() { disposed = true; }

  private void changed()
  {
    if (disposed)
      return;
    if (window.getHotkeyContext() instanceof TimeSalesHotkeys)
      ((TimeSalesHotkeys) window.getHotkeyContext()).fireQuoteChanged();
    holder.setTimeMillis(selected);
    holder.scheduleRefresh();
  }
}
