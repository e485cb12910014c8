package feature.company.fundamentals;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import feature.company.fundamentals.types.FundamentalsType;

import jclient.Record;

/**
 * The fundamentals answers of the session by contract and report, so that a contract shown again
 * needs no new request.
 */
public class FundamentalsCache
{
  private final Map<String, FundamentalsData> m_data = new ConcurrentHashMap<String, FundamentalsData>();

  private static String key(Record record, FundamentalsType type) { return record.getConid() + ":" + type.name(); }

  public void put(Record record, FundamentalsData data) { m_data.put(key(record, data.getType()), data); }

  /** The cached report; null when there is none. */
  public FundamentalsData get(Record record, FundamentalsType type) { return m_data.get(key(record, type)); }

  /** Whether some report of the contract is cached. */
  public boolean hasSnapshot(Record record)
  {
    for (FundamentalsType type : FundamentalsType.values())
      if (get(record, type) != null)
        return true;
    return false;
  }

  /** Whether every report of the contract is cached. */
  public boolean hasData(Record record)
  {
    for (FundamentalsType type : FundamentalsType.values())
      if (get(record, type) == null)
        return false;
    return true;
  }
}
