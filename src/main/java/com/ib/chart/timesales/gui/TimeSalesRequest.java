package com.ib.chart.timesales.gui;

/**
 * What a time and sales window asks for: its range (start to end), whether trades are listed
 * (else only the quotes), and the part of the range around the selected time its chart shows.
 */
public class TimeSalesRequest
{
  private final long start;
  private final long end;
  private final boolean trades;
  private long from;
  private long to;

  public TimeSalesRequest(long start, long end, boolean trades)
  {
    this.start = start;
    this.end = end;
    this.trades = trades;
  }

  public long getStart() { return start; }

  public long getEnd() { return end; }

  public boolean isTrades() { return trades; }

  public long getFrom() { return from; }

  public void setFrom(long from) { this.from = from; }

  public long getTo() { return to; }

  public void setTo(long to) { this.to = to; }
}
