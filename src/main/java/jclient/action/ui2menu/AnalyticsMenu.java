/*
 * Builds the top-level analytics menu in four sections: analytics, symbols, news and portfolio.
 * buildMenu first creates most items, then adds each one depending on account config, market-data
 * permissions, privilege, order access and NewswireUtils.isTradingAllowed. The open-orders and
 * protocol items are looked up in the main frame's menu registry rather than created here. Many
 * items are kept in fields with getters, and updateMenu hands the account to an
 * AnalyticsMenuStateUpdater built with this menu before the base update runs. The static factories
 * use a hovering flag to choose whether a hover page or target is passed.
 */
package jclient.action.ui2menu;

import feature.rss.NewswireUtils;
import feature.selector.DisposableGroup;
import feature.selector.SelectorDefaults;

import javax.swing.JMenuItem;

import jclient.ApplicationMode;
import jclient.MainFrame;
import jclient.action.SelectorListener;
import jclient.action.StocksOnlyTask;
import jclient.action.TradeAction;
import jclient.page.Page;

import pelbetec.EditModelAction;
import pelbetec.HotkeyMgr;
import pelbetec.NewEmptyChartAction;
import pelbetec.OptionAnalyticsAction;
import pelbetec.PortfolioAnalyticsAction;
import pelbetec.SetAlarmAction;
import pelbetec.ShowTopicChooserAction;

import trader.action.HotkeyMenuAction;
import trader.common.Icons;
import trader.common.tag.Tags;
import trader.tab.SymbolContext;

/**
 * Controleert het gedrag van het menu 'Analyses'.
 */
public class AnalyticsMenu extends StocksOnlyTask
{
    /**
     * These getters return null until buildMenu has assigned the fields.
     */
    public JMenuItem  getGridItem            () {return gridItem;}
    public JMenuItem  getChartItem           () {return chartItem;}
    public JMenuItem  getSymbolItem          () {return symbolItem;}
    /**
     * Assigned only when symbol detail is enabled in the account config, so on a first build
     * without that flag this returns null.
     */
    public JMenuItem  getDetailItem          () {return detailItem;}
    public JMenuItem  getModelItem           () {return modelItem;}
    public JMenuItem  getEditModelItem       () {return editModelItem;}
    public JMenuItem  getTopicItem           () {return topicItem;}
    public JMenuItem  getOptionAnalyticsItem () {return optionAnalyticsItem;}
    public JMenuItem  getAlertItem           () {return alertItem;}
    public JMenuItem  getAlertSettingsItem   () {return alertSettingsItem;}
    public JMenuItem  getTemplateItem        () {return templateItem;}


    public AnalyticsMenu( MainFrame parent) { super( parent, Tags.ANALYTICS_MENU); }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isTopLevelMenu() { return true;}

    /**
     * Initialisatie van de instanties van menuitems.
     */
    private JMenuItem                            gridItem;
    private JMenuItem                            chartItem;
    private JMenuItem                            symbolItem;
    private JMenuItem                            detailItem;
    private JMenuItem                            alertItem;
    private JMenuItem                            alertSettingsItem;
    private JMenuItem                            templateItem;
    private JMenuItem                            modelItem;
    private JMenuItem                            editModelItem;
    private JMenuItem                            topicItem;
    private JMenuItem                            optionAnalyticsItem;

    /**
     * Kept as a field together with setAlarmItem, which gets both a hotkey action and a selector
     * listener.
     */
    private SetAlarmAction alarmAction;
    private JMenuItem setAlarmItem;
    private JMenuItem portfolioItem;


