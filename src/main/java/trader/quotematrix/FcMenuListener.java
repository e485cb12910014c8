/*
 * Whenever the owning trading menu is selected, it is asked to refresh its items so they are
 * current when it opens.
 */
package trader.quotematrix;

import javax.swing.event.MenuEvent;

import veldaren.MenuSelectionAdapter;

class FcMenuListener extends MenuSelectionAdapter
{
	final TradingMenu menuOwner;

	FcMenuListener(TradingMenu menuOwner)
	{
		this.menuOwner = menuOwner;
	}

	@Override
	public void menuSelected(MenuEvent menuEvent)
	{
		menuOwner.refresh();
	}
}
