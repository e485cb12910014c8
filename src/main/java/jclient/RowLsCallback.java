package jclient;

/**
 * The row's callback on its record's "Ls" line.
 */
class RowLsCallback implements LsCallback
{
  final RecordRow row;

  RowLsCallback(RecordRow row) {
    this.row = row;
  }

  public void onLs(RecObservable observable) { row.onLsChanged(observable); }
}
