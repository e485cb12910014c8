/*
 * Builds the trading menu of the quote matrix window: the layout editor item, new order, amend and
 * cancel, flatten and reverse, configure, buy and sell when trading is allowed, then close-all,
 * cancel-all, report and session items. Hotkeys come from the current QuoteMatrixTabable's hotkey
 * manager and actions from the session's action registry. Item fields are exposed through static
 * accessors, and refresh() passes the session to the QuoteMatrixTradeMenuActions created with this
 * menu. With SortType.flag unset the constructor finishes and registers the menu and adds an
 * FcMenuListener; with it set it only creates buy and sell and toggles SortArr.status.
 */
package trader.quotematrix;

import javax.swing.JMenuItem;

import feature.selector.DisposableGroup;

import jclient.ActionRegistry;
import jclient.ClientConfig;
import jclient.Refreshable;
import jclient.action.ui2menu.MenuStateUpdater;
import jclient.action.ui2menu.TradingMenuItems;
import jclient.page.PageActions;

import pelbetec.HotkeyMgr;

import veldaren.HotkeyMenuItem;
import veldaren.JtsMenu;

import trader.common.tag.HeaderTags;
import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;
import trader.tab.TabWindow;

import twslaunch.jutils.SortArr;

class TradingMenu extends JtsMenu implements Refreshable {
    /**
     * Fields other than the buy and sell items stay null when SortType.flag is set at
     * construction, because only those two are created outside the guarded blocks.
     */
    private HotkeyMenuItem newOrderItem;
    private HotkeyMenuItem amendItem;
    private HotkeyMenuItem cancelItem;
    private HotkeyMenuItem flattenItem;
    private HotkeyMenuItem reverseItem;
    private JMenuItem configureItem;
    /**
     * Buy and sell are always created but added to the menu only with trading permission.
     */
    private final JMenuItem buyOrderItem;
    private final JMenuItem sellOrderItem;
    private HotkeyMenuItem closeAllItem;
    private JMenuItem cancelAllItem;
    private JMenuItem reportItem;
    /**
     * Created with this before the constructor body runs and used by refresh().
     */
    private final MenuStateUpdater refreshListener = new QuoteMatrixTradeMenuActions(this);

    public TradingMenu(TabWindow tabWindow, DisposableGroup group) {
        super(HeaderTags.TRADING_MENU);
        boolean flag = SortType.flag;

        ClientConfig root = QuoteMatrixMenus.getSession();
        ActionRegistry provider = root.getActionRegistry();

        // Every hotkey item below is bound to this one manager taken from the current matrix tab.
        HotkeyMgr hotkeys = QuoteMatrixTabable.current().getHotkeyMgr();

        // Null when the tab window has no tabs; the item is then left out and the menu starts with
        // a separator.
        JMenuItem tabMenuItem = QuoteMatrixMenus.createMatrixItem(tabWindow);
        if (!flag) {
            if (tabMenuItem != null) {
                add(tabMenuItem);
            }

            addSeparator();

            this.newOrderItem = TradingMenuItems.createNewOrderItem(provider, hotkeys);
            add(this.newOrderItem);

            this.amendItem = TradingMenuItems.createAmendItem(provider, hotkeys);
            add(this.amendItem);

            this.cancelItem = TradingMenuItems.createCancelItem(provider, hotkeys);
            add(this.cancelItem);

            addSeparator();

            this.flattenItem = TradingMenuItems.createFlattenItem(provider, hotkeys);
            add(this.flattenItem);

            this.reverseItem = TradingMenuItems.createReverseItem(provider,
                    hotkeys);
            add(this.reverseItem);

            addSeparator();
            this.configureItem = ActionRegistry.createMenuItem(HeaderTags.CONFIGURE,
                    PageActions.CONFIGURE,
                    false);
            add(this.configureItem);
        }

        this.buyOrderItem = ActionRegistry.createActionItem(HeaderTags.BUY,
                PageActions.BUY);
        this.sellOrderItem = ActionRegistry.createActionItem(HeaderTags.SELL,
                PageActions.SELL);

        if (!flag) {
            // The permission is read from the session at this moment, not cached.
            if (QuoteMatrixMenus.getSession().getPermissions().allowsTradingAction()) {
                addSeparator();
                add(this.buyOrderItem);
                add(this.sellOrderItem);
            }

            addSeparator();
            this.closeAllItem = TradingMenuItems.createCloseAllItem(root, tabWindow, hotkeys);
            add(this.closeAllItem);

            this.cancelAllItem = TradingMenuItems.createCancelAllItem(root, hotkeys);
            add(this.cancelAllItem);

            this.reportItem = TradingMenuItems.createReportItem(root, hotkeys);
            add(this.reportItem);

            add(TradingMenuItems.createSessionItem(root));

            // Finishing, feature selector registration and the listener happen only with
            // SortType.flag unset.
            finishMenu();

            QuoteMatrixMenus.getFeatureSelector().registerTradingMenu(this, group);
            addMenuListener(new FcMenuListener(this));
        }
        // QuoteMatrixMenus builds this menu before ColumnHeaderMenu, so the toggled SortArr.status
        // is the value that constructor reads.
        if (flag) {
            SortArr.status = !SortArr.status;
        }
    }

    @Override
    public void refresh() {
        // Only the updater runs here; unlike ColumnHeaderMenu there is no popup clean-up.
        this.refreshListener.update(QuoteMatrixMenus.getSession());
    }

    /**
     * Static accessors returning the item fields as they stand, null for items that were not
     * created.
     */
    static HotkeyMenuItem getNewOrderItem(TradingMenu object) {
        return object.newOrderItem;
    }

    static HotkeyMenuItem getAmendItem(TradingMenu object) {
        return object.amendItem;
    }

    static HotkeyMenuItem getCancelItem(TradingMenu object) {
        return object.cancelItem;
    }

    static HotkeyMenuItem getFlattenItem(TradingMenu object) {
        return object.flattenItem;
    }

    static HotkeyMenuItem getReverseItem(TradingMenu object) {
        return object.reverseItem;
    }

    static JMenuItem getConfigureItem(TradingMenu object) {
        return object.configureItem;
    }

    static JMenuItem getBuyOrderItem(TradingMenu object) {
        return object.buyOrderItem;
    }

    static JMenuItem getSellOrderItem(TradingMenu object) {
        return object.sellOrderItem;
    }

    static HotkeyMenuItem getCloseAllItem(TradingMenu object) {
        return object.closeAllItem;
    }

    static JMenuItem getCancelAllItem(TradingMenu object) {
        return object.cancelAllItem;
    }

    static JMenuItem getReportItem(TradingMenu object) {
        return object.reportItem;
    }
}
