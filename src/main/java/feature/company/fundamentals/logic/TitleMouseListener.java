package feature.company.fundamentals.logic;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double click on the tool bar's title goes to the summary, as its button does.
 */
class TitleMouseListener extends MouseAdapter
{
  final FundamentalsToolbar toolbar;

  TitleMouseListener(FundamentalsToolbar toolbar)
  {
    this.toolbar = toolbar;
  }

  public void mouseClicked(MouseEvent e)
  {
    if (e.getClickCount() == 2 && FundamentalsToolbar.getSummaryButton(toolbar).isEnabled())
      FundamentalsToolbar.getSummaryButton(toolbar).getButton().doClick();
  }
}
