/*
 * Ticker popup menu for a quote matrix table that, on a layout change, appends a separator and two
 * items obtained from that table.
 */
package trader.quotematrix;

import javax.swing.JPopupMenu;

import jclient.popup.TickerPopupMenu;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;

class QuoteMatrixPopupMenu extends TickerPopupMenu
{
	final QuoteMatrixTable table;

	protected QuoteMatrixPopupMenu(QuoteMatrixTable table, SelectionProvider provider, HotkeyMgr hm, Context context)
	{
		// The provider is cast to a SelectionModel here, so a provider that is not one fails with
		// a ClassCastException.
		super((pelbetec.selection.SelectionModel) provider, hm, context, false, false);
		this.table = table;
	}

	@Override
	public void onLayoutChanged()
	{
		// The separator and both items are appended on the first layout change only.
		if (getComponentIndex(QuoteMatrixTable._access$300(table)) >= 0)
			return;
		add(new JPopupMenu.Separator());
		add(QuoteMatrixTable._access$300(table));
		add(QuoteMatrixTable._access$400(table));
	}
}
