/*
 * Builds the quote matrix main menu in tagged sections for the matrix, symbol, alert and, when
 * permitted, trading. Some items are added only when configuration features or permissions allow.
 * Six items are kept in fields and exposed through static getters so QuoteMatrixMainMenuActions
 * can refresh them in updateItems. tabItem stays null when symbol detail is off, and chartItem is
 * always created even when it is not added.
 */
package trader.quotematrix;

import javax.swing.JMenuItem;

import jclient.ClientConfig;
import jclient.ClientSettings;
import jclient.PopupMenus;
import jclient.action.ui2menu.MenuItemFactory;
import jclient.action.ui2menu.MenuItemUpdater;

import pelbetec.HotkeyMgr;

import veldaren.TaggedMenu;

import trader.tab.ContractSelection;
import trader.common.tag.HeaderTags;

class QuoteMatrixMainMenu extends TaggedMenu {

	private final JMenuItem newItem;
	private JMenuItem refreshItem;
	private JMenuItem settingsItem;
	private JMenuItem chartItem;
	private JMenuItem tabItem;

	private JMenuItem orderItem;

	/**
	 * Created by a field initializer before the constructor body assigns any item. This works only
	 * because the updater reads the items through getters each time it runs.
	 */
	private final MenuItemUpdater actions = new QuoteMatrixMainMenuActions(this);

	public QuoteMatrixMainMenu() {
		super(HeaderTags.QUOTE_MATRIX);
		ClientConfig config = ConfigHolder.get();
		ClientSettings settings = config.getSettings();
		HotkeyMgr hotkeyMgr = TabableOwner.getInstance().getHotkeyMgr();
		ContractSelection selectedSymbol = config.getContractSelection();

		addSection(HeaderTags.MATRIX_SECTION);
		newItem = MenuItemFactory.createChartItem();
		add(newItem);
		boolean showSymbolDetail = ConfigHolder.get().getFeatures().isSymbolDetailEnabled();
		if (showSymbolDetail) {
			tabItem = MenuItemFactory.createSymbolDetailItem(selectedSymbol, true);
			add(tabItem);
		}
		add(MenuItemFactory.createModelItem(true));
		add(MenuItemFactory.createOptionAnalyticsItem(hotkeyMgr));
		refreshItem = MenuItemFactory.createGridItem();
		add(refreshItem);
		// This settings item is not kept. The settingsItem field holds the alert item created in
		// the alert section.
		add(MenuItemFactory.createSettingsItem(settings, true));
		boolean allowsTradingAction = ConfigHolder.get().getPermissions().allowsTradingAction();
		if (allowsTradingAction) {
			add(MenuItemFactory.createEditModelItem(hotkeyMgr));
		}
		orderItem = MenuItemFactory.createPortfolioItem();
		add(orderItem);

		addSection(HeaderTags.SYMBOL_SECTION);
		boolean showSymbolOrder = config.getFeatures().getOrderSettings().isEnabled();
		// The order submenu is added only when the order settings feature is not enabled.
		if (!showSymbolOrder) {
			add(new QuoteMatrixOrderMenu());
		}
		// chartItem is created whatever the configuration, so getChartItem returns an item even
		// when it is not in the menu.
		chartItem = MenuItemFactory.createSymbolItem(selectedSymbol);
		boolean hasHistoricChart = config.hasHistoricChart();
		if (hasHistoricChart) {
			add(chartItem);
		}
		add(new QuoteMatrixToolsMenu());

		addSection(HeaderTags.ALERT_SECTION);
		settingsItem = MenuItemFactory.createAlertItem(true);
		add(settingsItem);
		add(MenuItemFactory.createTopicChooserItem());
		// The trading section appears only with trading permission. Its watchlist item also needs
		// both a historic chart and the watchlist enabled.
		allowsTradingAction = ConfigHolder.get().getPermissions().allowsTradingAction();
		if (allowsTradingAction) {
			addSection(HeaderTags.TRADING_SECTION);
			add(MenuItemFactory.createPortfolioAnalyticsItem(hotkeyMgr));
			if (config.hasHistoricChart()
					&& config.isWatchlistEnabled()) {
				add(MenuItemFactory.createWatchlistItem());
			}
		}

		// Finishes the menu after every section is added, and only then registers the listener.
		finishMenu();

		addMenuListener(new MatrixMenuListener(this));
	}

	/**
	 * First refreshes the tracked items against the current configuration, then updates the popup
	 * as a whole.
	 */
	public void updateItems() {
		actions.update(ConfigHolder.get());
		PopupMenus.update(getPopupMenu());
	}

	/**
	 * These package-level accessors let the actions class read the private items, and they return
	 * null for items never created.
	 */
	static JMenuItem getNewItem(QuoteMatrixMainMenu menu) {
		return menu.newItem;
	}
	static JMenuItem getRefreshItem(QuoteMatrixMainMenu menu) {
		return menu.refreshItem;
	}
	static JMenuItem getSettingsItem(QuoteMatrixMainMenu menu) {
		return menu.settingsItem;
	}
	static JMenuItem getChartItem(QuoteMatrixMainMenu menu) {
		return menu.chartItem;
	}
	static JMenuItem getTabItem(QuoteMatrixMainMenu menu) {
		return menu.tabItem;
	}
	static JMenuItem getOrderItem(QuoteMatrixMainMenu menu) {
		return menu.orderItem;
	}

}
