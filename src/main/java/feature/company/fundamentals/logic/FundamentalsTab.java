/*
 * Builds and runs the fundamentals tab: a header stack (contract header, quote panel, trading
 * buttons) sits above either the fundamentals panel or an activity split pane that wraps it, with
 * a menu bar, a quick toolbar and a popup menu created on first use. The constructor wires the
 * parts in a fixed order, applies the current config, then registers the config observer, the
 * toolbar, the selectables and the tab itself as a group listener; onFrameChange undoes these and
 * destroys the parts. Group selection events load the chosen record through the context's record
 * loader. Non-stock records with no stock underlying are swapped for the empty record and a
 * delayed stocks-only notice. Several tab queries are answered by the shared FundamentalsContext
 * and its model.
 */
package feature.company.fundamentals.logic;

import feature.company.fundamentals.types.FundamentalsConfig;
import feature.company.fundamentals.ui.FundamentalsPanel;
import feature.company.fundamentals.ui.FundamentalsPopupMenu;
import feature.company.fundamentals.ui.MainPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import jclient.ApplicationMode;
import jclient.ClientConfig;
import jclient.Record;
import jclient.Session;
import jclient.TabData;

import jfix.FieldSet;

import pelbetec.HotkeyMgr;
import pelbetec.ShowHotkeyPopup;
import pelbetec.selection.SelectableItem;
import pelbetec.selection.SelectionDelegate;
import pelbetec.selection.SelectionEvent;
import pelbetec.selection.SelectionFactory;
import pelbetec.selection.SelectionProvider;

import belvalio.AbstractContent;
import belvalio.WindowGroup;

import veldaren.ActivitySplitPane;
import veldaren.FundamentalsMenu;
import veldaren.FundamentalsMenuBar;
import veldaren.contract.ContractComboBox;

import jutils.StringUtils;

import feature.group.GroupEvent;
import feature.group.GroupListener;
import feature.group.GroupManager;
import feature.selector.DisposableGroup;

import trader.action.Action;
import trader.common.ComponentUtils;
import trader.common.DataSource;
import trader.common.Icons;
import trader.common.TabIcon;
import trader.common.activity.ActivityHandle;
import trader.common.activity.ActivityLink;
import trader.common.activity.ActivityView;
import trader.common.buttons.TradingButtons;
import trader.common.quote.QuotePanel;
import trader.common.tag.HeaderTags;
import trader.tab.TabHandler;
import trader.tab.TabPanel;
import trader.tab.TabWindow;
import trader.tab.Tabable;

import twslaunch.jutils.thread.DelayedExecutor;

public class FundamentalsTab extends Tabable implements GroupListener {
    private final FundamentalsContext context;
    private final TabHandler tabHandler;
    private JToolBar quickToolBar;
    private FundamentalsMenuBar menuBar;
    private JPopupMenu popupMenu;
    private final FundamentalsPanel fundamentalsPanel;
    private final MainPanel mainPanel;
    private final QuotePanel quotePanel;
    private final ActivityLink activityLink;
    private final TradingButtons tradingButtons;

    /**
     * Components loaded at construction and saved on close through AbstractContent; it holds the
     * activity view and split pane only when activity is available, and otherwise stays empty.
     */
    private final List activeComponents;
    private final FundamentalsContainer headerPanel;
    /**
     * Set from the client's initial selection in loadContent and by setSelected; while true the
     * tab refuses to detach and is shown in the menu.
     */
    private boolean selected;

    /**
     * Raised at the start of onFrameChange and never reset.
     */
    private boolean destroyed = false;
    /**
     * Attached to the config's change notifier in registerListeners and removed from it in
     * onFrameChange.
     */
    private final Observer configObserver;
    /**
     * Registered with the quick toolbar in the toolbar registry and destroyed in onFrameChange.
     */
    private final DisposableGroup selectionListener;
    /**
     * One Runnable instance, reused for every deferred layout pass posted on activation.
     */
    private Runnable deferredLayout;

    /**
     * Detaching is the inverse of isVisibleInMenu: a selected tab cannot detach.
     */
    @Override
    public boolean canDetach() {
        return !selected;
    }

    @Override
    public boolean isVisibleInMenu()
    {
        return selected;
    }

    public HeaderModel getHeaderModel() {
      return this.headerPanel.getHeaderModel();
    }

    public ContractComboBox getHeaderContract() {
        return headerPanel.getContractEditor();
    }

    public FundamentalsContainer getHeaderPanel() {
        return headerPanel;
    }

