/*
 * Lets a matrix column's table copy and take symbols as plain text. Copying joins the symbols of
 * the selected contract rows with newlines. Pasting or dropping splits the text on whitespace and
 * upper-cases each word. Each word becomes a contract row entry, and the page restores these
 * entries from the target row down while the table is in batch insert mode.
 */
package trader.quotematrix;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

import jclient.ArTickerEntry;
import jclient.ClientConfig;
import jclient.CustomTable;
import jclient.Page;
import jclient.RowEntry;
import jclient.TickerEntry;

import pelbetec.selection.Context;

/**
 * Copies the symbols of a matrix column's selected rows as text, one a line, and pastes symbols
 * into the column from the selected row down; each pasted symbol gets its contract from the server.
 */
class TableTransferHandler extends TransferHandler
{
  private final Page page;
  private final Context context;

  TableTransferHandler(Page page, Context context)
  {
    this.page = page;
    this.context = context;
  }

  Context getContext() { return context; }

  public int getSourceActions(JComponent c)
  {
    return COPY;
  }

  protected Transferable createTransferable(JComponent c)
  {
    StringBuilder text = new StringBuilder();
    for (int row : ((CustomTable) c).getSelectedRows())
    {
      RowEntry entry = page.getRow(row);
      // Rows of other types, and contract rows without a symbol, are left out of the copied text.
      if (entry.getType() == RowEntry.CONTRACT && entry.getSymbol() != null)
        text.append(text.length() > 0 ? "\n" : "").append(entry.getSymbol());
    }
    return text.length() == 0 ? null : new StringSelection(text.toString());
  }

  public boolean canImport(TransferSupport support)
  {
    return support.isDataFlavorSupported(DataFlavor.stringFlavor);
  }

  public boolean importData(TransferSupport support)
  {
    if (!canImport(support))
      return false;
    String text;
    try
    {
      text = (String) support.getTransferable().getTransferData(DataFlavor.stringFlavor);
    }
    catch (Exception e)
    {
      return false;
    }
    List<String> symbols = new ArrayList<String>();
    // Splitting the trimmed text on runs of whitespace turns " ab  cd\n" into ab and cd, stored as
    // AB and CD. Blank text splits into one empty word, which the isEmpty check drops.
    for (String s : text.trim().split("\\s+"))
    {
      if (!s.isEmpty())
        symbols.add(s.toUpperCase());
    }
    if (symbols.isEmpty())
      return false;
    CustomTable table = (CustomTable) support.getComponent();
    int start = support.isDrop() ? table.rowAtPoint(support.getDropLocation().getDropPoint()) : table.getSelectedRow();
    // A negative row, when there is no row under the drop point or no selection, is clamped so the
    // entries start at the first row.
    start = Math.max(start, 0);
    ArTickerEntry entries = new ArTickerEntry();
    for (String symbol : symbols)
    {
      TickerEntry entry = new TickerEntry();
      entry.setType(RowEntry.CONTRACT);
      entry.setSymbol(symbol);
      entries.add(entry);
    }
    table.batchRowInsertMode(true);
    try
    {
      page.restore(ClientConfig.getInstance(), entries, start, false);
    }
    finally
    {
      // Batch insert mode is switched off even when restore throws.
      table.batchRowInsertMode(false);
    }
    return true;
  }
}
