/*
 * Builds the top-level actions menu and keeps its items in sync with the logged-in account.
 * buildMenu creates every item, then adds them to an actions section and an account section,
 * choosing items by account flags: trade menu enabled, privileged, order access, balances enabled
 * and a valid account link. updateEnabled, updateMenu, onHandleNormalLogon and hideOptionalItems
 * then change the enabled state and visibility of the items buildMenu stored in fields, so they
 * depend on buildMenu having run first. The TradeAction made in the constructor is shared with the
 * trade item and recalculated on every updateMenu. The static factories build the title, trade and
 * executions items.
 */
package jclient.action.ui2menu;

import feature.selector.DisposableGroup;
import feature.selector.SelectorDefaults;
import feature.ssoserver.SsoAction;

import javax.swing.JMenuItem;

import jclient.ApplicationMode;
import jclient.AuditDialog;
import jclient.MainFrame;
import jclient.MenuUtils;
import jclient.action.SelectorListener;
import jclient.action.StocksOnlyTask;
import jclient.action.TradeAction;
import jclient.page.Page;

import pelbetec.HotkeyMgr;
import pelbetec.ShowExecutionsAction;
import pelbetec.selection.MenuContext;

import jutils.FeatureFlags;

import trader.action.HotkeyMenuAction;
import trader.common.Icons;
import trader.common.tag.Tags;

/**
 * Controleert het gedrag van het menu 'Acties'.
 */
public class ActionsMenu extends StocksOnlyTask
{

    /**
     * Created once in the constructor and handed to the trade item, so the update() call in
     * updateMenu acts on the same instance that the item was built from.
     */
    private final TradeAction tradeAction;
    public TradeAction getTradeAction() {
        return tradeAction;
    }

    public ActionsMenu(MainFrame  parent) { super(parent,Tags.ACTIONS_MENU); tradeAction = new TradeAction( parent); }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isTopLevelMenu() { return true;}

    /**
     * Initialisatie van de instanties van menuitems.
     */
    private JMenuItem           titleItem;
    /**
     * Kept as a field so onHandleNormalLogon can show and enable it later, although buildMenu only
     * adds it for privileged accounts with order access.
     */
    private JMenuItem           orderItem;
    /**
     * updateEnabled enables this item only when trading is enabled for the account.
     */
    private FeatureFlags tradingItem;
    /**
     * updateMenu enables this item on every update, and hideOptionalItems hides it.
     */
    private FeatureFlags financialItem;
    private JMenuItem           auditItem;
    private JMenuItem           subscribeItem;
    /**
     * Kept so updateMenu can ask it whether the current main-menu selection allows the executions
     * item.
     */
    private ShowExecutionsAction executionsAction;
    private JMenuItem           executionsItem;
    @Override
    public void buildMenu()
    {
        super.buildMenu();

        // Aanmaken van de menuitems
        titleItem     = createTitleItem();
        // With full set to true, the page argument is null and the hover page comes from
        // tradeAction, so the item offers only the hover target.
        JMenuItem tradeItem     = createTradeItem( tradeAction, true);
        orderItem = MainFrame.createPageItem( Tags.ORDER, Page.ORDER);

        ModeMenuAction tradingAction = new ModeMenuAction( this, Tags.TRADING, ApplicationMode.TRADING);
        tradingItem = new FeatureFlags( tradingAction);

        FinancialMenuAction financialAction = new FinancialMenuAction( this, Tags.FINANCIAL);
        financialItem = new FeatureFlags( financialAction);

        auditItem     = MainFrame.createPageItem( Tags.AUDIT, Page.AUDIT);
		    auditItem.addActionListener(new SelectorListener(this, SelectorDefaults.AUDIT));
        subscribeItem = MainFrame.createPageItem( Tags.SUBSCRIBE, Page.SUBSCRIBE);
        subscribeItem.addActionListener(new SelectorListener(this, SelectorDefaults.SUBSCRIBE));

        // The positions page comes from a new TradeAction built for this call, not from the shared
        // tradeAction field.
        JMenuItem positionsItem = MainFrame.createPageItem( Tags.POSITIONS, new TradeAction(getMainFrame()).getPositionsPage());
            positionsItem.addActionListener(new SelectorListener(this, SelectorDefaults.POSITIONS));
        JMenuItem balancesItem = MainFrame.createPageItem( Tags.BALANCES, Page.BALANCES);
            balancesItem.addActionListener(new SelectorListener(this, SelectorDefaults.BALANCES));

        addSection( Tags.ACTIONS_SECTION, ApplicationMode.FINANCIAL_DATA);
        add( titleItem);
        // If the trade menu is disabled, tradeItem is built but never added.
        if( getAccount().isTradeMenuEnabled())
            add( tradeItem);

        executionsAction = new ShowExecutionsAction( true);
        executionsItem = createExecutionsItem( getHotkeyMgr(),executionsAction);
        add( executionsItem);

        // Both branches add tradingItem and positionsItem. Privilege only decides whether
        // orderItem may be added, and even then the account also needs order access.
        if( getAccount().isPrivileged())
        {
            if( getAccount().hasOrderAccess())
            {
                add( orderItem);
            }
            add( tradingItem);
            add( positionsItem);
        }
        else
        {
            add( tradingItem);
            add( positionsItem);
        }

        if( getAccount().isBalancesEnabled())
            add( balancesItem);

        // Privileged accounts with order access get the overview page and other privileged
        // accounts get no account item. Non-privileged accounts get the portal page, but only when
        // their launch account link passes LaunchUtils.isValid.
        addSection( Tags.ACCOUNT_SECTION);
        if( getAccount().isPrivileged()) {
            if( getAccount().hasOrderAccess())   add( MainFrame.createPageItem( Tags.ACCOUNT, Page.ACCOUNT_OVERVIEW));
        }
        else if ( twslaunch.jutils.LaunchUtils.isValid( getAccount().getLaunchInfo().getAccountLink())) add( MainFrame.createPageItem( Tags.ACCOUNT, Page.ACCOUNT_PORTAL));

        add( financialItem);
        add( auditItem);
        add( subscribeItem);

        // Called once every add and addSection above is done.
        finishMenu();
    }

