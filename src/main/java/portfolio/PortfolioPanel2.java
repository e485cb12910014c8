/*
 * Builds the portfolio page as two levels of cards. The outer DISPLAY card stacks the market-value
 * tables above a view area: the primary table alone, or tabs once secondary-scope data or accounts
 * exist. Model setup and investments get their own outer cards. The view area starts as an inner
 * card panel holding the summary, model-grouped and account-grouped pages, and the trades and
 * orders panels are stacked beneath it in a right-nested chain of SettingsSplitPane that
 * buildSplit grows and removeSplit shrinks. The static methods at the end expose private state and
 * steps to other code in the package.
 */
package portfolio;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionListener;

import jalrotor.AccountListener;
import jalrotor.AccountScope;
import jalrotor.models.AccountModelManager;
import jclient.AccountRow;
import jclient.PageContext;
import jclient.PagePanel;
import jclient.PortfolioViewPanel;
import jclient.TableRow;
import jclient.popup.PopupProvider;

import jcolumn.Layout;

import jfix.ModelRequests;

import ji18n.Language;

import belvalio.IContentProvider;
import belvalio.PortfolioAggregation;

import veldaren.SettingsSplitPane;

import jutils.StringUtils;
import jutils.thread.DelayedTask;

import trader.action.PanelAction;
import trader.cm.SessionManager;
import trader.common.buttons.ButtonsLayout;
import trader.common.data.DataListener;
import trader.common.tag.HeaderTags;
import trader.common.tag.Tag;

public class PortfolioPanel2 extends PagePanel {
    /**
     * Its CENTER holds the market-value component: primaryTable alone, or tabPane once tabs are
     * built.
     */
    private final JPanel topPanel = new PortfolioTopPanel(this, new BorderLayout());
    private final MarketValuePanel primaryTable;
    private final MarketValuePanel secondaryTable;
    private final PortfolioTab summaryPanel;
    private PortfolioPanel modelPanel;
    private final PortfolioConfig config;
    /**
     * Outer cards are the DISPLAY card (contentPanel) plus one card for each page type without a
     * view selector, keyed by type.name().
     */
    private final CardLayout cardLayout = new PortfolioCardLayout();
    private final JPanel cardPanel = new JPanel(cardLayout);
    /**
     * Inner cards sit inside the view area, one for each page type with a view selector, also
     * keyed by type.name().
     */
    private final CardLayout tabCardLayout = new PortfolioCardLayout();
    private final JPanel tabCardPanel = new JPanel(tabCardLayout);
    /**
     * NORTH holds topPanel and CENTER holds currentView, the root of the split chain.
     */
    private final JComponent contentPanel = new JPanel(new BorderLayout());

    private PortfolioTablePanel orderTable;

    /** Currently shown component */
    private Component currentView;
    /**
     * Stays null until addTabs first runs; a null value means the primary table is shown without
     * tabs.
     */
    private JTabbedPane tabPane;
    private PortfolioViewPanel toolbar;
    private final PortfolioTablePane accountGroupPanel = new PortfolioTablePane();

    private final Observer layoutObserver = new LayoutObserver(this);

    private final Observer configObserver = new ConfigObserver(this);

    private final DataListener dataListener = new PortfolioDataListener(this);

    /**
     * refreshTables schedules this task with the 250 given here, and dispose cancels it.
     */
    private final DelayedTask refreshTimer = DelayedTask.create(250, new RefreshTask(this));

    /**
     * Outer card name for contentPanel; pages with a view selector switch the outer layout to it.
     */
    private static final String cardName = "DISPLAY";

    private final AccountListener accountListener = new PortfolioAccountListener(this);

    /**
     * computeRowFlags ORs these bits: 1 for any enabled row, 2 for a positive value, 4 for more
     * than one model.
     */
    private static final int FLAG_ONE = 1;

    private static final int FLAG_TWO = 2;

    private static final int FLAG_FOUR = 4;
    private Component orderPanelView;

