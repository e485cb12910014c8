/*
 * Runnable that refreshes the controller of the captured quote details tab when run.
 */
package trader.quotedetails;

class TabControllerTask
  implements Runnable
{
  TabControllerTask(QuoteDetailsTab tab)
  {
    this.tab = tab;
  }
  
  final QuoteDetailsTab tab;
  
  public void run()
  {
    QuoteDetailsTab.getController(this.tab).refresh();
  }
}
