package jclient.record;

import jclient.Record;

/**
 * An object bound to a record.
 */
public interface RecordAware
{
  Record getRecord();

  boolean hasRecord();

  boolean isBoundTo(Record record);
}
