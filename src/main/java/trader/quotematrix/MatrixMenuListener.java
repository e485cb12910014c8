/*
 * Each time the main menu is selected, the panel updates its items just before the menu is shown.
 */
package trader.quotematrix;

import javax.swing.event.MenuEvent;

import veldaren.MenuSelectionAdapter;

class MatrixMenuListener extends MenuSelectionAdapter
{
	final QuoteMatrixMainMenu panel;

	MatrixMenuListener(QuoteMatrixMainMenu panel)
	{
		this.panel = panel;
	}

	@Override
	public void menuSelected(MenuEvent menuEvent)
	{
		panel.updateItems();
	}
}
