/*
 * Binds the Term_Structure tag to the term structure page in financial data mode; its
 * ActionFactory is the field named INSTANCE.
 */
package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the term structure of the selected contract.
 */
public class TermStructureAction extends PageHotkeyAction
{
  public static final ActionFactory INSTANCE = new ActionFactory(TermStructureAction::new);

  public TermStructureAction()
  {
    super(new Tag("Term_Structure"), Page.TERM_STRUCTURE, ApplicationMode.FINANCIAL_DATA);
  }
}
