package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the opening position entry for the selected contract.
 */
public class SetOpeningPositionAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(SetOpeningPositionAction::new);

  public SetOpeningPositionAction()
  {
    super(new Tag("Set_Opening_Position"), Page.OPENING_POSITION, ApplicationMode.TRADING);
  }
}
