package com.ib.chart.timesales.columns;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import cybezo.settings.TimeSalesField;

import ji18n.Language;

import com.ib.chart.timesales.TimeSalesRow;

/**
 * The time column: the row's time in the window's time zone, and the order of the rows (its header
 * shows an arrow).
 */
public class DateTimeColumn extends TimeSalesColumn
{
  private final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss.SSS");
  private boolean ascending = true;

  public DateTimeColumn(TimeSalesField field)
  {
    super(field);
  }

  public void setTimeZone(TimeZone zone) { format.setTimeZone(zone); }

  public boolean isAscending() { return ascending; }

  public void toggleOrder() { ascending = !ascending; }

  public String getHeaderText() { return Language.get(getField().name()) + (ascending ? " \u25b2" : " \u25bc"); }

  public Object getCellValue(Object o)
  {
    synchronized (format) {
      return format.format(new Date(((TimeSalesRow) o).getTime()));
    }
  }

  public int getPreferredWidth() { return 100; }
}
