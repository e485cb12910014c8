package pelbetec;

import javax.swing.Action;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the option analytics for the selected contracts.
 */
public class OptionAnalyticsAction extends PageHotkeyAction
{
  public OptionAnalyticsAction()
  {
    super(new Tag("Option_Analytics"), Page.OPTION_ANALYTICS, ApplicationMode.FINANCIAL_DATA);
  }

  /** The menu action of a new OptionAnalyticsAction, registered with the manager. */
  public static Action create(HotkeyMgr mgr)
  {
    return createMenuAction(mgr, new OptionAnalyticsAction());
  }
}