    private final PanelAction createModelAction = new CreateModelAction(this, new Tag("Create_Model"));
    private final PanelAction exitModelAction = new ExitModelSetupAction(this, new Tag("Exit_Model_Setup"));
    private final PanelAction deleteModelAction = new DeleteModelAction(this, new Tag("Delete_Selected_Model"));
    private PopupProvider popupMenu = new ModelSetupPopupProvider(this);



    private static SessionManager getSession() {
        return getApplication().getSessionManager();
    }

    private static String getSessionUser() {
        return getSession().getUserName();
    }

    private static AccountModelManager getModels() {
        return getSession().getAccountModels();
    }

    public JComponent getModelPanel() {
        return modelPanel;
    }

    public PortfolioViewPanel getPortfolioView() {
        return toolbar;
    }

    PortfolioController getPortfolioData() {
        return getContext().getController();
    }

    public PortfolioContext getContext() {
        // The cast assumes the context set up by the superclass is a PortfolioContext.
        return (PortfolioContext)super.getPageContext();
    }

    public PortfolioPanel2(PortfolioWindow window) {
        super(window);
        config = getApplication().getSettings().getPageSettings().getPortfolioConfig();
        // The config observer added here is removed again in dispose.
        config.getChangeSupport().addObserver(configObserver);

        primaryTable = new MarketValuePanel(getWindow(), config, AccountScope.PRIMARY);
        secondaryTable = new MarketValuePanel(getWindow(), config, AccountScope.SECONDARY);

        summaryPanel = new PortfolioTab(getWindow());
        // The orders table's selection model is replaced by an OrdersSelectionModel. Its existing
        // listeners are read first and re-added, so they keep firing. The cast requires the old
        // model to be a DefaultListSelectionModel.
        ListSelectionListener[] listeners = ((DefaultListSelectionModel)getWindow().getOrdersPanel().getTable().getSelectionModel()).getListSelectionListeners();
        getWindow().getOrdersPanel().getTable().setSelectionModel(new OrdersSelectionModel(this));
        for (ListSelectionListener listener : listeners) {
            getWindow().getOrdersPanel().getTable().getSelectionModel().addListSelectionListener(listener);
        }

        getApplication().getPanelManager().getRegistry().register(getWindow().getOrdersPanel());
        modelPanel = new PortfolioPanel(getWindow(), config);
        // The toolbar must exist before buildPanel, because the showPage call inside it calls
        // toolbar.setPageType without a null check.
        toolbar = new PortfolioViewPanel(window);
        buildPanel();
        getApplication().getSessionManager().addAccountListener(accountListener);
        // Starts all tables and schedules the delayed refresh once the panel is built.
        refreshTables();
    }

    public void showPage(PortfolioSupportPage$PortfolioPageType type)
    {
    	showPageWithSetup(type, PortfolioVisitor.NONE);
    }

    /**
     * If page supports view selector, we will switch to the appropriate view panel
     */
    private void showPageWithSetup(PortfolioSupportPage$PortfolioPageType type, PortfolioVisitor setupAction)
    {
        // CardLayout.show does nothing for an unknown name, so each type must have been added in
        // buildPanel under its type.name().
        if (type.supportViewSelector())
        {
            tabCardLayout.show(tabCardPanel, type.name());
            // Both levels must switch: the inner card picks the page, and the outer DISPLAY card
            // brings the view area forward.
            cardLayout.show(cardPanel, cardName);
            cardPanel.revalidate();
            tabCardPanel.revalidate();
        }
        else
        {
            cardLayout.show(cardPanel, type.name());
            cardPanel.revalidate();
            // Full-page cards turn off edit mode on the shared context and rebuild the view stack.
            PortfolioContext.getInstance().setEditMode(false);
            refreshView();
        }
        getContext().showPage(type, setupAction);
        toolbar.setPageType(type);

        // Only the account-grouped page leaves that panel active; every other type deactivates it.
        accountGroupPanel.setActive(PortfolioSupportPage$PortfolioPageType.AccountGroupedPage==type);
    }

