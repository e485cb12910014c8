package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the contract search to enter a contract by its security id.
 */
public class EnterCusipAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(EnterCusipAction::new);

  public EnterCusipAction()
  {
    super(new Tag("Enter_Cusip"), Page.CONTRACT_SEARCH, ApplicationMode.FINANCIAL_DATA);
  }
}
