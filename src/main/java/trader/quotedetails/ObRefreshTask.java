package trader.quotedetails;

/**
 * Repaints the tab's rows.
 */
class ObRefreshTask
  implements Runnable
{
  ObRefreshTask(QuoteDetailsTab tab)
  {
    this.tab = tab;
  }

  final QuoteDetailsTab tab;

  public void run()
  {
    this.tab.refreshTable();
  }
}
