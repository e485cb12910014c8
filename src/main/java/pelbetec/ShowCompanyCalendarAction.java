/*
 * Binds the Company_Calendar tag to the company calendar page in financial data mode;
 * PageHotkeyAction opens it with the source's records, or with none when there is no source.
 */
package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the company calendar of the selected contract.
 */
public class ShowCompanyCalendarAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(ShowCompanyCalendarAction::new);

  public ShowCompanyCalendarAction()
  {
    super(new Tag("Company_Calendar"), Page.COMPANY_CALENDAR, ApplicationMode.FINANCIAL_DATA);
  }
}
