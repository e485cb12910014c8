package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the order defaults of the selected contract's type.
 */
public class ConfigureOrderDefaultsAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(ConfigureOrderDefaultsAction::new);

  public ConfigureOrderDefaultsAction()
  {
    super(new Tag("Order_Defaults"), Page.ORDER_DEFAULTS, ApplicationMode.TRADING);
  }
}