    @Override
        public void buildMenu()
    {
        super.buildMenu();

        // Used for the registry lookups and to build the settings item's hover page.
        MainFrame e = getMainFrame();
        HotkeyMgr hotkeyMgr = getHotkeyMgr();
        SymbolContext symbol = getSymbol();

        // Opstellen menuitems
        chartItem           = createChartItem();
        modelItem           = createModelItem( true);
        optionAnalyticsItem = createOptionAnalyticsItem( hotkeyMgr);
        gridItem            = createGridItem();
                              // With hovering set to true, the settings item's hover page comes
                              // from a new TradeAction made from the main frame.
                              JMenuItem                                settingsItem = createSettingsItem( e, true);

        editModelItem       = createEditModelItem( hotkeyMgr);



        // Always created, but added only for privileged accounts.
        symbolItem  = AnalyticsMenu.createSymbolItem( symbol);
        // Both the alert and template items are created on every build but added only when
        // NewswireUtils.isTradingAllowed returns false.
        alertItem   = createAlertItem( true);
        alertSettingsItem   = createAlertSettingsItem( true);
        templateItem          = createTemplateItem(true);
                      // Added in the portfolio section only for privileged accounts that also have
                      // order access.
                      JMenuItem                               watchlistItem= createWatchlistItem();

        topicItem   = createTopicChooserItem();


        JMenuItem portfolioAnalyticsItem = createPortfolioAnalyticsItem( hotkeyMgr);
        alarmAction = new SetAlarmAction();
            // The hotkey action carries the alarm icon as well as the tag. The selector listener
            // on the next line also reacts when the item is chosen.
            setAlarmItem = createMenuItem( Tags.SET_ALARM,
                                                                          Icons.ALARM.getIcon(),
                                                                          new HotkeyMenuAction( getHotkeyMgr(), alarmAction, Tags.SET_ALARM, Icons.ALARM),
                                                                          null);
		    setAlarmItem.addActionListener(new SelectorListener(this, SelectorDefaults.SET_ALARM));

        portfolioItem = createPortfolioItem();
		    addSection( Tags.ANALYTICS_SECTION, ApplicationMode.FINANCIAL_DATA);

        // COMPOSITIE VAN HET MENU
        add( chartItem);


        // When this flag is off, detailItem is not assigned during this build.
        if( getAccount().getConfig().isSymbolDetailEnabled())
        {
            detailItem = createSymbolDetailItem( symbol, true);
            add( detailItem);
        }


        add( modelItem);
        add( optionAnalyticsItem);
        add( gridItem);
        add( settingsItem);
        add( setAlarmItem);
        add( editModelItem);
        add( portfolioItem);

        addSection( Tags.SYMBOLS_SECTION, ApplicationMode.FINANCIAL_DATA);
        // The registry entry is cast and used without a null check, so an OpenOrdersItem must
        // already be registered when order config is enabled.
        if( !( getAccount().getConfig().getOrderConfig().isDisabled()))
        {
            OpenOrdersItem openOrdersItem = ( OpenOrdersItem)
                    e.getMenuRegistry().lookup( OpenOrdersItem.class);
            openOrdersItem.setIcon( Icons.OPEN_ORDERS.getIcon());
            add( openOrdersItem);
        }

        // When the permissions contain this code, a detail item and a quote item are built and
        // added on the spot, without being stored in fields.
        if( getAccount().getMarketData().getPermissions().contains( "RSE"))
        {
            add( createDetailItem( symbol));
            add( createSymbolQuoteItem( symbol));
        }
        // The condition governs only the symbol item. The protocol item and the news section that
        // follow are added for every account.
        if( getAccount().isPrivileged())
            add( symbolItem);
			// Taken from the registry like the open-orders item, given the protocol icon, and
			// added without a null check.
			ProtocolItem protocolItem = ( ProtocolItem) e.  getMenuRegistry().lookup(
					ProtocolItem.class);
            protocolItem.setIcon( Icons.PROTOCOL.getIcon());
            add( protocolItem);
            addSection( Tags.NEWS_SECTION, ApplicationMode.FINANCIAL_DATA);
        // Both this line and the next test the same flag: when trading is allowed, neither
        // templates nor alerts are shown.
        if( !( NewswireUtils.isTradingAllowed())) add( templateItem);
        if( !( NewswireUtils.isTradingAllowed())) add( alertItem);
            // Always added. Its tag and page switch on the same trading flag inside
            // createAlertSettingsItem.
            add( alertSettingsItem);
        // The topic chooser needs the permissions to report topics.
        if( getAccount().getMarketData().getPermissions().hasTopics()) add( topicItem);
            // This section is tied to the TRADING mode, while the three sections above use
            // FINANCIAL_DATA.
            addSection( Tags.PORTFOLIO_SECTION, ApplicationMode.TRADING);
            add( portfolioAnalyticsItem);                   // Portfolio Analytics Menu Item
        // The nested ifs require both privilege and order access before the watchlist item is
        // added.
        if( getAccount().isPrivileged())
         if( getAccount().hasOrderAccess())
            add( watchlistItem);

        finishMenu();
    }

    public static JMenuItem createPortfolioAnalyticsItem( HotkeyMgr hotkeyMgr) { return createMenuItem( Tags.PORTFOLIO_ANALYTICS, Icons.PORTFOLIO_ANALYTICS.getIcon(), PortfolioAnalyticsAction.create( hotkeyMgr), null); }

    public static JMenuItem createWatchlistItem( )                       { return createMenuItem( Tags.WATCHLIST, Icons.WATCHLIST.getIcon(), Page.WATCHLIST, null); }
    public static JMenuItem createOptionAnalyticsItem( HotkeyMgr hotkeyMgr) { return createMenuItem( Tags.OPTION_ANALYTICS, Icons.OPTION_ANALYTICS.getIcon(), OptionAnalyticsAction.create( hotkeyMgr), null); }

