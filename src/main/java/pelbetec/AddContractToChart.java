/*
 * A page action that opens the chart-compare page in financial data mode; INSTANCE builds its menu
 * items, and each one creates a new action.
 */
package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens a chart that compares the selected contracts.
 */
public class AddContractToChart extends PageHotkeyAction
{
  public static final ActionFactory INSTANCE = new ActionFactory(AddContractToChart::new);

  public AddContractToChart()
  {
    super(new Tag("Add_Contract_To_Chart"), Page.CHART_COMPARE, ApplicationMode.FINANCIAL_DATA);
  }
}