    private void addToCardPanel(Component component, PortfolioSupportPage$PortfolioPageType type)
    {
        cardPanel.add(component, type.name());
    }

    private void addToTabCards(Component component, PortfolioSupportPage$PortfolioPageType type)
    {
        tabCardPanel.add(component, type.name());
    }

    private void createOrderTable()
    {
        // The table is created lazily and only once; later calls keep the existing table.
        if(null != orderTable)
        {
            return;
        }

        orderTable = new PortfolioTablePanel(getWindow(), new DataCallbackHandler(config), null, null);
        orderTable.start(); // a table shown later (orders panel turned on) follows the order book too

        // Same selection-model swap as in the constructor: the listeners are carried over to the
        // new PortfolioSelectionModel.
        ListSelectionListener[] listeners = ((DefaultListSelectionModel)orderTable.getTable().getSelectionModel()).getListSelectionListeners();
        orderTable.getTable().setSelectionModel(new PortfolioSelectionModel(this));
        for (ListSelectionListener listener : listeners) {
            orderTable.getTable().getSelectionModel().addListSelectionListener(listener);
        }

        if(StringUtils.isTestMode())
        {
            orderTable.getTable().setName("OrderTable");
        }

        getApplication().getPanelManager().getRegistry().register(orderTable.getOrdersPanel());
    }

    /** {@inheritDoc} */
    @Override
    public void applyLayout(Layout layout)
    {
        // The layout observer moves from the old column layout to the one in effect after
        // summaryPanel applies the new layout, so it only watches the current one.
        Layout currentLayout = getColumnLayout();

        if(null != currentLayout)
        {
            getColumnLayout().removeObserver(layoutObserver);
        }

        summaryPanel.applyLayout(layout);
        currentLayout = getColumnLayout();
        currentLayout.addObserver(layoutObserver);
    }

    /** {@inheritDoc} */
    @Override
    public void applyContentSettings(IContentProvider provider)
    {
    	primaryTable.loadSettings(provider);
        secondaryTable.loadSettings(provider);
        modelPanel.stopEditing();
        // Split divider positions are saved along with the table settings.
        scrapeSplitSettings();
    }

    /** Keeps the divider positions of the splits that the view is stacked in. */
    void scrapeSplitSettings()
    {
        Component component = currentView;

        // Only right children are followed, because buildSplit nests new splits on the right side
        // only.
        while(component instanceof SettingsSplitPane)
        {
            ((SettingsSplitPane)component).scrapeSettings();
            component = ((SettingsSplitPane)component).getRightComponent();
        }
    }

    public void refreshView()
    {
        // Trades are stacked here and orders later in updateTableNames; each newly shown panel
        // joins the bottom of the chain.
        modelPanel.updateListeners();
        if (config.isShowTradesPanel()) setCurrentViewNamed(modelPanel, Language.get("Trades")); else setCurrentView(modelPanel);
        primaryTable.refresh();
        secondaryTable.refresh();

        if(null != tabPane)
        {
            // The market-value tabs hide when the flag is off; with no tabPane, the primary table
            // stays visible regardless of the flag.
            tabPane.setVisible(config.isShowMktValuePanel());
        }

        if (null != orderTable)
        {
            orderTable.refresh();
        }

        summaryPanel.refreshView();
        updateTableNames();
    }

    /** {@inheritDoc} */
    @Override
    public void dispose()
    {
        // Listeners and the config observer are detached and the timer is cancelled first, so
        // later callbacks and the delayed refresh stop reaching this panel; super.dispose runs
        // last.
        getSession().removeAccountListener(accountListener);
        config.getChangeSupport().removeObserver(configObserver);
        accountGroupPanel.dispose();
        refreshTimer.cancel();

        if(null != orderTable)
        {
            orderTable.dispose();
        }

        modelPanel.cleanup();
        primaryTable.dispose();
        secondaryTable.dispose();
        summaryPanel.dispose();

        if (null != toolbar){
        	toolbar.dispose();
        }

        super.dispose();
    }

