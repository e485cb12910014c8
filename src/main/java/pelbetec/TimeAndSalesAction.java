package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the time and sales of the selected contract.
 */
public class TimeAndSalesAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(TimeAndSalesAction::new);

  public TimeAndSalesAction()
  {
    super(new Tag("Time_And_Sales"), Page.TIME_AND_SALES, ApplicationMode.FINANCIAL_DATA);
  }
}
