package com.ib.chart.timesales;

import solleza.xml.XmlRecord;

/**
 * One row of time and sales: a trade (price, size, exchange) or a quote (bid and ask with their
 * sizes), at its time. Rows of the same time keep their order by sequence. A trade carries the
 * VWAP up to it and a bucket's last quote the mid of its second. Double.MAX_VALUE means no price.
 */
public class TimeSalesRow
{
  // leftover flag that callers test; stays 0
  public static int MODE;

  private long time;
  private boolean trade;
  private double price = Double.MAX_VALUE;
  private long size;
  private String exchange;
  private double bid = Double.MAX_VALUE;
  private long bidSize;
  private double ask = Double.MAX_VALUE;
  private long askSize;
  private double mid = Double.MAX_VALUE;
  private double vwap = Double.MAX_VALUE;
  private long sequence;
  private boolean complete = true;
  private boolean accepted = true;
  private boolean live;

  /** A trade. */
  public static TimeSalesRow trade(long time, double price, long size, String exchange)
  {
    TimeSalesRow r = new TimeSalesRow();
    r.time = time;
    r.trade = true;
    r.price = price;
    r.size = size;
    r.exchange = exchange;
    return r;
  }

  /** A quote: the bid and the ask (MAX_VALUE for a side that did not change). */
  public static TimeSalesRow quote(long time, double bid, long bidSize, double ask, long askSize)
  {
    TimeSalesRow r = new TimeSalesRow();
    r.time = time;
    r.bid = bid;
    r.bidSize = bidSize;
    r.ask = ask;
    r.askSize = askSize;
    return r;
  }

  /** A row of the time whose values come later (setValues); it is not complete until then. */
  public static TimeSalesRow pending(long time)
  {
    TimeSalesRow r = new TimeSalesRow();
    r.time = time;
    r.complete = false;
    return r;
  }

  public long getTime() { return time; }

  public void setTime(long time) { this.time = time; }

  /** Takes the values of an answer's row: a trade's price, size and exchange, or a quote's bid and ask. */
  public void setValues(XmlRecord values)
  {
    trade = values.get("price") != null;
    if (trade) {
      price = Double.parseDouble(values.get("price"));
      size = Long.parseLong(values.get("size"));
      exchange = values.get("exchange");
    } else {
      bid = number(values.get("bid"));
      bidSize = values.get("bidSize") == null ? 0 : Long.parseLong(values.get("bidSize"));
      ask = number(values.get("ask"));
      askSize = values.get("askSize") == null ? 0 : Long.parseLong(values.get("askSize"));
    }
    complete = true;
  }

  private static double number(String text) { return text == null ? Double.MAX_VALUE : Double.parseDouble(text); }

  public boolean isTrade() { return trade; }

  public boolean isBid() { return !trade && bid != Double.MAX_VALUE; }

  public boolean isAsk() { return !trade && ask != Double.MAX_VALUE; }

  public double getPrice() { return price; }

  public long getSize() { return size; }

  public String getExchange() { return exchange; }

  public double getBid() { return bid; }

  public long getBidSize() { return bidSize; }

  public double getAsk() { return ask; }

  public long getAskSize() { return askSize; }

  /** Takes the bid and ask that were current at a trade. */
  public void setQuote(double bid, long bidSize, double ask, long askSize)
  {
    this.bid = bid;
    this.bidSize = bidSize;
    this.ask = ask;
    this.askSize = askSize;
  }

  public double getMid() { return mid; }

  public void setMid(double mid) { this.mid = mid; }

  public double getVwap() { return vwap; }

  public void setVwap(double vwap) { this.vwap = vwap; }

  public boolean hasVolume() { return trade && size > 0; }

  public long getVolume() { return trade ? size : 0; }

  public long getSequence() { return sequence; }

  public void setSequence(long sequence) { this.sequence = sequence; }

  public boolean isComplete() { return complete; }

  public boolean isAccepted() { return accepted; }

  public void setAccepted(boolean accepted) { this.accepted = accepted; }

  /** A row of the live data (else of a historical answer). */
  public boolean isLive() { return live; }

  public void setLive(boolean live) { this.live = live; }

  // the keys of the row sources: a row counts for the kinds it is (0 for the others)

  public long getBidTime() { return isBid() ? time : 0; }

  public long getAskTime() { return isAsk() ? time : 0; }

  public long getLastTime() { return trade ? time : 0; }

  public long getLastSequence() { return trade ? sequence : 0; }

  public long getVolumeTime() { return hasVolume() ? time : 0; }

  public long getVolumeSequence() { return hasVolume() ? sequence : 0; }

  public String toString()
  {
    return trade ? "T " + time + " " + size + "@" + price + " " + exchange : "Q " + time + " " + bidSize + "x" + bid + " / " + askSize + "x" + ask;
  }
}
