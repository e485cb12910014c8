package com.ib.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Rectangle2D;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

import org.jfree.ui.RectangleEdge;
import org.junit.Test;

import cybezo.settings.ChartWindowConfig;

import solleza.data.Bar;
import solleza.settings.TimePeriod;

import twslaunch.Program;

import com.ib.chart.charting.axis.TradingCalendarAxis;
import com.ib.chart.charting.axis.TradingDayAxis;

/**
 * The trading calendar leaves out the time between sessions (nights, weekends), also for a day
 * that arrives between two known ones; the chart's time axis draws the next session shortly after the
 * last one, and the days around the bars have the sessions of the contract's hours.
 */
public class TradingAxesTest extends ChartTestBase
{
  private static final long HOUR = 3600000L;

  private static long at(int day, int hour, int minute) {
    // December 2026: the 7th is a Monday
    return LocalDateTime.of(2026, 12, day, hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
  }

  private static void session(TradingCalendarAxis cal, int day) {
    cal.openRange(at(day, 9, 30), at(day, 9, 30), "test");
    cal.closeAt(at(day, 16, 0), "test");
  }

  @Test
  public void theCalendarSkipsNightsAndWeekendsAlsoForADayAddedBetweenOthers() {
    TradingCalendarAxis cal = new TradingCalendarAxis(true, HOUR, 14 * 24 * HOUR, true, new ChartWindowConfig());
    session(cal, 4);   // Friday
    session(cal, 9);   // Wednesday
    session(cal, 7);   // Monday, between the two
    session(cal, 8);   // Tuesday, between again
    cal.recalculate();
    assertTrue(cal.findDay(at(7, 12, 0)).isOpen());
    assertTrue(cal.findDay(at(8, 12, 0)).isOpen());
    assertFalse(cal.findDay(at(5, 12, 0)).isOpen());
    assertTrue(cal.containsDomainValue(at(8, 12, 0)));
    assertFalse(cal.containsDomainValue(at(8, 20, 0)));
    assertFalse(cal.containsDomainValue(at(6, 12, 0)));
    // a night and a weekend shrink alike to the gap between sessions: a bar on each side, the half
    // hour to the bar's start and a minute (151 minutes)
    long gap = 151 * 60000L;
    assertEquals(gap, cal.toTimelineValue(at(7, 9, 30)) - cal.toTimelineValue(at(4, 16, 0)));
    assertEquals(gap, cal.toTimelineValue(at(8, 9, 30)) - cal.toTimelineValue(at(7, 16, 0)));
    assertEquals(gap, cal.toTimelineValue(at(9, 9, 30)) - cal.toTimelineValue(at(8, 16, 0)));
    assertEquals(4 * 390 * 60000L + 3 * gap, cal.toTimelineValue(at(9, 16, 0)) - cal.toTimelineValue(at(4, 9, 30)));
  }

  @Test
  public void theChartsTimeAxisDrawsTheNextSessionShortlyAfterTheLast() throws Exception {
    // a week of hourly bars
    m_config.getSettings().getHmdsSettings().getChartWindowConfig().setTimePeriod(TimePeriod.of("1 W"));
    ChartWindow window = openChart(contract(5001));
    // read on the event thread, where the real-time bars change the series and the axis
    int nights = Program.onEdt(() -> {
      List<Bar> bars = window.getDataModel().getHighLowSeries().getBars();
      TradingDayAxis axis = window.getChartPanel().getTradingAxis();
      Rectangle2D area = new Rectangle2D.Double(0, 0, 1000, 400);
      long bar = HOUR;
      int n = 0;
      for (int i = 1; i < bars.size(); i++) {
        double x0 = axis.valueToJava2D(bars.get(i - 1).getTime(), area, RectangleEdge.BOTTOM);
        double x1 = axis.valueToJava2D(bars.get(i).getTime(), area, RectangleEdge.BOTTOM);
        double step = axis.valueToJava2D(bars.get(i - 1).getTime() + bar, area, RectangleEdge.BOTTOM) - x0;
        // in a session every bar follows the one before at one bar's width; after a night the next
        // session follows the gap of two bars (not the 18 hours of the night)
        if (bars.get(i).getTime() - bars.get(i - 1).getTime() > 12 * HOUR) {
          assertEquals(3 * step, x1 - x0, step * 0.1);
          n++;
        } else
          assertEquals(step, x1 - x0, 0.01);
      }
      return n;
    });
    assertTrue(nights >= 1);
    // the weekdays before the first bar and after the last one have the sessions of
    // the contract's hours (09:30 to 16:00), so the nights and weekends there are left out as between
    // bars: the hour bar of 09:00 follows the gap of two bars
    Program.onEdt(() -> {
      List<Bar> bars = window.getDataModel().getHighLowSeries().getBars();
      long first = bars.get(0).getTime(), last = bars.get(bars.size() - 1).getTime();
      long before = weekday(first, -1).atTime(15, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
      long after = weekday(last, 1).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
      TradingDayAxis axis = window.getChartPanel().getTradingAxis();
      Rectangle2D area = new Rectangle2D.Double(0, 0, 1000, 400);
      double step = axis.valueToJava2D(before, area, RectangleEdge.BOTTOM) - axis.valueToJava2D(before - HOUR, area, RectangleEdge.BOTTOM);
      assertEquals(3 * step, axis.valueToJava2D(first, area, RectangleEdge.BOTTOM) - axis.valueToJava2D(before, area, RectangleEdge.BOTTOM), step * 0.1);
      assertEquals(3 * step, axis.valueToJava2D(after, area, RectangleEdge.BOTTOM) - axis.valueToJava2D(last, area, RectangleEdge.BOTTOM), step * 0.1);
    });
  }

  // the first weekday (Monday to Friday) that many days from the time's day
  private static java.time.LocalDate weekday(long time, int days) {
    java.time.LocalDate day = java.time.Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().plusDays(days);
    while (day.getDayOfWeek().getValue() > 5)
      day = day.plusDays(days);
    return day;
  }
}
