package jtable.basic;

/**
 * The delayed refresh of a table: it repaints the table and tells its model the rows it shows.
 */
class RatiosListener implements Runnable
{
  private final AutoSizeTable table;

  RatiosListener(AutoSizeTable table)
  {
    this.table = table;
  }

  public void run()
  {
    table.notifyVisibleRange();
    table.repaint();
  }
}
