package jclient;

/**
 * The ticker the user selected last in any table (the record the ticker menu shows).
 */
public class TickerSelection
{
  private volatile Record m_selected;

  /** The selected ticker's record; null before one is selected. */
  public Record getSelectedRecord() { return m_selected; }

  public void setSelectedRecord(Record record) { m_selected = record; }
}