    private boolean isSecondaryPopulated()
    {
        // Secondary counts as populated when its table already has data or its scope lists at
        // least one account.
        if(secondaryTable.hasData())
        {
            return true;
        }
        return !AccountScope.SECONDARY.getAccounts().isEmpty();
    }

    public boolean isSecondaryTabShown()
    {
        if(null == tabPane)
        {
            return false;
        }
        return tabPane.indexOfComponent(secondaryTable) >= 0;
    }


    @Override
    public void buildPanel() {
        JComponent component;
        // Tabs are built only when secondary has content; otherwise the bare primary table fills
        // the top.
        if (isSecondaryPopulated()) {
            addTabs();
            component = tabPane;
        } else {
            component = primaryTable;
        }
    	topPanel.add(component, BorderLayout.CENTER);

        if (null != toolbar){
            toolbar.updateAccountViewVisibility();
            setHeaderComponent(toolbar);
        }

        contentPanel.add(topPanel, BorderLayout.NORTH);
        // The view stack starts as the inner card panel alone; trades and orders splits are added
        // around it later.
        currentView = tabCardPanel;

        contentPanel.add(currentView, BorderLayout.CENTER);

        // This panel holds only cardPanel, laid out along the page axis.
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        add(cardPanel);

        orderPanelView = createModelGroupedPanel();

        addToTabCards(summaryPanel, PortfolioSupportPage$PortfolioPageType.PortfolioPage);
        addToTabCards(orderPanelView, PortfolioSupportPage$PortfolioPageType.ModelGroupedPage);
        addToTabCards(accountGroupPanel, PortfolioSupportPage$PortfolioPageType.AccountGroupedPage);

        // contentPanel is added under cardName; the model setup and investment panels get their
        // own outer cards.
        cardPanel.add(contentPanel, cardName);
        addToCardPanel(createModelSetupPanel(), PortfolioSupportPage$PortfolioPageType.ModelSetupPage);
        addToCardPanel(createInvestmentPanel(), PortfolioSupportPage$PortfolioPageType.InvestmentPage);
        showPage(PortfolioSupportPage$PortfolioPageType.PortfolioPage);

        // Runs whichever branch showPage took, so the order table is added or removed to match the
        // current config.
        updateTableNames();
        // While no secondary tab is shown, secondary-scope data is requested from the session,
        // with dataListener as the receiver.
        if(!isSecondaryTabShown())
        {
            getApplication().getSessionManager().requestData(AccountScope.SECONDARY, dataListener);
        }
    }

    void setSummaryVisible(boolean visible){
        summaryPanel.toggleView(visible);
    }

    private void addTabs()
    {
        // The first call creates the pane with the primary tab. Later calls can only add the
        // secondary tab, and never a second time.
        if(null == tabPane)
        {
            tabPane = new JTabbedPane(JTabbedPane.TOP);
            tabPane.addTab(PortfolioAggregation.getDisplayName(), primaryTable);
        }
        if(!isSecondaryPopulated())
        {
            return;
        }
        if(isSecondaryTabShown())
        {
            return;
        }

        tabPane.addTab(HeaderTags.VT.getLabel(), secondaryTable);
    }

    private void rebuildTabs()
    {
        // First switch from the bare table to tabs: the new tabPane takes topPanel's CENTER, and
        // adding primaryTable as a tab reparents it out of topPanel.
        if(null == tabPane)
        {
            remove(primaryTable);
            addTabs();
            tabPane.setVisible(config.isShowMktValuePanel());
            topPanel.add(tabPane, BorderLayout.CENTER);
            revalidate();
            return;
        }

        // Tabs already exist, so at most the secondary tab is added.
        addTabs();
    }

    private void scheduleRefresh() {
        StringUtils.runLater(new ScheduledRefreshTask(this));
    }

