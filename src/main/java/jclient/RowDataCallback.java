package jclient;

/**
 * Refreshes the row when the data it requested for its record arrives.
 */
class RowDataCallback implements DataCallback
{
  final RecordRow row;

  RowDataCallback(RecordRow row) {
    this.row = row;
  }

  public void onData(Record record) {
    if (row.isBoundTo(record)) {
      row.refresh();
    }
  }
}
