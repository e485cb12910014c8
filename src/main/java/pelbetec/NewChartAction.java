package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens a new chart of the selected contract.
 */
public class NewChartAction extends PageHotkeyAction
{
  public static final ActionFactory INSTANCE = new ActionFactory(NewChartAction::new);

  public NewChartAction()
  {
    super(new Tag("New_Chart"), Page.CHART, ApplicationMode.FINANCIAL_DATA);
  }
}
