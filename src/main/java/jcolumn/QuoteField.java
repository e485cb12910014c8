package jcolumn;

import java.text.DecimalFormat;

import jclient.Record;
import jclient.RecordHolder;

import trader.common.tag.HeaderTag;
import trader.common.tag.HeaderTags;

/**
 * The top-of-book quote fields of a contract, by column id: each reads its value from the
 * record's market data (Double.MAX_VALUE / Integer.MAX_VALUE while unknown) and formats it.
 */
public enum QuoteField
{
  BID_SIZE(2, HeaderTags.BID_SIZE, Column.TYPE_SIZE),
  ASK_SIZE(3, HeaderTags.ASK_SIZE, Column.TYPE_SIZE),
  BID(4, HeaderTags.BID, Column.TYPE_PRICE),
  ASK(5, HeaderTags.ASK, Column.TYPE_PRICE),
  LAST_SIZE(6, HeaderTags.LAST_SIZE, Column.TYPE_SIZE),
  LAST(7, HeaderTags.LAST, Column.TYPE_PRICE),
  CHANGE(8, HeaderTags.CHANGE, Column.TYPE_PRICE),
  VOLUME(9, HeaderTags.VOLUME, Column.TYPE_SIZE),
  CHANGE_PERCENT(16, HeaderTags.CHANGE_PERCENT, Column.TYPE_PERCENT),
  HIGH(20, HeaderTags.HIGH, Column.TYPE_PRICE),
  LOW(21, HeaderTags.LOW, Column.TYPE_PRICE),
  CLOSE(22, HeaderTags.CLOSE, Column.TYPE_PRICE);

  private final int m_id;
  private final HeaderTag m_tag;
  private final int m_type;

  QuoteField(int id, HeaderTag tag, int type) {
    m_id = id;
    m_tag = tag;
    m_type = type;
  }

  public int getId() { return m_id; }

  public HeaderTag getTag() { return m_tag; }

  /** Column.TYPE_PRICE, TYPE_SIZE or TYPE_PERCENT. */
  public int getType() { return m_type; }

  /** The field of the column id; null for none. */
  public static QuoteField forId(int id) {
    for (QuoteField f : values()) {
      if (f.m_id == id) {
        return f;
      }
    }
    return null;
  }

  /** The field's number for the record; Double.MAX_VALUE while unknown. */
  public double valueOf(Record record) {
    if (Record.isPlaceholder(record)) {
      return Double.MAX_VALUE;
    }
    RecordHolder h = record.getHolder();
    switch (this) {
      case BID: return h.getBid();
      case ASK: return h.getAsk();
      case LAST: return h.getLast();
      case HIGH: return h.getHigh();
      case LOW: return h.getLow();
      case CLOSE: return h.getClose();
      case BID_SIZE: return size(h.getBidSize());
      case ASK_SIZE: return size(h.getAskSize());
      case LAST_SIZE: return size(h.getLastSize());
      case VOLUME: return size(h.getVolume());
      case CHANGE: return known(h.getLast()) && known(h.getClose()) ? h.getLast() - h.getClose() : Double.MAX_VALUE;
      default: return known(h.getLast()) && known(h.getClose()) && h.getClose() != 0 ? (h.getLast() - h.getClose()) / h.getClose() : Double.MAX_VALUE;
    }
  }

  /** The field's text for the record; null while unknown. */
  public String textOf(Record record) { return format(valueOf(record)); }

  /** The value as the field shows it; null for none. */
  public String format(double v) {
    if (!known(v)) {
      return null;
    }
    switch (m_type) {
      case Column.TYPE_SIZE: return new DecimalFormat("#,##0").format(v);
      case Column.TYPE_PERCENT: return new DecimalFormat("+0.00%;-0.00%").format(v);
      default: return new DecimalFormat(this == CHANGE ? "+#,##0.00##;-#,##0.00##" : "#,##0.00##").format(v);
    }
  }

  private static double size(int size) { return size == Integer.MAX_VALUE ? Double.MAX_VALUE : size; }

  private static boolean known(double v) { return v != Double.MAX_VALUE && !Double.isNaN(v); }
}
