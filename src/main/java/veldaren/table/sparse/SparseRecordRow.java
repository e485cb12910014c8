package veldaren.table.sparse;

import jclient.RecordRow;

/**
 * The one record row of a sparse table; its model is its container, and the data model reads its
 * values.
 */
public class SparseRecordRow extends RecordRow
{
  public SparseRecordRow(SparseTableModel model, SparseDataModel data)
  {
    super(model);
  }

  /** The row shows its record's quotes: binding a record subscribes its market data (unbinding drops it). */
  @Override
  public void bindRecord(jclient.Record record)
  {
    super.bindRecord(record);
    subscribeMarketData();
  }
}