    /**
     * Despite its name, this removes newView from the split chain and shows what remains. A null
     * view, or one not in the chain, changes nothing. Example: with currentView =
     * split(tabCardPanel, modelPanel), passing modelPanel leaves tabCardPanel alone in the CENTER.
     */
    public void setCurrentView(JComponent newView)
    {
        if(null == newView)
        {
            return;
        }

        Component newComponent = removeSplit(currentView, newView, new String[1]);
        if(newComponent == currentView)
        {
            return;
        }

        contentPanel.remove(currentView);
        currentView = newComponent;
        contentPanel.add(currentView, BorderLayout.CENTER);
        contentPanel.revalidate();
    }

    public void setCurrentViewNamed(JComponent newView, String newName)
    {
        // Appends newView at the bottom of the chain under newName; a view already in the chain
        // leaves it as is. The revalidate runs even when the root is unchanged, because a nested
        // split may have been changed in place.
        Component newComponent = buildSplit(currentView, newView, newName, 0);
        if (newComponent !=currentView) {
            contentPanel.remove(currentView);
            currentView = newComponent;
            contentPanel.add(currentView, BorderLayout.CENTER);
        }
        contentPanel.revalidate();
    }

    /**
     * Walks down the right side. It stops if newSubView is already a left child, and otherwise
     * wraps the last non-split component in a vertical split with the new view below it, named
     * SplitOrders plus the depth. Example: split0(tabCardPanel, modelPanel) plus orderTable
     * becomes split0(tabCardPanel, split1(modelPanel, orderTable)).
     */
    public Component buildSplit(Component oldSubView, Component newSubView, String newName, int level)
    {
        Component newComponent = oldSubView;
        if(oldSubView instanceof SettingsSplitPane)
        {
            SettingsSplitPane split = (SettingsSplitPane)oldSubView;
            if(split.getLeftComponent() != newSubView)
            {
                Component subtree = buildSplit(split.getRightComponent(), newSubView, newName, level+1);
                if(split.getRightComponent() != subtree)
                {
                    split.setRightComponent(subtree);
                }
            }
            return oldSubView;
        }

        if(oldSubView != newSubView)
        {
            SettingsSplitPane split = new SettingsSplitPane(getWindow(), "SplitOrders"+level,
                    JSplitPane.VERTICAL_SPLIT, true, oldSubView, newSubView, -1);
            split.setTitle(newName);
            split.applySettings();
            newComponent = split;
        }

        return newComponent;
    }

    /**
     * Returns the chain without newSubView, and sets outName[0] to the title of the split whose
     * left child was removed (null otherwise). Example: removing modelPanel from
     * split0(tabCardPanel, split1(modelPanel, orderTable)) gives split0(tabCardPanel, orderTable),
     * now titled as split1 was.
     */
    public Component removeSplit(Component oldSubView, Component newSubView, String[] outName)
    {
        outName[0] = null;
        if(!(oldSubView instanceof SettingsSplitPane))
        {
            return oldSubView;
        }
        SettingsSplitPane split = (SettingsSplitPane)oldSubView;
        // Divider settings are saved before this split may be dropped from the chain.
        split.scrapeSettings();

        Component subtree = split;
        if(newSubView == split.getLeftComponent())
        {
            subtree = split.getRightComponent();
            outName[0] = split.getTitle();
            return subtree;
        }
        if(split.getRightComponent() instanceof SettingsSplitPane)
        {
            Component rightTree = removeSplit(split.getRightComponent(), newSubView, outName);
            split.setRightComponent(rightTree);
            // The removed split's title moves up, so the view that remains at the bottom keeps its
            // own name.
            if(null != outName[0])
            {
                split.setTitle(outName[0]);
            }
            return subtree;
        }

        if(newSubView == split.getRightComponent())
        {
            subtree = split.getLeftComponent();
        }
        return subtree;
    }

