/*
 * Builds the account menu of the quote matrix menu bar from AccountMenuItems factories, grouping
 * items under section titles for orders, positions, history, alerts, trading, order list and
 * reports. Which items appear depends on the session's trading permission, re-read from the
 * session between blocks, and on session options such as reverse action, quote tracking,
 * request-order actions and the reports item. Eight items are kept in fields so ColumnMenuAdapter
 * can pass them to ColumnMenuUpdater, which refresh() runs before AccountMenuItems.updateItems and
 * popup clean-up. The constructor also registers the menu with the feature selector and may invert
 * the shared SortType.flag depending on SortArr.status.
 */
package trader.quotematrix;

import feature.selector.DisposableGroup;

import javax.swing.JMenuItem;

import jclient.ClientConfig;
import jclient.PopupMenuUtils;
import jclient.Refreshable;
import jclient.action.TradeAction;
import jclient.action.ui2menu.AccountMenuItems;
import jclient.action.ui2menu.ActionsMenu;
import jclient.action.ui2menu.ColumnMenuUpdater;

import veldaren.JtsMenu;

import trader.common.tag.HeaderTags;
import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;
import trader.tab.TabWindowManager;

import twslaunch.jutils.SortArr;

class ColumnHeaderMenu extends JtsMenu implements Refreshable {
    /**
     * Non-final item fields stay null when the block that creates them is skipped, for example
     * closeItem without trading permission, so the getters and ColumnMenuAdapter can return null.
     */
    private JMenuItem ordersItem;
    private final JMenuItem fillsItem;
    private final JMenuItem positionsItem;
    private JMenuItem closeItem;
    private JMenuItem tradeActionItem;
    private final JMenuItem accountItem;
    private JMenuItem reportItem;
    private JMenuItem historyItem;
    /**
     * Created before the constructor body runs; ColumnMenuAdapter's own constructor only stores
     * this reference, so the item fields are read later, when refresh() calls update.
     */
    private final ColumnMenuUpdater menuListener = new ColumnMenuAdapter(this);

