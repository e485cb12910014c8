/*
 * Accepts string drops and pastes on a tab window whose selected tab is a quote details tab, and
 * hands the trimmed text to that tab's contract selector, which shows a contract menu for it. Both
 * canImport and importData find the tab through findTab, so a window showing another kind of tab
 * refuses the transfer.
 */
package trader.quotedetails;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;

import javax.swing.TransferHandler;

import pelbetec.HotkeyAction;

import jutils.StringUtils;

import trader.tab.TabWindow;
import trader.tab.Tabable;

/**
 * Shared by the quote details windows: text dropped or pasted on a window is looked up as a
 * symbol for the quote details tab selected there.
 */
class QuoteDetailsTransferHandler extends TransferHandler
{
  @Override
  public boolean canImport(TransferSupport support)
  {
    return support.isDataFlavorSupported(DataFlavor.stringFlavor) && findTab(support.getComponent()) != null;
  }

  @Override
  public boolean importData(TransferSupport support)
  {
    if (!canImport(support))
      return false;
    try
    {
      String text = ((String)support.getTransferable().getTransferData(DataFlavor.stringFlavor)).trim();
      // Whitespace-only text such as "  " trims to empty and is refused.
      if (text.length() == 0)
        return false;
      findTab(support.getComponent()).getFacade().getContractSelector().showContractMenu(text);
      return true;
    }
    catch (Exception e)
    {
      // A failure reading the transfer data is logged and the transfer is refused.
      StringUtils.logError("Quote details drop failed: " + e);
      return false;
    }
  }

  private static QuoteDetailsTab findTab(Component component)
  {
    TabWindow window = HotkeyAction.findTabWindow(component);
    // No window, or a selected tab of another type, gives null.
    Tabable tab = window == null ? null : window.getSelectedTab();
    return tab instanceof QuoteDetailsTab ? (QuoteDetailsTab)tab : null;
  }
}
