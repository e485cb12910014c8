/*
 * Builds the application's main menu bar from twelve TsMenu menus. The constructor takes the main
 * window, tab manager and hotkey manager from the client configuration and creates the shared
 * SessionActions. It then calls one build method per menu. Each build method creates a menu titled
 * by a HeaderTags value and adds items according to configuration, capabilities and
 * HotkeyAction.flag. Every menu is built before any is added. The order, contract, edit, trade,
 * tools, portfolio and report menus are always added; the other five, the MenuBarSupport
 * installation and the selector registration happen only when the flag is zero.
 */
package pelbetec;

import javax.swing.JMenuItem;

import feature.calendars.ShowCorporateEarningsAction;
import feature.calendars.ShowEconomicEventsCalendarAction;
import feature.rss.NewswireUtils;
import feature.selector.DisposableGroup;

import jclient.ClientConfig;
import jclient.MainWindow;
import jclient.MenuBarSupport;
import jclient.action.SessionActions;
import jclient.action.ui2menu.AccountMenuItem;
import jclient.action.ui2menu.AnalyticsMenu;
import jclient.action.ui2menu.MainMenuItems;
import jclient.action.ui2menu.OrderMenuItems;

import veldaren.TsMenu;
import veldaren.TsMenuBar;

import trader.common.Icons;
import trader.common.tag.HeaderTags;
import trader.tab.TabManager;

class ActionMenu extends TsMenuBar {
    private final TsMenu orderMenu;
    private final TsMenu contractMenu;
    private final TsMenu editMenu;
    private final TsMenu tradeMenu;
    private final TsMenu toolsMenu;
    private final TsMenu portfolioMenu;
    private final TsMenu reportMenu;
    private final TsMenu windowMenu;
    private final TsMenu hotkeyMenu;
    private final TsMenu accountMenu;
    private final TsMenu rssMenu;
    private final TsMenu exitMenu;
    /**
     * Session actions shared by the order, contract and trade menus, created once per bar from the
     * main window.
     */
    private final SessionActions action;
    /**
     * Disposable group handed to the menu selector for both the edit and the trade menu in
     * registerListeners.
     */
    private final DisposableGroup selector = new DisposableGroup();

    private ActionMenu() {
        MainWindow session = getClientConfig().getMainWindow();
        // Must be assigned before the build calls below, because buildContractMenu and
        // buildTradeMenu read this field rather than taking it as a parameter.
        action = new SessionActions(session);
        TabManager tab = getClientConfig().getTabManager().getTabManager();
        MainWinHotkeyMgr mgr = session.getHotkeyMgr();
        orderMenu = buildOrderMenu(action);
        contractMenu = buildContractMenu();
        editMenu = buildEditMenu();
        tradeMenu = buildTradeMenu();
        toolsMenu = buildToolsMenu();
        portfolioMenu = buildPortfolioMenu(tab);
        reportMenu = buildReportMenu(tab);
        windowMenu = buildWindowMenu();
        hotkeyMenu = buildHotkeyMenu(mgr, tab);
        accountMenu = buildAccountMenu(session, tab);
        rssMenu = buildRssMenu();
        exitMenu = buildExitMenu(mgr);

        // Insertion order fixes the left-to-right order of menus on the bar.
        add(orderMenu);
        add(contractMenu);
        add(editMenu);
        add(tradeMenu);
        add(toolsMenu);
        add(portfolioMenu);
        add(reportMenu);

        // With a nonzero flag the last five menus are built but never added, and neither
        // MenuBarSupport nor the listeners are set up.
        if (HotkeyAction.flag != 0) {
            return;
        }

        if (getClientConfig().isWindowMenuEnabled()) {
            add(windowMenu);
        }
        add(hotkeyMenu);
        add(accountMenu);
        add(rssMenu);
        add(exitMenu);
        MenuBarSupport.install(this);
        registerListeners();
    }

    // package access to the private constructor
    ActionMenu(ActionMenuAccess access) {
        this();
    }

    /**
     * The title item comes first, then a trade item only when the flag is zero and trading is
     * enabled. The executions item, bound to the main window's hotkey manager, is added on every
     * path.
     */
    private TsMenu buildOrderMenu(SessionActions orderAction) {
        TsMenu menu = new TsMenu(HeaderTags.ORDER_MENU);
        menu.add(OrderMenuItems.createTitleItem());

        ClientConfig config = getClientConfig();
        if (HotkeyAction.flag == 0) {
            if (config.isTradingEnabled()) {
                menu.add(OrderMenuItems.createTradeItem(orderAction, false));
            }
            config = getClientConfig();
        }
        menu.add(OrderMenuItems.createExecutionsItem(config.getMainWindow().getHotkeyMgr(),
                new ShowExecutionsAction()));

        return menu;
    }

