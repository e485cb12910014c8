package jclient.page;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jclient.DataTable;
import jclient.Record;
import jclient.Subscription;

/**
 * The data tables of the open pages by their ids; a page registers its tables while it shows them.
 */
public class Tables
{
  private final Map<Integer, DataTable> m_tables = new ConcurrentHashMap<Integer, DataTable>();

  public void register(int id, DataTable table) { m_tables.put(id, table); }

  public void unregister(int id) { m_tables.remove(id); }

  /** The table of the id, or null. */
  public DataTable getTable(int id) { return m_tables.get(id); }

  /** The contract of the subscription's row. */
  public Record getRow(Subscription subscription)
  {
    return getTable(subscription.getTableId()).getRecord(subscription.getRowId());
  }
}
