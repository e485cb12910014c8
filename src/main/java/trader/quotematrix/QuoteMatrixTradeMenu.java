/*
 * Builds a trade submenu with buy, sell and trade-action items, using the shared configuration and
 * the owner's hotkey manager. The trade action is bound to the given tab window.
 */
package trader.quotematrix;

import jclient.ClientConfig;
import jclient.action.ui2menu.TradeMenuItemFactory;

import pelbetec.HotkeyMgr;

import veldaren.TaggedMenu;

import trader.tab.TabWindow;
import trader.common.tag.HeaderTags;

class QuoteMatrixTradeMenu extends TaggedMenu {

	public QuoteMatrixTradeMenu(TabWindow tabWindow) {
		super(HeaderTags.TRADE_MENU);
		HotkeyMgr hotkeyMgr = TabableOwner.getInstance().getHotkeyMgr();
		ClientConfig config = ConfigHolder.get();

		add(TradeMenuItemFactory.createBuyItem(config, hotkeyMgr));
		add(TradeMenuItemFactory.createSellItem(config, hotkeyMgr));
		add(TradeMenuItemFactory.createTradeAction(config, tabWindow).getMenuItem());

		// Called after all three items are added. None of them is kept in a field, so nothing here
		// refreshes them later.
		finishMenu();
	}
}