    /**
     * Starts with the item returned by MainMenuItems.add. With a nonzero flag that same item is
     * added again and the menu is returned at once. Otherwise contract search follows when the
     * capability allows it, and contract details always ends the menu.
     */
    private TsMenu buildContractMenu() {
        TsMenu menu = new TsMenu(HeaderTags.CONTRACT_MENU);

        JMenuItem item = menu.add(MainMenuItems.add(getClientConfig(), action, false));

        if (HotkeyAction.flag != 0) {
            menu.add(item);
            return menu;
        }

        if (getClientConfig().getCapabilities().isContractSearchEnabled()) {
            menu.add(MainMenuItems.createContractSearchItem());
        }

        item = MainMenuItems.createContractDetailsItem();
        menu.add(item);
        return menu;
    }

    /**
     * Undo, copy and paste are always present. The select-all item is created first but added only
     * when the flag is zero, followed by preferences when that capability is enabled.
     */
    private TsMenu buildEditMenu() {
        TsMenu menu = new TsMenu(HeaderTags.EDIT_MENU);

        menu.add(MainMenuItems.createUndoItem());
        menu.add(MainMenuItems.createCopyItem(getClientConfig()));
        menu.add(MainMenuItems.createPasteItem(getClientConfig(), getClientConfig().getMainWindow()));
        JMenuItem item = MainMenuItems.createSelectAllItem();

        if (HotkeyAction.flag != 0) {
            return menu;
        }

        menu.add(item);

        if (getClientConfig().getCapabilities().isPreferencesEnabled()) {
            menu.add(MainMenuItems.createPreferencesItem(getClientConfig(), false));
        }

        return menu;
    }

    /**
     * The flag is read once into a local, so every check below sees the same value. tradeable
     * first holds isReadOnly: with a zero flag, transmit and cancel-all are added only for a
     * client that is not read-only, and tradeable is then replaced by the trading-mode capability.
     * Example: flag 0, not read-only, trading mode enabled gives order entry, transmit, cancel
     * all, trading mode, then order defaults, which comes last on every path.
     */
    private TsMenu buildTradeMenu() {
        int flag = HotkeyAction.flag;
        TsMenu menu = new TsMenu(HeaderTags.TRADE_MENU);

        menu.add(MainMenuItems.createOrderEntryItem());

        boolean tradeable = getClientConfig().isReadOnly();
        ClientConfig config;
        if (flag == 0) {
            if (!tradeable) {
                menu.add(MainMenuItems.createTransmitItem());
                menu.add(MainMenuItems.createCancelAllItem());
            }

            config = getClientConfig();
            if (flag == 0) {
                tradeable = config.getCapabilities().isTradingModeEnabled();
            } else {
                menu.add(MainMenuItems.createTradingModeItem(config));
                menu.add(MainMenuItems.createOrderDefaultsItem(action, false));

                return menu;
            }
        }

        if (tradeable) {
            config = getClientConfig();
            menu.add(MainMenuItems.createTradingModeItem(config));
        }
        menu.add(MainMenuItems.createOrderDefaultsItem(action, false));

        return menu;
    }

    /**
     * Adds a configure-tools item plus the economic-events and corporate-earnings calendar items,
     * both bound to the main window.
     */
    private TsMenu buildToolsMenu() {
        TsMenu menu = new TsMenu(HeaderTags.TOOLS_MENU);

        menu.add(MainMenuItems.createConfigureToolsItem());
        menu.add(ShowEconomicEventsCalendarAction.ECONOMIC_EVENTS_ACTION.createMenuItem(getClientConfig().getMainWindow()));
        menu.add(ShowCorporateEarningsAction.CORPORATE_EARNINGS_ACTION.createMenuItem(getClientConfig().getMainWindow()));

        return menu;
    }

    /**
     * The positions and balances items are tied to the tab manager; the other three items take no
     * arguments.
     */
    private TsMenu buildPortfolioMenu(TabManager tab) {
        TsMenu menu = new TsMenu(HeaderTags.PORTFOLIO_MENU);

        menu.add(MainMenuItems.createPositionsItem(tab, false));
        menu.add(MainMenuItems.createBalancesItem(tab, false));
        menu.add(MainMenuItems.createPnlItem());
        menu.add(MainMenuItems.createStatementItem());
        menu.add(MainMenuItems.createExerciseItem());
        return menu;
    }

