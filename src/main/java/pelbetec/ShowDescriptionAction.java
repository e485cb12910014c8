/*
 * Binds the Contract_Description tag to the contract details page, not a page of matching name, in
 * financial data mode, opened through PageHotkeyAction.
 */
package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the description of the selected contract.
 */
public class ShowDescriptionAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(ShowDescriptionAction::new);

  public ShowDescriptionAction()
  {
    super(new Tag("Contract_Description"), Page.CONTRACT_DETAILS, ApplicationMode.FINANCIAL_DATA);
  }
}
