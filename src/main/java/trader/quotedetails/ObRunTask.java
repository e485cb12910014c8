package trader.quotedetails;

/**
 * Focuses the tab's content again once the shown window has settled.
 */
class ObRunTask
  implements Runnable
{
  ObRunTask(QuoteDetailsTab tab)
  {
    this.tab = tab;
  }

  final QuoteDetailsTab tab;

  public void run()
  {
    QuoteDetailsTab.invokeFocusContent(this.tab);
  }
}
