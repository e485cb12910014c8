/*
 * Binds the Show_News tag to the news page in financial data mode; PageHotkeyAction opens it with
 * the records found for the source.
 */
package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the news of the selected contract.
 */
public class ShowNewsInternallyAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(ShowNewsInternallyAction::new);

  public ShowNewsInternallyAction()
  {
    super(new Tag("Show_News"), Page.NEWS, ApplicationMode.FINANCIAL_DATA);
  }
}
