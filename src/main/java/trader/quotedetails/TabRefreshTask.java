/*
 * Runnable that calls QuoteDetailsTab.refresh for the captured tab when run.
 */
package trader.quotedetails;

class TabRefreshTask
  implements Runnable
{
  TabRefreshTask(QuoteDetailsTab tab)
  {
    this.tab = tab;
  }
  
  final QuoteDetailsTab tab;
  
  public void run()
  {
    QuoteDetailsTab.refresh(this.tab);
  }
}
