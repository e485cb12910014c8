package pelbetec;

import javax.swing.Action;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens a new, empty chart.
 */
public class NewEmptyChartAction extends PageHotkeyAction
{
  public NewEmptyChartAction()
  {
    super(new Tag("New_Empty_Chart"), Page.CHART, ApplicationMode.FINANCIAL_DATA);
  }

  /** The menu action of a new NewEmptyChartAction, registered with the manager. */
  public static Action create(HotkeyMgr mgr)
  {
    return createMenuAction(mgr, new NewEmptyChartAction());
  }
}
