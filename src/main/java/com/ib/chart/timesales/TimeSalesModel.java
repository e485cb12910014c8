package com.ib.chart.timesales;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import jtable.basic.ColumnList;
import jtable.basic.IColumn;
import jtable.basic.TableContext;

import solleza.xml.ResultRow;
import solleza.xml.ResultSet;
import solleza.xml.XmlRecord;

import com.ib.chart.TimeSalesListener;

/**
 * The rows of a time and sales window: the trades and quotes of its historical answers, then its
 * live ticks, in time order. Live rows that come while the historical query is out wait for it and
 * join after its newest row. The table lists the kinds of rows the window shows (trades, bids,
 * asks), the trades with the VWAP up to them (from the session's volume and VWAP before the range
 * when known), oldest or newest first; the MID filter lists each second's last quote with its mid.
 */
public class TimeSalesModel extends TableContext
{
  /** The filter that lists one quote a second with its mid. */
  public static final String MID = "MID";

  /** Rows in time order; rows of the same time in the order they came. */
  private static final Comparator<TimeSalesRow> BY_TIME =
      (a, b) -> a.getTime() != b.getTime() ? Long.compare(a.getTime(), b.getTime()) : Long.compare(a.getSequence(), b.getSequence());

  private final List<TimeSalesRow> all = new ArrayList<TimeSalesRow>();
  private final List<TimeSalesRow> held = new ArrayList<TimeSalesRow>();
  private final LastTradeTimeSalesSource trades = new LastTradeTimeSalesSource(this);
  private final BidAskTimeSalesSource quotes = new BidAskTimeSalesSource(this);
  private final VolumeTimeSalesSource volumes = new VolumeTimeSalesSource(this);
  private final RowUpdater rowHandler = new TimeSalesRowHandler();
  private final Volume volume = new Volume();
  private boolean historyPending;
  private boolean live;
  private boolean showTrades = true, showBids = true, showAsks = true;
  private boolean ascending = true;
  private Object filter;
  private long sequence;
  private long startVolume;
  private double startVwap = Double.MAX_VALUE;
  private int factor = 1;
  private double bid = Double.MAX_VALUE, ask = Double.MAX_VALUE;
  private long bidSize, askSize;

  public TimeSalesModel(ColumnList columns)
  {
    super(columns);
  }

  // ---- the rows

  /** A historical query went out: live rows wait for its answer. */
  public void startQuery() { historyPending = true; }

  public boolean isQueryPending() { return historyPending; }

  /** The rows of an answer. */
  public void addResults(ResultSet results)
  {
    for (Iterator it = results.getRows().iterator(); it.hasNext();) {
      ResultRow r = (ResultRow) it.next();
      TimeSalesRow row = TimeSalesRow.pending(r.getTime());
      if (rowHandler.needsUpdate(row))
        rowHandler.update(this, row, r);
      add(row);
    }
    Collections.sort(all, BY_TIME);
    rebuild();
  }

  /** Every answer is in: the live rows that waited join after the newest historical row. */
  public void onHistoryDone()
  {
    historyPending = false;
    long newest = all.isEmpty() ? Long.MIN_VALUE : all.get(all.size() - 1).getTime();
    for (TimeSalesRow r : held)
      if (r.getTime() > newest)
        add(r);
    held.clear();
    rebuild();
  }

  /** A live tick: its trade and its quote change, each a row. */
  public void addTick(TimeSalesTick tick)
  {
    if (!live)
      return;
    if (tick.getBidPrice() != Double.MAX_VALUE) {
      bid = tick.getBidPrice();
      bidSize = tick.getBidSize();
    }
    if (tick.getAskPrice() != Double.MAX_VALUE) {
      ask = tick.getAskPrice();
      askSize = tick.getAskSize();
    }
    List<TimeSalesRow> rows = new ArrayList<TimeSalesRow>();
    if (tick.getPrice() != Double.MAX_VALUE && tick.getSize() > 0) {
      TimeSalesRow t = TimeSalesRow.trade(tick.getTimestamp(), tick.getPrice(), tick.getSize(), tick.getExchange());
      t.setQuote(bid, bidSize, ask, askSize);
      rows.add(t);
    }
    if (tick.getBidPrice() != Double.MAX_VALUE || tick.getAskPrice() != Double.MAX_VALUE)
      rows.add(TimeSalesRow.quote(tick.getTimestamp(), tick.getBidPrice(), tick.getBidSize(), tick.getAskPrice(), tick.getAskSize()));
    for (TimeSalesRow r : rows) {
      r.setLive(true);
      if (historyPending)
        held.add(r);
      else
        add(r);
    }
    if (!historyPending && !rows.isEmpty())
      rebuild();
  }

  private void add(TimeSalesRow row)
  {
    row.setSequence(++sequence);
    all.add(row);
  }

  /** Drops every row (and the volume before the range). */
  public void clear()
  {
    all.clear();
    held.clear();
    startVolume = 0;
    startVwap = Double.MAX_VALUE;
    factor = 1;
    rebuild();
  }

  public List<TimeSalesRow> getAllRows() { return Collections.unmodifiableList(all); }

  /** The trades and quotes listed now, in order. */
  public List<TimeSalesRow> getListedRows() { return Collections.unmodifiableList(getRows()); }


