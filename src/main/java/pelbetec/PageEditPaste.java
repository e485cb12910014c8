/*
 * Pastes clipboard text into the source's quote page: each non-blank trimmed line inserts a new
 * row, and a contract lookup is sent for that symbol. Rows go in consecutive positions starting at
 * the first selected row, or at the page end when nothing is selected.
 */
package pelbetec;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;

import jclient.ApplicationMode;
import jclient.ClientConfig;
import jclient.Page;
import jclient.Record;
import jclient.RowEntry;

import jsecdef.ContractLookupListener;

import jutils.StringUtils;

import trader.common.tag.Tag;

/**
 * Inserts a row for each symbol on the clipboard (one a line) at the selected row of a quote page;
 * each row gets its contract when the server finds it.
 */
public class PageEditPaste extends HotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(PageEditPaste::new);

  public PageEditPaste()
  {
    super(new Tag("Paste"), true, ApplicationMode.FINANCIAL_DATA);
  }

  public void performAction(ClientConfig config, Component source) throws HotkeyException
  {
    // Without a page there is nowhere to insert rows, so the paste fails here.
    Page page = PageRows.pageOf(source);
    if (page == null)
      throw new HotkeyException("no quote page for " + source);
    String text;
    try
    {
      // Any clipboard failure, including text that is not available as a string, is turned into a
      // HotkeyException.
      text = (String)veldaren.ClipboardSupport.getClipboard().getData(DataFlavor.stringFlavor);
    }
    catch (Exception e)
    {
      throw new HotkeyException("nothing to paste: " + e.getMessage());
    }
    // Example: with model row 2 selected and two symbols pasted, the rows go in at 2 and 3,
    // keeping the clipboard order.
    int index = PageRows.selectedIndex(source);
    // The split accepts both \n and \r\n line ends.
    for (String line : text.split("\\r?\\n"))
    {
      final String symbol = line.trim();
      if (symbol.length() == 0)
        continue;
      final RowEntry row = page.insertRow(index++);
      config.getContractLoader().requestSymbol(symbol, "Paste-" + symbol, new ContractLookupListener()
      {
        public void onContractsFound(Record[] contracts)
        {
          // Only the first contract found is used; a failed lookup just logs and leaves the row
          // without a contract.
          StringUtils.runLater(() -> row.setContract(contracts[0]));
        }

        public void onLookupFailed(String message)
        {
          StringUtils.logWarning("paste: no contract for " + symbol + ": " + message);
        }
      });
    }
  }
}
