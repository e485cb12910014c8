/*
 * Binds the Arbitrage_Meter tag to the arbitrage meter page in financial data mode;
 * PageHotkeyAction opens it with the records found for the source.
 */
package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the arbitrage meter for the selected contract.
 */
public class ShowArbitrageMeterAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(ShowArbitrageMeterAction::new);

  public ShowArbitrageMeterAction()
  {
    super(new Tag("Arbitrage_Meter"), Page.ARBITRAGE_METER, ApplicationMode.FINANCIAL_DATA);
  }
}