    public static JMenuItem createTopicChooserItem()                          { return createMenuItem( ShowTopicChooserAction.TAG, Icons.TOPICS.getIcon(), Page.TOPIC_CHOOSER, null); }
    public static JMenuItem createAlertItem( boolean hovering)        { return createMenuItem( Tags.ALERTS, Icons.NEWS.getIcon(),
        Page.ALERTS, (hovering ? Page.ALERTS_HOVER : null)); }
    /**
     * Example: when trading is allowed, the item uses the news-alert-settings tag and a null page.
     * Otherwise it uses the alert-settings tag and Page.ALERT_SETTINGS. In both cases the hover
     * page is added only when hovering is true.
     */
    public static JMenuItem createAlertSettingsItem( boolean hovering)        { return createMenuItem(NewswireUtils.isTradingAllowed() ? Tags.NEWS_ALERT_SETTINGS : Tags.ALERT_SETTINGS, Icons.NEWS.getIcon(),
        NewswireUtils.isTradingAllowed() ? null : Page.ALERT_SETTINGS,
        (hovering ? Page.ALERT_SETTINGS_HOVER : null));
    }
    public static JMenuItem createTemplateItem( boolean hovering)        { return createMenuItem( Tags.TEMPLATES, Icons.NEWS.getIcon(),
        Page.TEMPLATES,
        (hovering ? Page.TEMPLATES_HOVER : null)); }
    public static JMenuItem createSymbolItem( SymbolContext symbol)      { return createMenuItem( Tags.SYMBOL, Icons.SYMBOL.getIcon(), Page.SYMBOL, null); }
    public static JMenuItem createDetailItem( SymbolContext symbol)      { return createMenuItem( Tags.DETAIL, Icons.DETAIL.getIcon(), Page.DETAIL, null);}
    public static JMenuItem createSymbolQuoteItem( SymbolContext symbol)      { return createMenuItem( Tags.SYMBOL_QUOTE, Icons.QUOTE.getIcon(), Page.SYMBOL_QUOTE, null); }
    /**
     * When hovering is true, the hover target comes from getSymbolTarget for the given symbol
     * under the symbol-detail tag.
     */
    public static JMenuItem createSymbolDetailItem( SymbolContext symbol, boolean hovering) { return createMenuItem( Tags.SYMBOL_DETAIL, Icons.SYMBOL_DETAIL.getIcon(), Page.SYMBOL_DETAIL,
                                                                                                        (hovering ? getSymbolTarget( symbol, Tags.SYMBOL_DETAIL) : null)); }
    public static JMenuItem createChartItem()                                    { return createMenuItem( Tags.CHART, Icons.CHART.getIcon(), Page.CHART, null); }
    /**
     * Same tag and icon as createChartItem, but it binds an action made from the hotkey manager
     * instead of a page.
     */
    public static JMenuItem createNewChartItem( HotkeyMgr hotkeyMgr) { return createMenuItem( Tags.CHART,
                                                                                                        Icons.CHART.getIcon(),
                                                                                                        NewEmptyChartAction.create( hotkeyMgr),
                                                                                                        null); }
    public static JMenuItem createEditModelItem( HotkeyMgr hotkeyMgr) { return createMenuItem( Tags.EDIT_MODEL, Icons.EDIT_MODEL.getIcon(), EditModelAction.create( hotkeyMgr), null); }
    public static JMenuItem createGridItem()                                     { return createMenuItem( Tags.GRID, Icons.GRID.getIcon(), Page.GRID, null); }
    /**
     * The fifth argument is the inverse of hovering. For example, true gives MODEL_HOVER as the
     * hover page and false as the last argument.
     */
    public static JMenuItem createModelItem( boolean hovering)        { return createMenuItem( Tags.MODEL,
                                                                                                   Icons.MODEL.getIcon(),
                                                                                                   Page.MODEL,
                                                                                                   (hovering ? Page.MODEL_HOVER : null),
                                                                                                   ( !hovering)); }
    public static JMenuItem createSettingsItem( MainFrame e,boolean hovering) { return createMenuItem( Tags.SETTINGS,
                                                                                                      Icons.SETTINGS.getIcon(),
                                                                                                      Page.SETTINGS,
                                                                                                      (hovering ? new TradeAction( e).getSettingsPage() : null)); }
    public static JMenuItem createPortfolioItem( ) {
        return createMenuItem( Tags.PORTFOLIO,
                   Icons.PORTFOLIO.getIcon(),
                   Page.PORTFOLIO, null);
    }

    /**
     * Built with this menu at construction. updateMenu passes the current account to it on every
     * update.
     */
    private MenuStateUpdater lifecycle = new AnalyticsMenuStateUpdater( this);

   @Override
   public void updateMenu() {
                    // The state updater runs before the base update.
                    lifecycle.update( getAccount());
                    super.updateMenu();
    }


    @Override
    public void register(DisposableGroup group) {
				// Attaches this menu to the selector manager twice: once with the disposable group
				// and once through the overload without it.
				getSelectorManager().attach( this, group);
                    getSelectorManager().attach(this);
    }

}
