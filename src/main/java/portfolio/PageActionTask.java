package portfolio;

import jclient.PageContext;

/**
 * Runs a page action on the page it was sent to: it starts editing the action's cell.
 */
class PageActionTask implements Runnable
{
  final PortfolioPageAction action;
  final PageContext context;

  PageActionTask(PortfolioPageAction action, PageContext context)
  {
    this.action = action;
    this.context = context;
  }

  public void run()
  {
    if (context instanceof FeatureFlags)
      new EditorFocusTask(action, ((FeatureFlags) context).asTablePage()).run();
  }
}
