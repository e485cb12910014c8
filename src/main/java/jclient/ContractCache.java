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
}
