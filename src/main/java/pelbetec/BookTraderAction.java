package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the book trader for the selected contract.
 */
public class BookTraderAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(BookTraderAction::new);

  public BookTraderAction()
  {
    super(new Tag("Book_Trader"), Page.BOOK_TRADER, ApplicationMode.TRADING);
  }
}
