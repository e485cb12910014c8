/*
 * Page action that opens the greek portfolio page in financial-data mode; FACTORY wraps the
 * no-argument constructor so that instances can be made on demand.
 */
package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the greek portfolio for the selected contract.
 */
public class GreekPortfolioAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(GreekPortfolioAction::new);

  public GreekPortfolioAction()
  {
    super(new Tag("Greek_Portfolio"), Page.GREEK_PORTFOLIO, ApplicationMode.FINANCIAL_DATA);
  }
}
