package trader.quotedetails;

import java.awt.BorderLayout;

import trader.tab.TabPanel;

/**
 * The panel of a quote details tab: buttons on top, the table in the center.
 */
class QuoteDetailsLayout extends TabPanel
{
  final QuoteDetailsTab tab;

  QuoteDetailsLayout(QuoteDetailsTab tab)
  {
    super(new BorderLayout());
    this.tab = tab;
    setOpaque(false);
  }

  /** Drops the parts, which their owners have destroyed. */
  public void destroy()
  {
    removeAll();
  }
}
