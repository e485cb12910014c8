/*
 * Adapts QuoteMatrixMainMenu to MenuItemUpdater by returning the menu's tracked items from the
 * matching hooks. The custom, additional, extra, optional and alarm-action hooks have no
 * counterpart in the menu and return null. Items are fetched at each call rather than stored, so
 * the updater sees the menu's fields as they are when it runs, including a null tabItem.
 */
package trader.quotematrix;

import javax.swing.JMenuItem;

import jclient.action.ui2menu.MenuItemUpdater;

import pelbetec.SetAlarmAction;

class QuoteMatrixMainMenuActions extends MenuItemUpdater {

	final QuoteMatrixMainMenu menu;

	QuoteMatrixMainMenuActions(QuoteMatrixMainMenu _owner) {
		menu = _owner;
	}

	@Override
	protected JMenuItem newItem() { return QuoteMatrixMainMenu.getNewItem(menu); }

	@Override
	protected JMenuItem tabItem() { return QuoteMatrixMainMenu.getTabItem(menu); }

	@Override
	protected JMenuItem chartItem() { return QuoteMatrixMainMenu.getChartItem(menu); }

	@Override
	protected JMenuItem customItem() { return null; }

	@Override
	protected JMenuItem orderItem() { return QuoteMatrixMainMenu.getOrderItem(menu); }

	@Override
	public JMenuItem additionalItem() { return null; }

	@Override
	protected JMenuItem extraItem() { return null; }

	@Override
	protected JMenuItem settingsItem() { return QuoteMatrixMainMenu.getSettingsItem(menu); }

	@Override
	protected JMenuItem refreshItem() { return QuoteMatrixMainMenu.getRefreshItem(menu); }

	@Override
	protected JMenuItem optionalItem() { return null; }

	@Override
	public SetAlarmAction setAlarmAction() { return null; }
}
