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
}