  /** What hears the volume and VWAP before the range. */
  public TimeSalesListener getVolumeListener() { return volume; }

  // ---- what is listed

  public void setLive(boolean live) { this.live = live; }

  public boolean isLive() { return live; }

  public void setShowTrades(boolean show) { showTrades = show; rebuild(); }

  public void setShowBids(boolean show) { showBids = show; rebuild(); }

  public void setShowAsks(boolean show) { showAsks = show; rebuild(); }

  /** New columns and filter (null, or MID). */
  public void setColumns(ColumnList columns, Object filter)
  {
    this.filter = filter;
    super.setColumns(columns);
    rebuild();
  }

  /** As setColumns, keeping the columns' widths (the table's column model stays). */
  public void updateColumns(ColumnList columns, Object filter)
  {
    setColumns(columns, filter);
  }

  public ColumnList getColumnList() { return getColumns(); }

  /** The column of the model index (the view index is not needed: columns are not moved). */
  public IColumn getColumn(int modelIndex, int viewIndex) { return modelIndex < 0 ? null : getColumns().getColumn(modelIndex); }

  /** The other order: newest first, or oldest first. */
  public void reverse()
  {
    ascending = !ascending;
    rebuild();
  }

  public boolean isAscending() { return ascending; }

  /** The index of the first listed row of the time; else of the last row before it; -1 when none. */
  public int findRow(long time)
  {
    RowRangeFilter range = new RowRangeFilter(time, null);
    List rows = getRows();
    List<TimeSalesRow> byTime = new ArrayList<TimeSalesRow>(rows);
    if (!ascending)
      Collections.reverse(byTime);
    for (TimeSalesRow r : byTime)
      range.accept(this, r, null);
    TimeSalesRow found = range.getFirst() != null ? range.getFirst() : range.getLast();
    return found == null ? -1 : rows.indexOf(found);
  }

  /** Lists the rows again: the kinds shown, the VWAP of the trades, the mids of the MID filter. */
  protected void rebuild()
  {
    VwapFilter vwap = new VwapFilter();
    vwap.setVolume(startVolume);
    vwap.setAverage(startVwap);
    vwap.setFactor(factor);
    for (TimeSalesRow r : volumes.rowsOf(all))
      vwap.accept(this, r, null);
    final List<TimeSalesRow> view = new ArrayList<TimeSalesRow>();
    if (MID.equals(filter)) {
      BucketSink sink = new BucketSink() {
        void append(TimeSalesRow row, boolean bucket) { view.add(row); }
      };
      BucketAppendFilter buckets = new BucketAppendFilter(sink, false);
      for (TimeSalesRow r : quotes.rowsOf(all)) {
        // bucketed anew: a row keeps no mid of an earlier rebuild (the filter would take it as listed)
        r.setMid(Double.MAX_VALUE);
        buckets.accept(this, r, null);
      }
      buckets.flush();
      if (showTrades)
        view.addAll(trades.rowsOf(all));
      Collections.sort(view, BY_TIME);
    } else {
      for (TimeSalesRow r : all) {
        r.setAccepted(r.isTrade() ? showTrades : r.isBid() && showBids || r.isAsk() && showAsks);
        if (r.isAccepted())
          view.add(r);
      }
    }
    if (!ascending)
      Collections.reverse(view);
    getRows().clear();
    getRows().addAll(view);
    fireTableDataChanged();
  }

  /** Hears the volume and VWAP of the session before the range (the secondary query), and rows sent on their own. */
  private class Volume implements TimeSalesListener
  {
    public void onVolumeSize(long v) { startVolume = v; }

    public void onVwapUpdate(double w) { startVwap = w; }

    public void onCountUpdate(int count) { factor = count; }

    public void onFinished() { rebuild(); }

    public void addTimeSale(XmlRecord record, long time)
    {
      TimeSalesRow row = TimeSalesRow.pending(time);
      row.setValues(record);
      add(row);
      Collections.sort(all, BY_TIME);
      rebuild();
    }

    public void addTimeSales(Collection records, long time)
    {
      for (Iterator it = records.iterator(); it.hasNext();)
        addTimeSale((XmlRecord) it.next(), time);
    }

    /** The row of the time takes the record's values (a new row when there is none). */
    public void updateTimeSale(XmlRecord record, long time)
    {
      for (TimeSalesRow r : all)
        if (r.getTime() == time) {
          r.setValues(record);
          rebuild();
          return;
        }
      addTimeSale(record, time);
    }

    public void updateTimeSales(Collection records, long time)
    {
      for (Iterator it = records.iterator(); it.hasNext();)
        updateTimeSale((XmlRecord) it.next(), time);
    }

    /** The rows of the time are replaced by the record's. */
    public void replaceTimeSale(XmlRecord record, long time)
    {
      all.removeIf(r -> r.getTime() == time);
      addTimeSale(record, time);
    }

    public void replaceTimeSales(Collection records, long time)
    {
      all.removeIf(r -> r.getTime() == time);
      addTimeSales(records, time);
    }

    public void onTimeSalesUpdate(TimeSalesTick tick, long time) { addTick(tick); }

    /** The range of the rows is the window's own. */
    public void onTimeRange(long start, long end) {}

    public void onReset() { clear(); }
  }
}
