package jclient;

import java.util.HashMap;
import java.util.Map;

import jfix.ConidExchangePair;

/**
 * The contracts the session knows, by contract id and exchange.
 */
public class ContractCache
{
  private final Map<ConidExchangePair, Record> m_records = new HashMap<ConidExchangePair, Record>();

  /** Keeps the contract under its id and exchange. */
  public synchronized void add(Record record)
  {
    m_records.put(record.getConidExchange(), record);
  }

  /** The contract of the id and exchange; null when it is not known. */
  public synchronized Record lookup(ConidExchangePair pair)
  {
    return m_records.get(pair);
  }

  /** A contract of the id at any exchange; null when none is known. */
  public synchronized Record find(int conid)
  {
    for (Record record : m_records.values())
      if (record.getConid() == conid)
        return record;
    return null;
  }


  /** The record of the contract id; null when the session does not know it. */
  public Record getRecord(int conid) { return find(conid); }

  /** The contract of the id and exchange; Record.EMPTY when it is not known. */
  public Record lookup(long conid, String exchange)
  {
    Record record = lookup(new ConidExchangePair((int)conid, exchange));
    return record != null ? record : Record.EMPTY;
  }

  /** The record of the id and exchange, as lookup (QueryBuilder's name). */
  public Record a(int conid, String exchange) { return lookup(conid, exchange); }


  /** The contracts the session knows now. */
  public synchronized java.util.List<Record> getRecords() { return new java.util.ArrayList<Record>(m_records.values()); }
}
