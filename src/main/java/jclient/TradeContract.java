package jclient;

/**
 * The contract of a trade request, with the description that messages show.
 */
public class TradeContract
{
  private final Record m_record;

  public TradeContract(Record record)
  {
    m_record = record;
  }

  public Record getRecord() { return m_record; }

  /** Symbol, security type and exchange, e.g. "QRVX STK SMART". */
  public String getDescription()
  {
    return m_record.getSymbol() + " " + m_record.getSecType() + " " + m_record.getExchange();
  }
}
