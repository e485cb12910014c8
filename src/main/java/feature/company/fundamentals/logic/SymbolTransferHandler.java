package feature.company.fundamentals.logic;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

import jclient.Record;

/**
 * Moves contracts in and out of a fundamentals window as symbol text: the shown company is copied
 * as its symbol; a symbol dropped or pasted is looked up and shown.
 */
class SymbolTransferHandler extends TransferHandler
{
  private final FundamentalsContext m_context;

  SymbolTransferHandler(FundamentalsContext context)
  {
    m_context = context;
  }

  public int getSourceActions(JComponent c) { return COPY; }

  protected Transferable createTransferable(JComponent c)
  {
    Record record = m_context.getModel().getRecord();
    return Record.isEmpty(record) ? null : new StringSelection(record.getSymbol());
  }

  public boolean canImport(TransferSupport support) { return support.isDataFlavorSupported(DataFlavor.stringFlavor); }

  public boolean importData(TransferSupport support)
  {
    try {
      String symbol = ((String)support.getTransferable().getTransferData(DataFlavor.stringFlavor)).trim();
      if (symbol.isEmpty())
        return false;
      m_context.lookup(symbol);
      return true;
    } catch (Exception e) {
      return false;
    }
  }
}