    private void updateTableNames()
    {
        boolean isSplitPanel = config.isShowOrdersPanel();
        // Orders panel off: the order table is taken out of the stack and disposed, and the next
        // time it is shown a new one is built.
        if (!isSplitPanel)
        {
        	// setCurrentView returns at once when orderTable is null, so this is safe before the
        	// table was ever created.
        	setCurrentView(orderTable);
        	if (null != orderTable) {
        		orderTable.dispose();
        		orderTable = null;
            }

            if(!StringUtils.isTestMode())
            {
                return;
            }

            summaryPanel.getTickerPanel().getTable().setName("CustomTable");
            return;
        }

        if (isSplitPanel) {
            // Creates the table only once and stacks it at the bottom under the Orders title.
            createOrderTable();
        	setCurrentViewNamed(orderTable, Language.get("Orders"));

        	if(!StringUtils.isTestMode())
            {
                return;
            }

            summaryPanel.getTickerPanel().getTable().setName("TickerTable");
        }
    }

    /**
     * if an order manager row is selected, clear it
     */
    private void onOrdersPanelSelected()
    {
        ListSelectionModel selectionModel = getWindow().getOrdersPanel().getTable().getSelectionModel();
        // An empty selection is left untouched, so no clear is issued on it.
        if(selectionModel.isSelectionEmpty())
        {
            return;
        }
        selectionModel.clearSelection();
    }

    /**
     * if the order table is shown and has a selection, clear it
     */
    private void onOrderManagementPanelSelected()
    {
        if(null == orderTable)
        {
            return;
        }
        // A hidden order table keeps its selection.
        if(!orderTable.isVisible())
        {
            return;
        }
        ListSelectionModel selectionModel = orderTable.getTable().getSelectionModel();
        if(selectionModel.isSelectionEmpty())
        {
            return;
        }
        selectionModel.clearSelection();
    }

    private void refreshTables()
    {
        modelPanel.refresh();
        if(null != orderTable) {
            // Starts the order table only if it exists; the market-value tables are always
            // started.
            orderTable.start();
        }
        primaryTable.start();
        secondaryTable.start();

        refreshTimer.schedule();
    }

    public List getSummaryList()
    {
        return summaryPanel.getToolbarButtons();
    }

    public PanelAction createInvestmentAction(PortfolioPageModelsSupport$InvestmentType investmentType, String name)
    {
        return new InvestmentAction(this, investmentType, name);
    }

    private void onDeleteModel() {
        // Nothing happens without a selected row or without the user's confirmation; the row is
        // cast to AccountRow.
        TableRow selectedRow = getContext().getModelSetupData().getTable().getSelectdRow();
        if (selectedRow == null)
            return;
    	String accountId = ((AccountRow) selectedRow).getAccountId();

        if (!StringUtils.confirm(this, Language.get("Warn_delete_account_model")))
            return;

        // Advisors delete the model from each owner whose model list contains the account, then
        // from the session user. Other users delete only under their account name; in both cases
        // the models are refreshed afterwards.
        if (getApplication().isAdvisor() ) {
            Iterator iter = getModels().getOwners().iterator();

             while(iter.hasNext())
             {
                 String tv = (String) iter.next();

                 List tvAccts = getModels().getModelsFor(tv, false);
                 if ((tvAccts != null) && (tvAccts.contains(accountId)))
                     ModelRequests.deleteModel(tv, accountId);
             }
             ModelRequests.deleteModel(getSessionUser(), accountId);

        } else {
            // delete only the user model
            ModelRequests.deleteModel(getApplication().getAccountManager().getAccountName(), accountId);
        }

        getSession().refreshModels();
    }


    private int computeRowFlags(AccountRow row)
    {
    	// disabled rows get no flags at all
    	if (row.getRowState().isDisabled())
    	{
    		return 0;
    	}
    	// Example: an enabled row with value 12.5 while the current account sees two models gives
    	// 1|2|4 = 7; value 0 with one model gives 1. Bit 4 depends on the current account, not on
    	// the row.
    	int flag = FLAG_ONE;
    	flag |= (isPositiveValue(row)) ? FLAG_TWO : 0;
    	flag |= (hasMultipleModels()) ? FLAG_FOUR : 0;
    	return flag;

    }


    private boolean isPositiveValue(AccountRow row)
    {
        double value = row.getValue(PortfolioController.VALUE_COLUMN, true);
        // MAX_VALUE is excluded explicitly, because it would otherwise count as positive.
        if(Double.MAX_VALUE == value)
        {
            return false;
        }
        if(value > 0.0)
        {
            return true;
        }

        return false;
    }

