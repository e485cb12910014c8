package portfolio;

import trader.common.qfilter.QuickFilter;

/**
 * Filters the trades report by the symbol typed in its filter box.
 */
class ComboGridPanel implements QuickFilter.Listener
{
  final PortfolioPanel owner;

  ComboGridPanel(PortfolioPanel owner)
  {
    this.owner = owner;
  }

  public void filterChanged(String text)
  {
    PortfolioPanel.filterChangedOf(owner, text);
    PortfolioPanel.scheduleStatusOf(owner);
  }
}
