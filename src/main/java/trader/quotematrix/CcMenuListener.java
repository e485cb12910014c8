/*
 * When the owning order menu is selected, its action listener is updated with the current quote
 * matrix session before the menu shows.
 */
package trader.quotematrix;

import javax.swing.event.MenuEvent;

import veldaren.MenuSelectionAdapter;

class CcMenuListener extends MenuSelectionAdapter
{
	final QuoteMatrixOrderMenu owner;

	CcMenuListener(QuoteMatrixOrderMenu owner)
	{
		this.owner = owner;
	}

	@Override
	public void menuSelected(MenuEvent menuEvent)
	{
		QuoteMatrixOrderMenu.getActionListener(this.owner).update(QuoteMatrixMenus.getSession());
	}
}
