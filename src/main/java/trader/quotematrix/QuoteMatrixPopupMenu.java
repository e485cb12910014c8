package trader.quotematrix;

import javax.swing.JPopupMenu;

import jclient.popup.TickerPopupMenu;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;

/**
 * Ticker popup menu with two table-specific items appended after a separator.
 */
class QuoteMatrixPopupMenu extends TickerPopupMenu
{
	final QuoteMatrixTable table;

	protected QuoteMatrixPopupMenu(QuoteMatrixTable table, SelectionProvider provider, HotkeyMgr hm, Context context)
	{
		super(provider, hm, context, false, false);
		this.table = table;
	}

	@Override
	protected void onLayoutChanged()
	{
		// Runs on every layout change, appending the separator and both items again.
		add(new JPopupMenu.Separator());
		add(QuoteMatrixTable._access$300(table));
		add(QuoteMatrixTable._access$400(table));
	}
}
