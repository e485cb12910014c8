package jclient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The records of the program.
 */
public class RecordRegistry
{
  private final List<Record> m_records = new CopyOnWriteArrayList<Record>();

  public void register(Record record) { m_records.add(record); }

  public void unregister(Record record) { m_records.remove(record); }

  public List<Record> getAll() { return new ArrayList<Record>(m_records); }

  public List<Record> getByConid(int conid) {
    List<Record> found = new ArrayList<Record>();
    for (Record r : m_records) {
      if (r.getConid() == conid) {
        found.add(r);
      }
    }
    return found;
  }

  /** The records registered: those whose market-data line is in use. */
  public List<Record> getRecords() { return getAll(); }

  /** A record is active while callbacks use its market-data line or its depth is subscribed. */
  public boolean isActive(Record record) {
    return record.getHolder().hasRecordsAny() || (record.isDepthRequested() && record.getDeepRecord().isSubscribed());
  }
}
