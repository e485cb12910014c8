package jclient;

/**
 * A table row that shows a contract (a ticker).
 */
public interface TickerRow
{
  Record getRecord();

  void refresh();
}