    private boolean hasMultipleModels()
    {
    	// Counts the current account's models merged with the user's models, each user model once.
    	// Example: [A,B] with [B] gives [A,B], size 2, so true; [A] with [A] gives size 1, so
    	// false.
    	List models = getModels().getModelsFor(getContext().getCurrentAccount().getId(), false);
    	List userModels =  getModels().getAllModels(false);
    	models.removeAll(userModels);
    	models.addAll(userModels);

    	return models.size() > 1;
    }


    public JPanel createModelSetupPanel()
    {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        // Button column with 50 px top and 15 px side padding, 10 px between create and delete,
        // and 30 px before exit; it sits beside a 600×200 scrolled table.
        panel.setBorder(new EmptyBorder(50, 15, 0, 15));
        panel.add(createModelAction.createButton());
        panel.add(Box.createVerticalStrut(10));
        panel.add(deleteModelAction.createButton());
        panel.add(Box.createVerticalStrut(30));
        panel.add(exitModelAction.createButton());

        JScrollPane scroll = new JScrollPane(new PortfolioMainPanel$ModelSetupTable(this, getContext().getModelSetupData()));
        scroll.setPreferredSize(new Dimension(600,200));

        JPanel panel2 = new JPanel();
        panel2.setLayout(new ButtonsLayout(0));
        panel2.add(scroll);
        panel2.add(panel);
        return panel2;
    }

    private Component createModelGroupedPanel()
    {
        JScrollPane panel = new JScrollPane(new PortfolioMainPanel$ModelGroupedTable(this, getContext().getModelGroupedData()));
        return panel;
    }

    private Component createInvestmentPanel()
    {
        JScrollPane panel = new JScrollPane(new PortfolioMainPanel$ModelSupportTable(this, getContext().getInvestmentData()));
        // The scrolled investment table is wrapped in InvestmentControls with this panel.
        return new InvestmentControls(this, panel);
    }


    /** {@inheritDoc} */
    @Override
    public PageContext getPageContext() {
        return getContext();
    }

    // accessors of the page's helpers
    static PortfolioTable getPrimaryTableOf(PortfolioPanel2 p) { return p.primaryTable; }
    static PortfolioTable getSecondaryTableOf(PortfolioPanel2 p) { return p.secondaryTable; }
    static void refreshTablesOf(PortfolioPanel2 p) { p.refreshTables(); }
    static PortfolioViewPanel getToolbarOf(PortfolioPanel2 p) { return p.toolbar; }
    static void deleteModelOf(PortfolioPanel2 p) { p.onDeleteModel(); }
    static int computeRowFlagsOf(PortfolioPanel2 p, AccountRow row) { return p.computeRowFlags(row); }
    static SessionManager getSessionStatic() { return getSession(); }
    /**
     * Lets other package code open a page with a setup visitor other than NONE.
     */
    static void showPageOf(PortfolioPanel2 p, PortfolioSupportPage$PortfolioPageType type, PortfolioVisitor setup) { p.showPageWithSetup(type, setup); }
    static void selectOrders(PortfolioPanel2 p) { p.onOrdersPanelSelected(); }
    static void selectOrderManagementOf(PortfolioPanel2 p) { p.onOrderManagementPanelSelected(); }
    static PanelAction getCreateModelActionOf(PortfolioPanel2 p) { return p.createModelAction; }
    static PanelAction getDeleteModelActionOf(PortfolioPanel2 p) { return p.deleteModelAction; }
    static PopupProvider getPopupProviderOf(PortfolioPanel2 p) { return p.popupMenu; }
    static void scheduleRefreshOf(PortfolioPanel2 p) { p.scheduleRefresh(); }
    static void rebuildTabsOf(PortfolioPanel2 p) { p.rebuildTabs(); }
    static PortfolioConfig getConfigOf(PortfolioPanel2 p) { return p.config; }
}
