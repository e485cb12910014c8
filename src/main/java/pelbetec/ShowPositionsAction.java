/*
 * Binds the Show_Positions tag to the positions page in trading mode; PageHotkeyAction opens it
 * with the records found for the source.
 */
package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the positions in the selected contract.
 */
public class ShowPositionsAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(ShowPositionsAction::new);

  public ShowPositionsAction()
  {
    super(new Tag("Show_Positions"), Page.POSITIONS, ApplicationMode.TRADING);
  }
}
