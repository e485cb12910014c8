/*
 * Adapts a TradingMenu to TradeMenuUpdater by returning that menu's items through TradingMenu's
 * static getters, one per hook. The extra trade item is always null. Each hook reads its item when
 * called, so the updater works on whatever the menu holds at update time.
 */
package trader.quotematrix;

import javax.swing.JMenuItem;

import jclient.action.ui2menu.TradeMenuUpdater;

class QuoteMatrixTradeMenuActions extends TradeMenuUpdater {

	final TradingMenu menu;

	QuoteMatrixTradeMenuActions(TradingMenu _owner) {
		menu = _owner;
	}

	@Override
	protected JMenuItem newOrderItem() { return TradingMenu.getNewOrderItem(menu); }

	@Override
	protected JMenuItem amendItem() { return TradingMenu.getAmendItem(menu); }

	@Override
	protected JMenuItem cancelItem() { return TradingMenu.getCancelItem(menu); }

	@Override
	protected JMenuItem flattenItem() { return TradingMenu.getFlattenItem(menu); }

	@Override
	protected JMenuItem reverseItem() { return TradingMenu.getReverseItem(menu); }

	@Override
	protected JMenuItem configureItem() { return TradingMenu.getConfigureItem(menu); }

	@Override
	protected JMenuItem buyOrderItem() { return TradingMenu.getBuyOrderItem(menu); }

	@Override
	protected JMenuItem sellOrderItem() { return TradingMenu.getSellOrderItem(menu); }

	@Override
	protected JMenuItem closeAllItem() { return TradingMenu.getCloseAllItem(menu); }

	@Override
	protected JMenuItem cancelAllItem() { return TradingMenu.getCancelAllItem(menu); }

	@Override
	protected JMenuItem reportItem() { return TradingMenu.getReportItem(menu); }

	/**
	 * TradingMenu offers no item for this hook, so the updater gets null.
	 */
	@Override
	protected JMenuItem extraTradeItem() { return null; }
}
