package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens a chart with the selected contract as a sub chart.
 */
public class AddSubChartAction extends PageHotkeyAction
{
  public static final ActionFactory INSTANCE = new ActionFactory(AddSubChartAction::new);

  public AddSubChartAction()
  {
    super(new Tag("Add_Sub_Chart"), Page.CHART_SUBCHART, ApplicationMode.FINANCIAL_DATA);
  }
}
