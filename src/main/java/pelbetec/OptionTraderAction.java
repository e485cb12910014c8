package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the option trader for the selected contract.
 */
public class OptionTraderAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(OptionTraderAction::new);

  public OptionTraderAction()
  {
    super(new Tag("Option_Trader"), Page.OPTION_TRADER, ApplicationMode.TRADING);
  }
}