    /**
     * Both report items are tied to the tab manager.
     */
    private TsMenu buildReportMenu(TabManager tab) {
        TsMenu menu = new TsMenu(HeaderTags.REPORT_MENU);

        menu.add(MainMenuItems.createTradeReportItem(tab, false));
        menu.add(MainMenuItems.createAuditReportItem(tab, false));

        return menu;
    }

    private TsMenu buildWindowMenu() {
        TsMenu menu = new TsMenu(HeaderTags.WINDOW_MENU);

        menu.add(MainMenuItems.createWindowListItem());
        return menu;
    }

    /**
     * The chart, option-analytics and edit-model items are bound to the hotkey manager, symbol
     * detail to the tab manager, and settings to the main window.
     */
    private TsMenu buildHotkeyMenu(HotkeyMgr mgr, TabManager tab) {
        TsMenu menu = new TsMenu(HeaderTags.HOTKEY_MENU);

        menu.add(AnalyticsMenu.createNewChartItem(mgr));
        menu.add(AnalyticsMenu.createSymbolDetailItem(tab, false));
        menu.add(AnalyticsMenu.createModelItem(false));
        menu.add(AnalyticsMenu.createOptionAnalyticsItem(mgr));
        menu.add(AnalyticsMenu.createGridItem());
        menu.add(AnalyticsMenu.createSettingsItem(getClientConfig().getMainWindow(), false));
        menu.add(AnalyticsMenu.createEditModelItem(mgr));

        return menu;
    }

    /**
     * visible first holds the account options' isHidden value. With a zero flag, a non-hidden
     * account item is initialized, given the account icon and refreshed by a MenuSelectListener
     * each time the menu opens. visible is then replaced by isExtendedMode, which decides whether
     * the symbol item appears. With a nonzero flag the hidden value decides it instead.
     */
    private TsMenu buildAccountMenu(MainWindow session, TabManager tab) {
        TsMenu menu = new TsMenu(HeaderTags.ACCOUNT_MENU);

        boolean visible = getClientConfig().getCapabilities().getAccountOptions().isHidden();

        if (HotkeyAction.flag == 0) {
            if (!visible) {
                AccountMenuItem accountItem = new AccountMenuItem(session);
                accountItem.initialize();
                accountItem.setIcon(Icons.ACCOUNT.getIcon());
                menu.add(accountItem);
                menu.addMenuListener(new MenuSelectListener(this,
                        accountItem));
            }
            visible = getClientConfig().isExtendedMode();
        }

        if (visible) {
            menu.add(AnalyticsMenu.createSymbolItem(tab));
        }

        return menu;
    }

    /**
     * allowed starts as NewswireUtils.isTradingAllowed(). With a zero flag, the template and alert
     * items are added only when it is false, and it is then forced to false, so on that path the
     * alert-settings item is always created with false. With a nonzero flag the menu is returned
     * before that item is added. The topic chooser follows when the news settings enable it.
     */
    private TsMenu buildRssMenu() {
        int flag = HotkeyAction.flag;
        TsMenu menu = new TsMenu(HeaderTags.RSS_MENU);

        boolean allowed = NewswireUtils.isTradingAllowed();
        if (flag == 0) {
            if (!allowed) {
                menu.add(AnalyticsMenu.createTemplateItem(false));
                menu.add(AnalyticsMenu.createAlertItem(false));
            }
            allowed = false;
        }
        JMenuItem item = AnalyticsMenu.createAlertSettingsItem(allowed);

        if (flag != 0) {
            return menu;
        }

        menu.add(item);

        if (getClientConfig().getSettings().getNewsSettings().isTopicChooserEnabled()) {
            menu.add(AnalyticsMenu.createTopicChooserItem());
        }

        return menu;
    }

    /**
     * The portfolio analytics item is added only with a zero flag; the watchlist item also needs
     * both extended mode and the watchlist switch.
     */
    private TsMenu buildExitMenu(HotkeyMgr mgr) {
        TsMenu menu = new TsMenu(HeaderTags.EXIT_MENU);

        JMenuItem item = AnalyticsMenu.createPortfolioAnalyticsItem(mgr);

        if (HotkeyAction.flag != 0) {
            return menu;
        }

        menu.add(item);

        if (getClientConfig().isExtendedMode() && getClientConfig().isWatchlistEnabled()) {
            menu.add(AnalyticsMenu.createWatchlistItem());
        }

        return menu;
    }

    /**
     * The edit and trade menus are registered with the same menu selector and share the one
     * DisposableGroup.
     */
    private void registerListeners() {
        getClientConfig().getSelectors().getMenuSelector()
                .registerEditMenu(editMenu, selector);

        getClientConfig().getSelectors().getMenuSelector()
                .registerTradeMenu(tradeMenu, selector);
    }
}
