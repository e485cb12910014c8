package trader.quotedetails;

import javax.swing.TransferHandler;

import pelbetec.selection.SelectionProvider;

import belvalio.AbstractContent;

import trader.common.DataSourceType;
import trader.common.hotkey.HotkeyContext;
import trader.tab.TabWindow;

/**
 * What the parts of one quote details window share: the model, the tab and its window, the
 * saved content, actions, hotkeys and selection.
 */
public interface QuoteDetailsContext
{
  QuoteDetailsModel getModel();

  QuoteDetailsTab getTab();

  /** The window that holds the tab; null while it is in none. */
  TabWindow getWindow();

  /** The saved content of the tab. */
  AbstractContent getTabClient();

  QuoteDetailsActions getActions();

  HotkeyContext getHotkeyContext();

  TransferHandler getTransferHandler();

  SelectionProvider getSelectionProvider();

  DataSourceType getDataSource();

  /** The tab became the active one of its window, or stopped being it. */
  void setActive(boolean active);

  /** The facade that built this window. */
  QuoteDetailsFacade getFacade();
}
