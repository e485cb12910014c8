package jclient;

import trader.configuration.NewsConfig;

/**
 * Refreshes the row's columns when the "Ticker_Row" configuration changes.
 */
class RowConfigListener implements NewsConfig
{
  final RecordRow row;

  RowConfigListener(RecordRow row) {
    this.row = row;
  }

  public void h() { row.refreshColumns(); }
}
