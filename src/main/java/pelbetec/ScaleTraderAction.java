package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the scale trader for the selected contract.
 */
public class ScaleTraderAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(ScaleTraderAction::new);

  public ScaleTraderAction()
  {
    super(new Tag("Scale_Trader"), Page.SCALE_TRADER, ApplicationMode.TRADING);
  }
}
