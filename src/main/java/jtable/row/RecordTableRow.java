package jtable.row;

import jclient.Record;
import jclient.RecordRow;

/**
 * A row of a row model that shows one contract (for example a scan result) with its quotes.
 */
public class RecordTableRow extends RecordRow
{
  public RecordTableRow(RowTableModel table)
  {
    super(table);
  }

  /** Binds the record and subscribes its market data. */
  @Override
  public void bindRecord(Record record)
  {
    super.bindRecord(record);
    subscribeMarketData();
  }
}