    public ColumnHeaderMenu(DisposableGroup group) {
        super(HeaderTags.ACCOUNT_MENU);
        // Read once so every block below sees the same value, even though the end of this
        // constructor may rewrite SortType.flag.
        boolean flag = SortType.flag;

        ClientConfig root = QuoteMatrixMenus.getSession();
        TabWindowManager tabManager = root.getTabManager();

        // The action menu is looked up by class in the registry's features and cast; its trade
        // action is shared by the trade item and the action item below.
        ActionsMenu actionProvider = (ActionsMenu) root.getActionRegistry().getFeatures().lookup(ActionsMenu.class);
        TradeAction tradeAction = actionProvider.getTradeAction();

        addSectionTitle(HeaderTags.ORDERS_SECTION);
        add(AccountMenuItems.createTradeItem(root, tradeAction, true));
        add(AccountMenuItems.createExecutionsItem());
        this.fillsItem = AccountMenuItems.createFillsItem();
        add(this.fillsItem);

        addSectionTitle(HeaderTags.POSITIONS_SECTION);
        add(AccountMenuItems.createPortfolioItem());
        this.positionsItem = AccountMenuItems.createPositionsItem(root);
        add(this.positionsItem);
        this.accountItem = AccountMenuItems.createAccountItem(root, root.getActionRegistry());
        add(this.accountItem);

        // This value is reloaded from the session at the end of each of the next three guarded
        // blocks instead of being reused.
        boolean allowsTradingAction = QuoteMatrixMenus.getSession().getPermissions().allowsTradingAction();

        // Close and, if order settings allow reversing, reverse items need trading permission; the
        // history section that follows is added regardless of permission.
        if (!flag) {
            if (allowsTradingAction) {
                this.closeItem = AccountMenuItems.createCloseItem();
                add(this.closeItem);

                boolean reverseActionAvailable = root.getOrderSettings().isReverseActionAvailable();
                if (reverseActionAvailable) {
                    add(AccountMenuItems.createReverseItem(root, true));
                }
            }

            addSectionTitle(HeaderTags.HISTORY_SECTION);
            this.historyItem = AccountMenuItems.createHistoryItem();
            add(this.historyItem);

            allowsTradingAction = QuoteMatrixMenus.getSession().getPermissions().allowsTradingAction();
        }
        if (!flag) {
            if (allowsTradingAction) {
                boolean showICBPlusPlusRelatedMenu = root.showIcbPlusPlusRelatedMenu();
                // The legacy items are shown only when the session does not show the related menu.
                if (!showICBPlusPlusRelatedMenu) {
                    add(AccountMenuItems.createLegacyIcbItem());
                    add(AccountMenuItems.createLegacyIcbSummaryItem());
                }
                // Created whenever trading is allowed but added only with quote tracking enabled,
                // so the field can hold an item that is not in the menu and still reach the
                // updater.
                this.tradeActionItem = AccountMenuItems.createTradeActionItem(root);
                boolean enableQuoteTracking = root.enableQuoteTracking();
                if (enableQuoteTracking) {
                    add(this.tradeActionItem);
                }
                add(AccountMenuItems.createActionItem(tradeAction, true));
            }

            addSectionTitle(HeaderTags.ALERTS_SECTION);
            add(AccountMenuItems.createAlertsItem());

            allowsTradingAction = QuoteMatrixMenus.getSession().getPermissions().allowsTradingAction();
        }
        if (!flag) {
            if (allowsTradingAction) {
                // Only the section title depends on permission here; its items are added in the
                // block below.
                addSectionTitle(HeaderTags.TRADING_SECTION);
            }
            // ordersItem and reportItem are created here whatever the permission. They are only
            // added in the trading block below.
            this.ordersItem = AccountMenuItems.createOrdersItem(tabManager, true);
            this.reportItem = AccountMenuItems.createReportItem();
            allowsTradingAction = QuoteMatrixMenus.getSession().getPermissions().allowsTradingAction();
        }
        // The logs, order list and reports sections are built only when trading is allowed.
        if (allowsTradingAction) {
            add(AccountMenuItems.createOrderLogItem(tabManager, true));
            add(AccountMenuItems.createTradeLogItem(tabManager, true));

            // first decides the request-order item, later whether the reports item is shown
            boolean showOption = root.enableRequestOrderActions();
            if (!flag) {
                if (showOption) {
                    add(AccountMenuItems.createRequestOrderItem());
                }
                add(AccountMenuItems.createOrderSummaryItem());
                addSectionTitle(HeaderTags.ORDER_LIST_SECTION);
                add(this.ordersItem);
                add(AccountMenuItems.createAuditItem(tabManager, true));
                // showOption is replaced here, so with request-order actions on and the reports
                // item off, the request-order item is added but the reports section is not.
                showOption = root.showReportsItem();
            }
            if (showOption) {
                addSectionTitle(HeaderTags.REPORTS_SECTION);
                add(this.reportItem);
            }
        }

        // The menu is finished before it is registered and before the listener is attached.
        finishMenu();

        QuoteMatrixMenus.getFeatureSelector().registerColumnHeaderMenu(this, group);
        addMenuListener(new ColumnHeaderMenuListener(this));

        // SortType.flag is shared static state read by the other classes of this package, so
        // inverting it changes every later constructor and sort check; for example flag false with
        // SortArr.status true leaves it true afterwards.
        if (SortArr.status) {
            SortType.flag = !flag;
        }
    }

    @Override
    public void refresh() {
        // The updater works on the stored items first, then AccountMenuItems updates the whole
        // menu, and only then is the popup cleaned up.
        this.menuListener.update(QuoteMatrixMenus.getSession());
        AccountMenuItems.updateItems(this);

        PopupMenuUtils.cleanUp(getPopupMenu());
    }

    /**
     * Static accessors for ColumnMenuAdapter; each returns the field as it stands, which may be
     * null.
     */
    static JMenuItem getOrdersItem(ColumnHeaderMenu object) {
        return object.ordersItem;
    }

    static JMenuItem getFillsItem(ColumnHeaderMenu object) {
        return object.fillsItem;
    }

    static JMenuItem getPositionsItem(ColumnHeaderMenu object) {
        return object.positionsItem;
    }

    static JMenuItem getCloseItem(ColumnHeaderMenu object) {
        return object.closeItem;
    }

    static JMenuItem getTradeActionItem(ColumnHeaderMenu object) {
        return object.tradeActionItem;
    }

    static JMenuItem getAccountItem(ColumnHeaderMenu object) {
        return object.accountItem;
    }

    static JMenuItem getReportItem(ColumnHeaderMenu object) {
        return object.reportItem;
    }

    static JMenuItem getHistoryItem(ColumnHeaderMenu object) {
        return object.historyItem;
    }
}