    @Override
    public void updateEnabled()
    {
        // Only the trading item depends on this check. Every other item is enabled or shown in
        // updateMenu or onHandleNormalLogon.
        tradingItem.setEnabled( getAccount().isTradingEnabled());
    }

    /**
     * Behandeling van een normale aanmelding.
     */
    @Override
    public void onHandleNormalLogon()
        {
        // Verwijder het titel-item als deze niet benodigd is
        if( !jalrotor.AccountSession.isActive())
        {
            // When no account session is active, the title item is removed whatever the account's
            // flags are.
            remove( titleItem);
        }
        // Anders toon ze
        else
        {
            // Als de order-optie benodigd is
            if( getAccount().hasOrderAccess())
            {
                // Toon deze dan, samen met het titel-item
                MenuUtils.setMenuItemVisible( titleItem, true);
                titleItem.setEnabled( true);
                MenuUtils.setMenuItemVisible( orderItem, true);
                orderItem.setEnabled( true);
            }
            // Anders
            else
            {
                // Verwijder het titel-item als deze niet benodigd is
                if( getAccount().isTitleEnabled()) {
                    MenuUtils.setMenuItemVisible( titleItem, true);
                    titleItem.setEnabled( true);
                }
                else
                    remove( titleItem);
            }
        }
    }

    /**
     * Start de interface voor het browsen van de audit-informatie.
     */
    private void onViewAudit()
    {
        AuditDialog dialog = new AuditDialog( getMainFrame());
        dialog.setVisible( true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateMenu()
    {
        // Hercalculatie van de tradeAction
        tradeAction.update();

        // Set to true on every update, so nothing else in the menu disables this item for long.
        financialItem.setEnabled( true);         // Altijd ingeschakeld

        // The lookup may return null. The null checks below then leave only the privilege flag to
        // decide visibility.
        SsoMenu sso = ( SsoMenu) getMainFrame().getMenuRegistry().lookup( SsoMenu.class);

			  // Abonneren is zichtbaar bij volledige rechten of als SSO het toestaat
        subscribeItem.setVisible( getAccount().isPrivileged() || sso != null && sso.hasAction( SsoAction.FM_DVP.action()));

        // Audit is zichtbaar bij volledige rechten of als SSO het toestaat
			      auditItem.setVisible( getAccount().isPrivileged() || sso != null && sso.hasAction( SsoAction.CS_TRADE_CANCEL.action()));

        // Enabled from the action's check against the selection in the main-menu context, so the
        // state follows the current selection on each update.
        setMenuItemEnabled( executionsItem, executionsAction.isEnabled( getSelection( MenuContext.MAIN_MENU)));

        // The base update runs last, after this menu's own items are set.
        super.updateMenu();
    }

    private void onSubscribe() {
        SsoAction.SUBSCRIBE_MAIN.viewUrl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void hideOptionalItems() {MenuUtils.setMenuItemVisible( financialItem, false);}

    @Override
    public void register(DisposableGroup group) {
				getSelectorManager().attach( this, group);
    }

    /**
     * No hover target is given, so the title item only opens its page.
     */
    public static JMenuItem createTitleItem()            { return createMenuItem( Tags.TITLE,
                                                                                Icons.TITLE.getIcon(),
                                                                                Page.TITLE, null); }
    /**
     * With full set to false the item opens the trade page and has no hover page. Set to true, it
     * is the reverse.
     */
    public static JMenuItem createTradeItem( TradeAction action, boolean full) { return createMenuItem( Tags.TRADE,
                                                                                                Icons.TRADE.getIcon(),
                                                                                                full ? null : action.getTradePage(), full ? action.getTradeHoverPage() : null); }
    /**
     * The action is wrapped in a HotkeyMenuAction under the executions tag, so the item is tied to
     * the hotkey manager that is passed in.
     */
    public static JMenuItem createExecutionsItem( HotkeyMgr hotkeyMgr, ShowExecutionsAction action) { return createMenuItem( Tags.EXECUTIONS, Icons.EXECUTIONS.getIcon(), new HotkeyMenuAction( hotkeyMgr, action, Tags.EXECUTIONS), null); }

}
