package portfolio;

import veldaren.table.TreeTableUI;

/**
 * Runs after a page's rows are built: the table paints again, with the rows shown.
 */
class PageRefreshTask implements Runnable
{
  final PortfolioPageModel page;

  PageRefreshTask(PortfolioPageModel page)
  {
    this.page = page;
  }

  public void run()
  {
    if (page.getTable() != null && page.getTable().getUI() instanceof TreeTableUI)
      ((TreeTableUI) page.getTable().getUI()).setUpdating(false);
    page.fireTableDataChanged();
  }
}
