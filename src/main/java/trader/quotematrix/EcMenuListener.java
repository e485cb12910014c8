/*
 * Each time the tools menu is selected, the menu refresher runs against the current quote matrix
 * session, so item states match that session.
 */
package trader.quotematrix;

import javax.swing.event.MenuEvent;

import jclient.action.ui2menu.MenuRefresher;

import veldaren.MenuSelectionAdapter;

class EcMenuListener extends MenuSelectionAdapter
{
	final QuoteMatrixToolsMenu owner;

	EcMenuListener(QuoteMatrixToolsMenu owner)
	{
		this.owner = owner;
	}

	@Override
	public void menuSelected(MenuEvent menuEvent)
	{
		MenuRefresher.refresh(QuoteMatrixMenus.getSession());
	}
}
