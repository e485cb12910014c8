/*
 * Builds a confirmation dialog over a frame or a dialog, titled with the localized trade
 * confirmation text and the record's symbol.
 */
package portfolio;

import javax.swing.JDialog;
import javax.swing.JFrame;

import jclient.Record;

import ji18n.Language;

/**
 * Asks before a trade on the record.
 */
@SuppressWarnings("serial")
class TradeDialog extends ConfirmDialog
{
  TradeDialog(JFrame parent, TradeMessage message, Record record)
  {
    // A null record leaves only the text followed by a trailing space.
    super(parent, message, Language.get("Confirm_trade") + " " + (record == null ? "" : record.getSymbol()));
  }

  TradeDialog(JDialog parent, TradeMessage message, Record record)
  {
    super(parent, message, Language.get("Confirm_trade") + " " + (record == null ? "" : record.getSymbol()));
  }
}
