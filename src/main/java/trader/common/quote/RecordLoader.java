package trader.common.quote;

import jclient.Record;

/**
 * Loads a contract into a window.
 */
public interface RecordLoader
{
  /** Loads the record; the origin is the component that asked (null for none). */
  void load(Record record, Object origin);
}
