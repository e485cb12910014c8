/*
 * Holds the popup handler, table and row captured when a ticker menu is shown. On an action it
 * passes them to TickerPopupHandler.invokeToggle, which toggles the ticker-row setting. The table
 * and row may be null.
 */
package torlerel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.TickerRow;

import jtable.basic.TableContext;

class PopupActionListener
	implements ActionListener
{
	final TableContext table;
	final TickerRow row;
	final TickerPopupHandler handler;

	PopupActionListener(TickerPopupHandler paramTickerPopupHandler, TableContext paramTableContext, TickerRow paramTickerRow)
	{
		handler = paramTickerPopupHandler;
		table = paramTableContext;
		row = paramTickerRow;
	}

	public void actionPerformed(ActionEvent paramActionEvent)
	{
		TickerPopupHandler.invokeToggle(handler, table, row, paramActionEvent);
	}
}
