package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the alarm settings for the selected contracts.
 */
public class SetAlarmAction extends PageHotkeyAction
{
  public SetAlarmAction()
  {
    super(new Tag("Set_Alarm"), Page.ALARM, ApplicationMode.FINANCIAL_DATA);
  }

  /** Makes the ticker menu items of this action. */
  public static final ActionFactory FACTORY = new ActionFactory(SetAlarmAction::new);
}
