package jclient;

/**
 * Refreshes a row (run on the event thread after a record is bound).
 */
class RowRefreshTask implements Runnable
{
  final RecordRow row;

  RowRefreshTask(RecordRow row) {
    this.row = row;
  }

  public void run() { row.refresh(); }
}
