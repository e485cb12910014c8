package jclient;

import jclient.record.RecordHandler;

import jutils.StringUtils;

/**
 * Runs the row's pending task (its row handler) on the event thread when its record changes.
 */
class RowRecordHandler implements RecordHandler
{
  final RecordRow row;

  RowRecordHandler(RecordRow row) {
    this.row = row;
  }

  public void onRecordChanged(RecordHolder holder) {
    Runnable task = RecordRow.pendingTaskOf(row);
    if (task != null) {
      StringUtils.runLater(task);
    }
  }
}
