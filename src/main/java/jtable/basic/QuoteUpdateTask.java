package jtable.basic;

/**
 * Tries a simulated click again, once the editing of another cell has stopped.
 */
class QuoteUpdateTask implements Runnable
{
  private final AutoSizeTable table;
  private final int row;
  private final int column;
  private final Runnable listener;

  QuoteUpdateTask(AutoSizeTable table, int row, int column, Runnable listener)
  {
    this.table = table;
    this.row = row;
    this.column = column;
    this.listener = listener;
  }

  public void run()
  {
    table.simulateUserClick_(row, column, listener);
  }
}
