/*
 * Closes the current quote matrix tab, the one last made or activated, through its window; without
 * such a tab or window nothing happens.
 */
package trader.quotematrix;

import java.awt.event.ActionEvent;

import trader.action.CloseAction;
import trader.common.tag.HeaderTags;

/**
 * Closes the current quote matrix tab.
 */
class QuoteMatrixCloseAction extends CloseAction
{
  QuoteMatrixCloseAction()
  {
    super(HeaderTags.CLOSE.text());
  }

  public void actionPerformed(ActionEvent e)
  {
    TabableOwner tab = TabableOwner.getInstance();
    if (tab != null && tab.getFrame() != null)
      tab.getFrame().closePage(tab);
  }
}
