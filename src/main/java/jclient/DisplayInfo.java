package jclient;

import jcolumn.QuoteField;

/**
 * What a record shows as its value: its last price, else the middle of bid and ask.
 */
public class DisplayInfo
{
  private final Record m_record;

  public DisplayInfo(Record record)
  {
    m_record = record;
  }

  /** The formatted price; null while the record has none. */
  public String getText()
  {
    double last = m_record.getLast();
    if (last != Double.MAX_VALUE)
      return QuoteField.LAST.format(last);
    double bid = m_record.getBid(), ask = m_record.getAsk();
    return bid != Double.MAX_VALUE && ask != Double.MAX_VALUE ? QuoteField.LAST.format((bid + ask) / 2) : null;
  }
}
