package feature.company.fundamentals.logic;

import trader.tab.TabPanel;

/**
 * Lays the tab's panel out again once its window has shown it.
 */
class DeferredLayoutTask implements Runnable
{
  final FundamentalsTab tab;

  DeferredLayoutTask(FundamentalsTab tab)
  {
    this.tab = tab;
  }

  public void run()
  {
    TabPanel panel = tab.getCurrentPanel();
    if (panel != null) {
      panel.revalidate();
      panel.repaint();
    }
  }
}
