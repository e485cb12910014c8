package jclient.action.ui2menu;

import jclient.ApplicationMode;
import jclient.action.StocksOnlyTask;

import trader.common.tag.Tag;

/**
 * Switches the session to financial data only.
 */
class FinancialMenuAction extends ModeMenuAction
{
  FinancialMenuAction(StocksOnlyTask menu, Tag tag)
  {
    super(menu, tag, ApplicationMode.FINANCIAL_DATA);
  }
}
