/*
 * Turns text dropped or pasted on a customer panel into stock symbols for the controller. The text
 * is split on whitespace, and each token is uppercased and passed to addSource with no exchange.
 */
package feature.customerpanel;

import java.awt.datatransfer.DataFlavor;

import javax.swing.TransferHandler;

import jfix.FieldSet;
import jfix.MarketSymbol;

/**
 * Takes symbols dropped or pasted on a customer panel as new ticker entries.
 */
class PanelTransferHandler extends TransferHandler
{
  private final TransferModel m_model;

  PanelTransferHandler(TransferModel model)
  {
    m_model = model;
  }

  public boolean canImport(TransferSupport support) { return support.isDataFlavorSupported(DataFlavor.stringFlavor); }

  public boolean importData(TransferSupport support)
  {
    // Any exception returns false, but the symbols added before it stay added.
    try {
      String text = (String)support.getTransferable().getTransferData(DataFlavor.stringFlavor);
      for (String symbol : text.trim().split("\\s+"))
        if (symbol.length() > 0)
          m_model.getController().addSource(new MarketSymbol(null, symbol.toUpperCase(), FieldSet.STOCK, null));
      return true;
    } catch (Exception e) {
      return false;
    }
  }
}
