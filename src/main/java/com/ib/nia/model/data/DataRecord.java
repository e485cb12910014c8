package com.ib.nia.model.data;

import jclient.Record;

/**
 * The market data of one contract as a feed hands it on: the record whose data changed.
 */
public class DataRecord
{
  private final Record m_record;

  public DataRecord(Record record) { m_record = record; }

  public Record getRecord() { return m_record; }
}