    @Override
    public TabIcon getSecurityInfo()
    {
        return Icons.FUNDAMENTALS;
    }

    public Session getSession()
    {
        return getClientSession().getSession();
    }

    public boolean isDestroyed()
    {
        return destroyed;
    }

    public FundamentalsContext getContext()
    {
        return context;
    }

    public FundamentalsModel getModel()
    {
        return context.getModel();
    }

    public FundamentalsPanel getFundamentalsPanel()
    {
        return fundamentalsPanel;
    }

    public HotkeyMgr getHotkeyMgr()
    {
        return context.getHotkeyMgr();
    }

    public QuotePanel getQuotePanel()
    {
        return quotePanel;
    }

    public ActivityLink getActivityHandle()
    {
        return activityLink;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    private ClientConfig getClientSession()
    {
        return ClientConfig.getInstance();
    }

    private FundamentalsConfig getConfig()
    {
        return context.getConfig();
    }

    private SelectionDelegate getSelectionDelegate()
    {
        return context.getSelectionDelegate();
    }

    /**
     * Order matters: buildMenus must run before onActiveConfigurationDataChanged, which sets the
     * menu bar's visibility, and every panel must exist before registerListeners hands them to the
     * selection delegate.
     */
    public FundamentalsTab(FundamentalsContext fundamentalscontext)
    {
        super(fundamentalscontext.getHost());
        selectionListener = new DisposableGroup();
        deferredLayout = new DeferredLayoutTask(this);
        activeComponents = new ArrayList(5);
        context = fundamentalscontext;
        fundamentalsPanel = new FundamentalsPanel(fundamentalscontext.getHost(), fundamentalscontext);
        // The same transfer handler is shared by the fundamentals panel, the quote table, the
        // quote panel and the menu bar.
        fundamentalsPanel.setTransferHandler(fundamentalscontext.getTransferHandler());
        quickToolBar = new ActionToolBar(context);
        buildMenus();
        quotePanel = new QuotePanel(getClientSession(), this, getConfig(), context.getRecordLoader(), context.getQuoteSource());
        quotePanel.getQuoteTable().setTransferHandler(context.getTransferHandler());
        quotePanel.setTransferHandler(context.getTransferHandler());
        tradingButtons = new TradingButtons(getConfig(), getConfig().getButtonSettings());

        final JPanel quotePanelWrapper = new JPanel();
        // Axis 3 is BoxLayout.PAGE_AXIS, so the header, the quote panel and the trading buttons
        // stack in page order, header first.
        quotePanelWrapper.setLayout(new BoxLayout(quotePanelWrapper, 3));
        headerPanel=new FundamentalsContainer (fundamentalscontext);
        quotePanelWrapper.add(headerPanel);
        quotePanelWrapper.add(quotePanel);
        quotePanelWrapper.add(tradingButtons);

        // A fixed 10 by 2 rigid area is added to the trading buttons as a spacer.
        Component horizontalGlue_c = Box.createRigidArea(new Dimension(10, 2));
        ComponentUtils.addSpacer(tradingButtons, horizontalGlue_c);
        final ActivityHandle activityHandle =context.getActivityHandle();
        JComponent mainComponent;
        ActivitySplitPane splitPane =null;
        // With activity available, the fundamentals panel goes into a split pane beside the
        // activity view, and both are tracked in activeComponents; otherwise the panel itself
        // becomes the main component and splitPane stays null.
        if (activityHandle.isAvailable())
        {
            ActivityView activityView = context.getActivityHandle().createView(this, getConfig().getActivitySettings());
            ActivityHandle activityHandle1 =context.getActivityHandle();
            if (activityHandle1.isEmbedded())
            {
                activityHandle1.getView().getHeader().getButton().setFocusable(false);
            }
            splitPane = new ActivitySplitPane(this, 0, activityView, fundamentalsPanel, 0);
            splitPane.setDividerLocation(70);
            splitPane.setLastDividerLocation(0);
            splitPane.doLayout();
            mainComponent = splitPane;
            activeComponents.add(activityView);
            activeComponents.add(splitPane);
        }
        else
        {
            mainComponent = fundamentalsPanel;
        }

        // The link is made in both branches; when activity is unavailable it receives the null
        // splitPane.
        activityLink =context.getActivityHandle().link(splitPane);

        // The header stack goes in the "North" slot and the main component in "Center".
        mainPanel = new MainPanel(this);
        mainPanel.add(quotePanelWrapper, "North");
        mainPanel.add(mainComponent, "Center");

        // This handler is what getTabData returns; it is enabled at once and destroyed in
        // onFrameChange.
        tabHandler = new DefaultTabHandler(this, null, mainPanel);
        tabHandler.getState().setEnabled(true);

        // The selection flag and the active components are loaded before the config is first
        // applied.
        loadContent();
        configObserver = new ObserverRefresher(this);
        // Applies the config once so menu bar and toolbar visibility match it from the start;
        // later changes come through configObserver.
        onActiveConfigurationDataChanged();
        registerListeners();
        // Registered last, and removed again in onFrameChange.
        GroupManager.getInstance().addListener(this);

    }

    @Override
    public Action createAction(final Runnable runnable)
    {
        // Every action this tab builds is tied to the setup action, the fundamentals action tag
        // and the FINANCIAL_DATA application mode.
        return new Action(runnable, context.getActions().getSetupAction(), HeaderTags.FUNDAMENTALS_ACTION, null, ApplicationMode.FINANCIAL_DATA);
    }

    private void registerListeners()
    {
        getConfig().getChangeNotifier().addObserver(configObserver);
        getClientSession().getToolBarManager().getRegistry().register(quickToolBar, selectionListener);
        registerSelectables();
    }

    /**
     * The menu bar gets the setup menu (setup item, separator, reset), then the trading menu
     * (order, alert) only when the current FundamentalsMode allows trading actions, then the view
     * menu filled by the config, then a hotkeys menu only when hotkeys are enabled in the client
     * config.
     */
    private void buildMenus()
    {
        FundamentalsActions fundamentalsactions = context.getActions();
        FundamentalsMenu toSetUpMenu = HeaderTags.SETUP_MENU.createMenu();
        toSetUpMenu.add(fundamentalsactions.getSetupAction().createMenuItem());
        toSetUpMenu.addSeparator();
        toSetUpMenu.add(fundamentalsactions.getResetAction().createMenuItem());
        toSetUpMenu.complete();
        FundamentalsMenu tradingMenu = HeaderTags.TRADING_MENU.createMenu();
        tradingMenu.add(fundamentalsactions.getOrderAction().createMenuItem());
        tradingMenu.add(fundamentalsactions.getAlertAction().createMenuItem());
        tradingMenu.complete();
        FundamentalsMenu viewMenu = HeaderTags.VIEW_MENU.createMenu();
        getConfig().fillViewMenu(viewMenu);
        menuBar = new FundamentalsMenuBar();
        menuBar.add(toSetUpMenu);
        if (FundamentalsMode.current().allowsTradingAction())
            menuBar.add(tradingMenu);
        menuBar.add(viewMenu);
        if (getClientSession().isHotkeysEnabled())
        {
            FundamentalsMenu hotkeysMenu = HeaderTags.HOTKEYS_MENU.createMenu();
            hotkeysMenu.add(ShowHotkeyPopup.popupAction.createMenuItem(getContext().getHotkeyMgr()));
            hotkeysMenu.complete();
            menuBar.add(hotkeysMenu);
        }
        menuBar.setTransferHandler(context.getTransferHandler());
    }

    private void loadContent() {
        // The initial selected state comes from the client config, so canDetach and
        // isVisibleInMenu depend on it from construction on.
        setSelected(getClientSession().getInitialSelection());
        AbstractContent.loadAll(activeComponents);
    }

    /**
     * Re-reads menu bar and toolbar visibility from the config, refreshes the quote panel and
     * trading buttons, then revalidates and repaints; the tab asks its window to update it only
     * when mainPanel's window ancestor is a TabWindow, so a null ancestor skips that step.
     */
    private void onActiveConfigurationDataChanged() {
        menuBar.setVisible(getConfig().isMenuBarVisible());
        quickToolBar.setVisible(getConfig().isToolBarVisible());
        quotePanel.refresh();
        tradingButtons.refresh();
        mainPanel.revalidate();
        mainPanel.repaint();
        Window window = SwingUtilities.getWindowAncestor(mainPanel);
        if (window instanceof TabWindow)
        {
            ((TabWindow) window).updateTab(this);
        }
    }

    /**
     * Registers the quote table, the overview, statements and estimates tables, the statements
     * chart, the group manager and the trading buttons with the shared selection delegate, then
     * points the trading buttons at the delegate's selection source; unregisterSelectables removes
     * the same components.
     */
    private void registerSelectables()
    {
        getSelectionDelegate().register(quotePanel.getQuoteTable());
        // Here the delegate is handed to the activity handle, not the other way round.
        context.getActivityHandle().register(getSelectionDelegate());
        getSelectionDelegate().register(fundamentalsPanel.getOverview().getTable());
        getSelectionDelegate().register(fundamentalsPanel.getStatements().getTable());
        getSelectionDelegate().register(fundamentalsPanel.getStatements().getChart());
        
        getSelectionDelegate().register(fundamentalsPanel.getEstimates().getTable());
        getSelectionDelegate().register(GroupManager.getInstance());
        getSelectionDelegate().register(tradingButtons);
        tradingButtons.setSelectionSource(getSelectionDelegate().getSelectionSource());
        getSelectionDelegate().register(GroupManager.getInstance());
    }

    private void unregisterSelectables()
    {
        getSelectionDelegate().unregister(quotePanel.getQuoteTable());
        context.getActivityHandle().unregister(getSelectionDelegate());
        getSelectionDelegate().unregister(fundamentalsPanel.getOverview().getTable());
        getSelectionDelegate().unregister(fundamentalsPanel.getStatements().getTable());
        getSelectionDelegate().unregister(fundamentalsPanel.getStatements().getChart());
        
        getSelectionDelegate().unregister(fundamentalsPanel.getEstimates().getTable());
        getSelectionDelegate().unregister(GroupManager.getInstance());
        getSelectionDelegate().unregister(tradingButtons);
    }

    /**
     * An empty record is ignored. Otherwise the delegate's current selection is cleared,
     * selectable items are built for the record with headerPanel as source, and the event is
     * published through GroupManager with the same array as its first and last arguments.
     */
    public void updateSelection(Record record)
    {
        if (!Record.isEmpty(record))
        {
            getSelectionDelegate().clearSelection();
            SelectableItem[] selectableItems = SelectionFactory.createItems(record, null, context.getSelectionDelegate(), headerPanel);
            SelectionEvent selectionevent = new SelectionEvent(selectableItems, context.getSelectionDelegate().getOwner(), selectableItems);
            GroupManager.getInstance().publish(selectionevent);
        }
    }

    /**
     * Instead of acting at once, this posts StocksOnlyTask to DelayedExecutor with a delay
     * argument of 300; handleSelection calls it each time it rejects a record.
     */
    public void onlyAvailableForStocks()
    {
        DelayedExecutor.schedule(300, new StocksOnlyTask(this));
    }

    @Override
    public JToolBar getToolBar()
    {
        return quickToolBar;
    }

    @Override
    public JMenuBar getMenuBar()
    {
        return menuBar;
    }

    @Override
    public TabPanel getCurrentPanel()
    {
        return mainPanel;
    }

    @Override
    public String getTabName()
    {
        // The tab title is the model's company name, passed through StringUtils.notNull.
        return StringUtils.notNull(getModel().getCompanyName());
    }

    @Override
    public boolean isPrimaryTab()
    {
        return true;
    }

    /**
     * The default tab is the model's current record; isLoaded and canMove both require it to be
     * non-empty.
     */
    @Override
    protected Record getDefaultTab()
    {
        return context.getModel().getRecord();
    }

    @Override
    public String getTabKey()
    {
        return HeaderTags.FUNDAMENTALS_TAB.getKey();
    }

    @Override
    public boolean isLoaded()
    {
        return !Record.isEmpty(getDefaultTab());
    }

    @Override
    public TabData getTabData()
    {
        return tabHandler;
    }

    @Override
    public Record getTabAt(int i)
    {
        return null;
    }

    @Override
    public DataSource getDataSource()
    {
        return DataSource.FUNDAMENTALS;
    }

    @Override
    public boolean isRefreshable()
    {
        return false;
    }

    @Override
    public void onReload(Vector vector)
    {
    }

    @Override
    public void onRefresh()
    {
    }

    @Override
    public boolean hasPermission(Record record)
    {
        return false;
    }

    @Override
    public boolean hasOpenOrders()
    {
        return false;
    }

    @Override
    public boolean isMonitored()
    {
        return false;
    }

    @Override
    public boolean canMove()
    {
        return !Record.isEmpty(getDefaultTab());
    }

    /**
     * Activation is forwarded to both the context and the fundamentals panel.
     */
    @Override
    public void setActiveState(boolean flag)
    {
        context.setActive(flag);
        fundamentalsPanel.setActive(flag);
    }

    public SelectionProvider getSelectionProvider()
    {
        return getSelectionDelegate();
    }

    /**
     * Tears the tab down. The destroyed flag is raised first. The group listener, selection
     * delegate, config observer, toolbar listener group and selectables are released before the
     * quote panel, main panel, fundamentals panel, context and tab handler are destroyed. The
     * superclass call comes last.
     */
    @Override
    public void onFrameChange(TabWindow tabwindow)
    {
        destroyed = true;
        headerPanel.destroy();
        GroupManager.getInstance().removeListener(this);
        getSelectionDelegate().dispose();
        getConfig().getChangeNotifier().removeObserver(configObserver);
        selectionListener.destroy();
        unregisterSelectables();
        quotePanel.destroy();
        mainPanel.destroy();
        fundamentalsPanel.destroy();
        context.destroy();
        tabHandler.destroy();
        super.onFrameChange(tabwindow);
    }

    /**
     * Pink state is forwarded to the main panel, the quote table, the context and the fundamentals
     * panel.
     */
    @Override
    public void setPinked(boolean flag)
    {
        mainPanel.setPinked(flag);
        quotePanel.getQuoteTable().goPink(flag);
        context.setPinked(flag);
        fundamentalsPanel.setPinked(flag);
    }

    /**
     * Built on first request and cached, so later calls return the same menu.
     */
    @Override
    public JPopupMenu getPopupMenu()
    {
        if (popupMenu == null)
            popupMenu = new FundamentalsPopupMenu(context);
        return popupMenu;
    }

    /**
     * After the superclass activation, layout work is posted with invokeLater so it runs on the
     * event thread after the current event finishes.
     */
    @Override
    protected void onActivate2(TabWindow tabwindow)
    {
        super.onActivate2(tabwindow);
        scheduleLayoutUpdate();
    }

    private void scheduleLayoutUpdate()
    {
        SwingUtilities.invokeLater(deferredLayout);
    }

    @Override
    public void setFont3(Font font)
    {
        // Only the fundamentals panel and the quote table take the new font.
        fundamentalsPanel.applyFont(font);
        getQuotePanel().getQuoteTable().setFont(font);
    }

    /**
     * Counterpart of loadContent: saves the panel's state and the active components, which are the
     * activity view and split pane when present.
     */
    @Override
    public void onClose()
    {
        fundamentalsPanel.saveState();
        AbstractContent.saveAll(activeComponents);
    }


    @Override
    public void setVisibleState(boolean flag)
    {
        super.setVisibleState(flag);
    }

    /**
     * Events are ignored when their record is the very object the model already holds; this is an
     * identity check, not equals. Otherwise a stock loads as is. A non-stock record X whose
     * underlying is a stock loads X itself, not the underlying. Any other record loads
     * Record.EMPTY and triggers the stocks-only notice.
     */
    public void handleSelection(GroupEvent event)
    {
        Record record = event.getRecord();
        if (record != context.getModel().getRecord())
        {
            record = event.getRecord();
            // Non-stock records are accepted only when their underlying is a stock; otherwise the empty record is loaded
            if (!record.isStock())
                if (record.hasUnderlying())
                {
                    Record underlying = record.getUnderlying();
                    if (!underlying.isStock())
                    {
                        record = Record.EMPTY;
                        onlyAvailableForStocks();
                    }
                } else
                {
                		record = Record.EMPTY;
                    onlyAvailableForStocks();
                }
            // Marked as a manual selection before loading, even when the record was replaced by
            // EMPTY; the loader gets null as its second argument.
            context.setManualSelection(true);
            context.getRecordLoader().load(record, null);
        }
    }

    public WindowGroup getWindowGroup()
    {
        return context.getWindow().getWindowGroup();
    }

    public TabWindow getWindow()
    {
        return context.getWindow();
    }

    /**
     * Record.isEmpty is checked first, so getKind is called only on a non-empty record; the result
     * is true only when that kind is not FieldSet.UNSUPPORTED.
     */
    public boolean isSupported(Record record)
    {
        if (!Record.isEmpty(record))
        {
            if (record.getKind() != FieldSet.UNSUPPORTED)
                return true;
        }
        return false;
    }
    
    /**
     * These package-level static accessors let other classes in this package reach the private
     * context, the config refresh and the header panel.
     */
    static FundamentalsContext getContextOf(FundamentalsTab fundamentalsTab) {
		return fundamentalsTab.context;
	}
    
	static void refreshConfigurationOf(FundamentalsTab fundamentalsTab) {
		fundamentalsTab.onActiveConfigurationDataChanged();
	}
	static FundamentalsContainer getHeaderPanelOf(FundamentalsTab fundamentalsTab)
	{
		return fundamentalsTab.headerPanel;
	}
}
