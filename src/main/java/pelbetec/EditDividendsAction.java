/*
 * Page action that opens the dividends page in financial-data mode; FACTORY wraps the no-argument
 * constructor so that instances can be made on demand.
 */
package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the dividends editor for the selected contract.
 */
public class EditDividendsAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(EditDividendsAction::new);

  public EditDividendsAction()
  {
    super(new Tag("Edit_Dividends"), Page.DIVIDENDS, ApplicationMode.FINANCIAL_DATA);
  }
}
