package jtable.basic;

/**
 * The simulated click of a table, run when its delay is over.
 */
class DelayedClickTask implements Runnable
{
  private final AutoSizeTable table;
  private final int row;
  private final int column;
  private final Runnable listener;

  DelayedClickTask(AutoSizeTable table, int row, int column, Runnable listener)
  {
    this.table = table;
    this.row = row;
    this.column = column;
    this.listener = listener;
  }

  public void run()
  {
    AutoSizeTable.setPendingClick(table, null);
    table.simulateUserClick_(row, column, listener);
  }
}
