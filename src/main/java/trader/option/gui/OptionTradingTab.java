/*
 * Builds and runs the option trading tab. The constructor creates the toolbar and menus, a quote
 * view, an option table, a button panel, an optional account bar with an active check box, an
 * optional activity pane and a bottom panel, and stacks them vertically in the main panel. It also
 * registers listeners, a configuration observer and toolbar and menu registrations. The
 * package-level static hooks at the end let other classes in the package reach private fields and
 * steps such as updateRows, onActiveConfigurationDataChanged and syncSelection. onFrameChange
 * reverses those registrations and disposes the views.
 */
package trader.option.gui;

import feature.group.GroupSelection;
import feature.selector.DisposableGroup;
import feature.ui.ResizablePane;
import feature.ui.VerticalLayout;

import jalrotor.def.AccountSpec;
import jalrotor.AccountView;
import jalrotor.QuoteUpdateListener;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.event.ListSelectionEvent;

import jclient.ApplicationMode;
import jclient.ActiveFlag;
import jclient.ClientConfig;
import jclient.ClientHelper;
import jclient.Order;
import jclient.Record;
import jclient.TabData;

import pelbetec.ShowHotkeyPopup;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionRegistry;

import belvalio.AbstractContent;
import belvalio.ISettingsAware;
import belvalio.OptionTraderContent;

import jtable.layout.LayoutStyle;

import veldaren.ActionMenu;
import veldaren.ActionPopupMenu;
import veldaren.ActivityOptions;
import veldaren.AppMenuBar;
import veldaren.ModeMenu;
import veldaren.TagMenu;

import jutils.StringUtils;
import jutils.ViewMode;

import optionmodel.ActivationMonitor;

import trader.action.ActionCallback;
import trader.action.DataSourceAction;
import trader.action.TagAction;
import trader.common.ComponentUtils;
import trader.common.DataSource;
import trader.common.Icons;
import trader.common.ModuleType;
import trader.common.activity.ActivityFactory;
import trader.common.activity.ActivityHandler;
import trader.common.activity.ActivityView;
import trader.common.buttons.ButtonPanel;
import trader.common.data.table.TableRow;
import trader.common.quote.QuoteTable;
import trader.common.quote.QuoteView;
import trader.common.QuoteSnapshot;
import trader.common.quote.QuoteRowModel;
import trader.common.tag.HeaderTags;
import trader.common.tag.TagCheckBox;
import trader.option.data.OptionTraderConfig;
import trader.option.OptionTrader;
import trader.option.logic.OptionCommands;
import trader.option.logic.OptionLogic;
import trader.tab.MdEventListener;
import trader.tab.TabContentPanel;
import trader.tab.TabWindow;
import trader.tab.Tabable;

public class OptionTradingTab extends Tabable
{
    private static final int GAP = 58;
    private final OptionTrader trader;
    private final ActivityHandler activityHandler;
    private final MdEventListener tabPanel;
    private MainPanel mainPanel;
    private OptionToolBar toolBar;
    private AppMenuBar menuBar;
    private QuoteView quoteView;
    private BottomPanel bottomPanel;
    private JPopupMenu popupMenu;
    private final ActionMenu optionMenu = new TagMenu(HeaderTags.OPTION_MENU);
    private final ActionMenu tradeMenu = new TagMenu(HeaderTags.TRADE_MENU);
    private final TagAction openAction;
    private final TagAction refreshAction;
    private final Observer configObserver;
    private final ButtonPanel buttonPanel;
    private final DisposableGroup keyHandler = new DisposableGroup();
    private final OptionTable optionTable;
    private final AccountView accountView;
    private final JCheckBox activeBox;
    /**
     * Reentrancy guard for syncSelection. Setting the other table's selection fires that table's
     * selection listener. While this flag is set, that echo is ignored instead of being copied
     * back.
     */
    private boolean adjusting;
    /**
     * Views whose settings are applied in initSettings and stored again in onClose. Only an
     * activity component that implements ISettingsAware is added here.
     */
    private final List<ISettingsAware> settingsViews = new ArrayList<>(5);

    /**
     * Stays null when there is no content to wrap, that is, when there is no account bar and no
     * activity component.
     */
    private ResizablePane resizablePane;

    /**
     * Run directly by setActive after it changes the check box, and handed out through
     * refreshTaskOf.
     */
    private final Runnable refreshTask = new RefreshRunnable(this);

    /**
     * Added to the account manager only when the account bar is enabled. onFrameChange removes it
     * under the same condition (accountView is not null).
     */
    private final QuoteUpdateListener accountListener = new AccountChangeListener(this);

    @Override
    public ModuleType getSecurityInfo()
    {
        return Icons.OPTIONS;
    }

    public OptionTrader getTrader()
    {
        return trader;
    }


    @Override
    public boolean isPrimaryTab()
    {
        return true;
    }


    public QuoteView getQuoteView()
    {
        return quoteView;
    }


    public OptionTable getOptionTable()
    {
        return optionTable;
    }


    public BottomPanel getBottomPanel()
    {
        return bottomPanel;
    }


    public OptionTraderContent getContent3()
    {
        return (OptionTraderContent) getContent();
    }


    public ActivityHandler getActivityHandler()
    {
        return activityHandler;
    }

    private ClientConfig getSession()
    {
        return trader.getClientConfig();
    }

    private OptionTraderConfig getConfig()
    {
        return getSession().getSettings().getTraderSettings().getOptionTraderConfig();
    }


    @Override
    public TabData getTabData()
    {
        return tabPanel;
    }

    @Override
    public ActionCallback createAction(Runnable runnable)
    {
        // Wraps the runnable in a callback handler bound to the primary command action, the
        // data-request tag and the financial-data application mode.
        return new DataCallbackHandler(this, runnable, trader.getCommands().getPrimaryAction(), HeaderTags.DATA_REQUEST, null, ApplicationMode.FINANCIAL_DATA);
    }

    /**
     * The order of steps matters. menuBar and toolBar must exist before
     * onActiveConfigurationDataChanged shows or hides them. mainPanel and bottomPanel must exist
     * before they are used by updateRows and initHotkeys. Both branches of the account-bar test
     * assign the final fields accountView and activeBox.
     */
    public OptionTradingTab(OptionTrader trader)
    {
        super(trader.getContent());
        StringUtils.log("creating tabable " + hashCode());
        this.trader = trader;
        // Registers this tab with the trader before any view is built, because the views that
        // follow are given this tab.
        trader.setTab(this);
        openAction = new OpenOptionAction(this, HeaderTags.OPEN);
        refreshAction = new RefreshAction(this, HeaderTags.REFRESH);
        configObserver = new ConfigObserver(this);
        createToolBar();
        createMenus();
        quoteView = new OptionQuoteView(this, getSession(), this, getConfig(), trader, trader.getQuoteOptions());
        // The trader's drop handler goes on both the inner table and the enclosing view. The
        // option table and menu bar get the same handler further down.
        quoteView.getTable().setTransferHandler(trader.getDropHandler());
        quoteView.setTransferHandler(trader.getDropHandler());
        // Adds the quote rows to the trader's group, so the group includes the instruments shown
        // here.
        trader.getGroup().addRowModel(quoteView.getRowModel());
        JComponent activityComponent = null;
        ActivityFactory factory = trader.getActivityFactory();
        // The activity component is built only when the factory reports it is available. Otherwise
        // it stays null, and each later use checks for that.
        if (factory.isAvailable())
        {
            factory = trader.getActivityFactory();
            activityComponent = factory.createView(this, getConfig().getActivitySettings(), LayoutStyle.EMBEDDED);
        }
        buttonPanel = new OptionButtonPanel(this, getConfig(), getConfig().getButtonSettings());
        optionTable = new OptionTableView(this, this, getConfig(), trader);
        optionTable.getTable().setTransferHandler(trader.getDropHandler());
        optionTable.setTransferHandler(trader.getDropHandler());
        // Each table gets its own selection listener. The boolean passed to syncSelection tells
        // which table the change came from.
        quoteView.getTable().getSelectionModel().addListSelectionListener(new QuoteSelectionListener(this));
        optionTable.getTable().getSelectionModel().addListSelectionListener(new OptionSelectionListener(this));
        bottomPanel = new BottomPanel(trader);
        JComponent content;
        LayerPane pane = null;
        // Account-bar layout. The check box is sized to its preferred size and placed at a fixed
        // point, so it sits at absolute coordinates inside the layered pane. Its initial state
        // follows the trader content's active flag.
        if (ClientConfig.getInstance().isAccountBarEnabled())
        {
            AccountSpec spec = ClientConfig.getInstance().getAccountSpec();
            accountView = new AccountView(ViewMode.DEFAULT, spec, true);
            ComponentUtils.prepare(accountView);
            activeBox = new TagCheckBox(HeaderTags.ACTIVE_CHECK);
            activeBox.setSelected(trader.getContent().isActive());
            activeBox.addActionListener(new ActiveCheckListener(this));
            activeBox.setOpaque(false);
            activeBox.setSize(activeBox.getPreferredSize());
            activeBox.setVisible(true);
            activeBox.setLocation(235, 9);

            // Attaches the resize listener before the pane is built, so size changes of the
            // activity component are seen from the start.
            if (activityComponent != null)
            {
                activityComponent.addComponentListener(new ResizeListener(this, activityComponent));
            }
            pane = new LayerPane(this, activityComponent);
            // With an activity component, the check box goes on PALETTE_LAYER so it draws above
            // the component on DEFAULT_LAYER. Without one, the check box is the only child.
            if (activityComponent != null)
            {
                activityComponent.setOpaque(true);
                activityComponent.setVisible(true);
                pane.add(activityComponent, JLayeredPane.DEFAULT_LAYER);
                pane.add(activeBox, JLayeredPane.PALETTE_LAYER);
            } else
            {
                pane.add(activeBox, JLayeredPane.DEFAULT_LAYER);
            }
            content = pane;
            getSession().getAccountManager().addListener(accountListener);
        } else
        {
            accountView = null;
            activeBox = null;
            // Without an account bar, the content is the activity component itself. It may be
            // null, and then no resizable pane is added.
            content = activityComponent;
        }
        // Adds the activity component to settingsViews when it implements ISettingsAware, so its
        // settings are applied and stored with the tab.
        if (trader.getActivityFactory().isAvailable())
        {
            ActivityView view = (ActivityView) activityComponent;
            if (view != null)
            {
                if (view instanceof ISettingsAware)
                {
                    settingsViews.add((ISettingsAware) activityComponent);
                }
            }
        }
        // The vertical order is: account view if present, quote view, option table, button panel,
        // resizable activity pane if there is content, and bottom panel.
        mainPanel = new MainPanel(this);
        mainPanel.setLayout(new VerticalLayout(mainPanel));
        if (accountView != null)
        {
            mainPanel.add(accountView);
        }
        mainPanel.add(quoteView.getComponent());
        mainPanel.add(optionTable.getComponent());
        mainPanel.add(buttonPanel.getComponent());
        if (content != null)
        {
            resizablePane = new OptionResizablePane(this, HeaderTags.ACTIVITY_PANE, true, content);
            resizablePane.setPreferredSize(new Dimension(10000, 93));
            resizablePane.setMode(2);
            mainPanel.add(resizablePane);
        }
        mainPanel.add(bottomPanel.getComponent());
        tabPanel = new OptionTabPanel(this);
        // Loads the record model's current records first. The listener added next then handles
        // later changes.
        updateRows(trader.getRecordModel().getRecords());
        trader.getRecordModel().addListener(new AccountSettingsListener(this));
        initHotkeys();
        activityHandler = trader.getActivityFactory().createHandler((ActivityOptions) null);
        // initSettings sets the applied mode to the current mode. The first
        // onActiveConfigurationDataChanged therefore finds the two equal and does not change the
        // mode again.
        initSettings();
        onActiveConfigurationDataChanged();
        // Registered only after the initial configuration has been applied. onFrameChange
        // unregisters it.
        getConfig().getChangeNotifier().register(configObserver);
        // All three registrations share keyHandler, which onFrameChange destroys when the tab is
        // torn down.
        getSession().getUiRegistry().getToolBarRegistry().register(toolBar, keyHandler);
        getSession().getUiRegistry().getMenuRegistry().registerOptionMenu(optionMenu, keyHandler);
        getSession().getUiRegistry().getMenuRegistry().registerTradeMenu(tradeMenu, keyHandler);
    }

    /**
     * Registers the quote table, the activity selection, the bottom header view and the global
     * group selection with the trader's selection registry. It then subscribes the button panel
     * and seeds it with the current selection, so the buttons match before the first change
     * arrives.
     */
    private void initHotkeys()
    {
        SelectionRegistry registry = trader.getSelectionRegistry();
        registry.addTable(quoteView.getTable());
        trader.getActivityFactory().registerSelection(registry);
        registry.addView(bottomPanel.getHeaderView());
        registry.addGroup(GroupSelection.getInstance());
        registry.addListener(buttonPanel);
        buttonPanel.setSelection(registry.getSelection());
    }

    private void onEcChanged()
    {
        // Hands OptionChangeRunnable to StringUtils.runLater instead of running it inline.
        StringUtils.runLater(new OptionChangeRunnable(this));

    }


    /**
     * Each path sets the option table's records, refreshes the bottom summary and calls the
     * controller's update. A null or empty array skips the quote snapshot. Otherwise the snapshot
     * is replaced only when the first record's underlying id differs from the quote view's. For
     * example, records for underlying 42 leave the snapshot alone when the quote view already
     * shows 42, and replace it when it shows 17.
     */
    private void updateRows(Record records[])
    {
        if (records == null)
        {
            optionTable.setRecords(records);
            bottomPanel.setSummary(trader.getRecordModel().getSummary());
            trader.getController().update();
            return;
        }
        int length = records.length;
        if (length <= 0)
        {
            optionTable.setRecords(records);
            bottomPanel.setSummary(trader.getRecordModel().getSummary());
            trader.getController().update();
            return;
        }
        // Only the first record is checked, so the array is treated as belonging to one
        // underlying.
        int i = records[0].getUnderlyingId();
        if (i != quoteView.getUnderlyingId())
        {
            quoteView.setSnapshot(new QuoteSnapshot(records));
        }
        optionTable.setRecords(records);
        bottomPanel.setSummary(trader.getRecordModel().getSummary());
        trader.getController().update();
    }


    private void createToolBar()
    {
        toolBar = new OptionToolBar(trader);

    }


    /**
     * Builds the menu bar in this order: main, trade, option, order, then extra when the profile
     * feature flag is true, then view, then tools in advanced mode only. tradeMenu and optionMenu
     * are fields because the constructor also registers them with the menu registry. Each menu is
     * completed after its items are added.
     */
    private void createMenus()
    {
        OptionLogic logic = trader.getLogic();
        OptionCommands commands = trader.getCommands();
        ActionMenu mainMenu = HeaderTags.MAIN_MENU.createMenu();
        mainMenu.add(commands.getPrimaryAction().getMenuItem());
        mainMenu.addSeparator();
        mainMenu.add(commands.getSecondaryAction().getMenuItem());
        mainMenu.complete();
        tradeMenu.add(logic.getBuyAction().getMenuItem());
        tradeMenu.add(logic.getSellAction().getMenuItem());
        tradeMenu.add(logic.getSpreadAction().getMenuItem());
        tradeMenu.add(logic.getCloseAction().getMenuItem());
        tradeMenu.addSeparator();
        tradeMenu.add(commands.getTradeAction().getMenuItem());
        tradeMenu.complete();
        optionMenu.add(commands.getOptionAction().getMenuItem());
        optionMenu.add(commands.getOptionDetailAction().getMenuItem());
        optionMenu.add(commands.getOptionChainAction().getMenuItem());
        // The extra option command is optional and is skipped when the commands return null.
        if (commands.getOptionExtraAction() != null)
        {
            optionMenu.add(commands.getOptionExtraAction().getMenuItem());
        }
        optionMenu.complete();
        // The order menu is a ModeMenu tied to the TRADING application mode, unlike the plain tag
        // menus.
        ActionMenu orderMenu = new ModeMenu(HeaderTags.ORDER_MENU, ApplicationMode.TRADING);
        orderMenu.add(commands.getOrderAction().getMenuItem());
        orderMenu.add(commands.getOrderDetailAction().getMenuItem());
        orderMenu.complete();
        ActionMenu extraMenu = null;
        if (StringUtils.isTrue(ClientConfig.getInstance().getProfile().getFeatureFlag()))
        {
            extraMenu = HeaderTags.EXTRA_MENU.createMenu();
            extraMenu.add(commands.getExtraAction().getMenuItem());
            extraMenu.complete();
        }
        ActionMenu viewMenu = HeaderTags.VIEW_MENU.createMenu();
        getConfig().fillMenu(viewMenu);
        menuBar = new AppMenuBar();
        menuBar.add(mainMenu);
        menuBar.add(tradeMenu);
        menuBar.add(optionMenu);
        menuBar.add(orderMenu);
        if (extraMenu != null)
        {
            menuBar.add(extraMenu);
        }
        menuBar.add(viewMenu);
        if (getSession().isAdvancedMode())
        {
            ActionMenu toolsMenu = HeaderTags.TOOLS_MENU.createMenu();
            toolsMenu.add(new DataSourceAction(DataSource.DEFAULT).getMenuItem());
            toolsMenu.add(ShowHotkeyPopup.popupAction.createMenuItem(getTrader().getHotkeyContext()));
            toolsMenu.complete();
            menuBar.add(toolsMenu);
        }
        menuBar.setTransferHandler(trader.getDropHandler());
        ClientHelper.attach(menuBar);
    }

    /**
     * Reapplies the current configuration to every part of the tab. This covers menu bar and
     * toolbar visibility, each view's applyConfiguration, a relayout of the main panel, resets in
     * the bottom panel, and the trading logic. Finally it records the configured mode as the
     * applied mode. Both branches return, and afterwards the applied mode always equals the mode.
     */
    private void onActiveConfigurationDataChanged()
    {
        menuBar.setVisible(getConfig().isMenuBarVisible());
        toolBar.setVisible(getConfig().isToolBarVisible());
        quoteView.applyConfiguration();
        optionTable.applyConfiguration();
        buttonPanel.applyConfiguration();
        // validate and repaint run after the visibility and view changes above, so the new layout
        // is drawn at once.
        mainPanel.validate();
        mainPanel.repaint();
        bottomPanel.getHeaderView().removeOverline();
        bottomPanel.getTradeTable().applyConfiguration();
        bottomPanel.getSummaryView().reset();
        trader.getLogic().applyConfiguration();
        if (getConfig().getAppliedMode() == getConfig().getMode())
        {
            return;
        } else
        {
            getConfig().setAppliedMode(getConfig().getMode());
            return;
        }
    }


    private void initSettings()
    {
        // Counterpart of onClose, which stores the same views' settings.
        AbstractContent.applySettings(settingsViews);
        getConfig().setAppliedMode(getConfig().getMode());
    }


    @Override
    protected void onActivate2(TabWindow window)
    {
        // The superclass handles activation first, then the trader is told.
        super.onActivate2(window);
        trader.onActivate();
    }


    @Override
    public void setPinked(boolean flag)
    {
        trader.setPinked(flag);
    }


    @Override
    public void setFont3(Font font)
    {
        trader.setFont(font);
    }


    @Override
    public JToolBar getToolBar()
    {
        return toolBar;
    }


    @Override
    public JMenuBar getMenuBar()
    {
        return menuBar;
    }


    @Override
    public TabContentPanel getCurrentPanel()
    {
        return mainPanel;
    }


    @Override
    public String getTabName()
    {
        return trader.getName();
    }


    @Override
    public boolean isLoaded()
    {
        return false;
    }


    @Override
    public Record getTabAt(int i)
    {
        return quoteView.getRecord(i);
    }


    @Override
    public boolean canMove()
    {
        return trader.canMove();
    }


    @Override
    public String getTabKey()
    {
        return HeaderTags.TAB_KEY.getText();
    }


    @Override
    public void onReload(Vector vector)
    {
    	bottomPanel.getTradeTable().reload(vector);
    }


    @Override
    public DataSource getDataSource()
    {
        return DataSource.DEFAULT;
    }


    @Override
    public boolean isRefreshable()
    {
        return false;
    }


    @Override
    public boolean isMonitored()
    {
        return false;
    }


    @Override
    public JPopupMenu getPopupMenu()
    {
        // Built lazily on the first request. Later calls return the same menu with the open and
        // refresh actions.
        if (popupMenu == null)
        {
            popupMenu = new ActionPopupMenu();
            popupMenu.add(openAction.getMenuItem());
            popupMenu.add(refreshAction.getMenuItem());
        }
        return popupMenu;
    }


    @Override
    public void onRefresh()
    {
        trader.reload();
    }


    @Override
    public void onClose()
    {
        AbstractContent.storeSettings(settingsViews);
    }


    @Override
    public void onFrameChange(TabWindow window)
    {
        // Tears down in this order: the account listener and account view (only if the account bar
        // was built), the quote view, the transfer handlers and the views. It then unregisters the
        // config observer, cleans up the selection registry, releases keyHandler's registrations,
        // and destroys the trader.
        super.onFrameChange(window);
        if (accountView != null)
        {
            getSession().getAccountManager().removeListener(accountListener);
            accountView.dispose();
        }
        quoteView.destroy();
        menuBar.setTransferHandler(null);
        toolBar.setTransferHandler(null);
        toolBar.dispose();
        optionTable.dispose();
        bottomPanel.dispose();
        getConfig().getChangeNotifier().unregister(configObserver);
        buttonPanel.dispose();
        mainPanel.dispose();
        tabPanel.dispose();
        trader.getSelectionRegistry().removeGroup(GroupSelection.getInstance());
        trader.getSelectionRegistry().destroy();
        trader.getSelectionRegistry().removeListener(buttonPanel);
        keyHandler.destroy();
        trader.destroy();
        StringUtils.release(this);
    }


    /**
     * True when the record is in the quote row model or in the bottom trade table, and false
     * otherwise.
     */
    @Override
    public boolean hasPermission(Record record)
    {
        boolean flag = quoteView.getRowModel().contains(record);
        if (!flag)
        {
            flag = bottomPanel.getTradeTable().contains(record);
            if (!flag)
                return false;
        }
        return true;
    }


    @Override
    public void setActiveState(boolean flag)
    {
        // A new ActiveFlag is installed on the trade table before its value is set. The quote row
        // model then subscribes or unsubscribes, and the activity factory and global
        // ActivationMonitor are told the new state.
        ActiveFlag activeFlag = new ActiveFlag();
        bottomPanel.getTradeTable().setActiveFlag(activeFlag);
        activeFlag.set(flag? ActiveFlag.ACTIVE: ActiveFlag.INACTIVE);
        bottomPanel.getTradeTable().setActive(flag);
        if (flag)
        {
            quoteView.getRowModel().subscribe();
        } else
        {
            quoteView.getRowModel().unsubscribe();
        }
        trader.getActivityFactory().setActive(flag);
        ActivationMonitor.getInstance().setActive(this, flag);
    }


    @Override
    public boolean hasOpenOrders()
    {
        return getSession().getOrderManager().hasOpenOrders(trader.getGroup());
    }


    public SelectionProvider getSelectionProvider()
    {
        // Returns NONE when trader is null, and the trader's selection registry otherwise.
        if (trader == null)
            return SelectionProvider.NONE;
        else
            return trader.getSelectionRegistry();
    }


    /**
     * Does nothing when the record is already in the trader's quote window. If the quote table
     * shows fewer rows than its visible row count, it grows the quote view by one row height. The
     * option table is always told to select the record. The quote table row is selected and passed
     * to the row link only when the record has a row (index 0 or more).
     */
    public void selectQuote(Record record)
    {
        QuoteRowModel rowModel = trader.getQuoteWindow().getQuoteView().getRowModel();
        if (rowModel.contains(record))
            return;
        rowModel = getQuoteView().getRowModel();
        QuoteTable table = getQuoteView().getTable();
        if (rowModel.getRowCount() < table.getVisibleRowCount())
        {
            resizeBottomPane(quoteView, table.getRowHeight());
        }
        TableRow row = rowModel.getRow(record);
        int i = rowModel.indexOf(row);
        getOptionTable().select(record);
        if (i < 0)
            return;
        getQuoteView().getTable().addRowSelectionInterval(i, i);
        trader.getClientConfig().getLinkManager().getRowLink().select(row);
    }

    /**
     * Moves the shortfall of the activity container's parent into the resizable pane. For example,
     * a preferred height of 120 and an actual height of 93 give 27, which is added to the pane and
     * taken from the bottom panel. A zero or negative difference changes nothing.
     */
    public void adjustBottomHeight()
    {
        JComponent parent = (JComponent) trader.getActivityFactory().getContainer().getContent().getComponent().getParent();
        int height = parent.getPreferredSize().height - parent.getSize().height;
        if (height > 0)
        {
            resizeBottomPane(resizablePane, height);
        }
    }

    /**
     * Adds height to the pane's preferred height and subtracts the same amount from the bottom
     * panel's, so their combined preferred height is unchanged. For example, a pane of 93 with
     * height 20 becomes 113, and a bottom panel of 200 becomes 180.
     */
    private void resizeBottomPane(ResizablePane pane, int height)
    {
        Dimension pref = pane.getPreferredSize();
        pref.height += height;
        pane.setPreferredSize(pref);
        Dimension bpref = bottomPanel.getComponent().getPreferredSize();
        bpref.height -= height;
        bottomPanel.getComponent().setPreferredSize(bpref);
        ComponentUtils.relayout((Component) pane);
    }


    // Mirrors the selected row between the quote table and the option table.
    private void syncSelection(ListSelectionEvent event, boolean flag)
    {
        if (adjusting)
            return;
        // Only the final (not adjusting) selection is mirrored.
        if (event.getValueIsAdjusting())
            return;
        // The guard is set before the other table's selection changes, so the listener event this
        // fires is dropped at the first check.
        adjusting = true;
        if (optionTable.isVisible())
        {
            // When the flag is true, the change came from the quote table and its selected row
            // index is copied to the option table. When it is false, the copy goes the other way.
            // Rows are matched by index only.
            if (flag)
            {
                optionTable.getTable().getSelectionModel().setSelectionInterval(quoteView.getTable().getSelectedRow(),
                        quoteView.getTable().getSelectedRow());
            } else
            {
                quoteView.getTable().getSelectionModel().setSelectionInterval(optionTable.getTable().getSelectedRow(), optionTable.getTable()
                        .getSelectedRow());
            }
        }
        adjusting = false;
    }


    /**
     * Does nothing without an account bar or when the box already shows the requested state.
     * setSelected does not fire the box's action listeners, so the refresh task is run here
     * explicitly.
     */
    public void setActive(boolean flag)
    {
        if (activeBox == null)
            return;
        if (activeBox.isSelected() == flag)
            return;
        activeBox.setSelected(flag);
        refreshTask.run();
    }


    @Override
    protected Record getDefaultTab()
    {
        // Uses the first quote row's record when the quote view has rows, and falls back to the
        // superclass otherwise.
        if (quoteView.getRowModel().getRowCount() > 0)
            return quoteView.getRowModel().getRowAt(0).getRecord();
        return super.getDefaultTab();
    }


    public boolean canAccept(Order order)
    {
        // Inactive orders are refused. Other orders are accepted only when the record model
        // contains their contract.
        if (order.isInactive())
            return false;
        return trader.getRecordModel().contains(order.getContract());
    }

    /**
     * Package-level hooks that give other classes in this package access to private fields and
     * steps of a tab.
     */
    static OptionTrader traderOf(OptionTradingTab tab)
    {
        return tab.trader;
    }

    static Runnable refreshTaskOf(OptionTradingTab tab)
    {
        return tab.refreshTask;
    }

    static void configurationChanged(OptionTradingTab tab)
    {
        tab.onActiveConfigurationDataChanged();
    }

    static void selectionChanged(OptionTradingTab tab, ListSelectionEvent event, boolean flag)
    {
        tab.syncSelection(event, flag);
    }

    static JCheckBox activeBoxOf(OptionTradingTab tab)
    {
        return tab.activeBox;
    }

    static void fireEcChanged(OptionTradingTab tab)
    {
        tab.onEcChanged();
    }

    static void rowsChanged(OptionTradingTab tab, Record[] records)
    {
        tab.updateRows(records);
    }

    static MainPanel mainPanelOf(OptionTradingTab tab)
    {
        return tab.mainPanel;
    }

    static BottomPanel bottomPanelOf(OptionTradingTab tab)
    {
        return tab.bottomPanel;
    }

    static QuoteView quoteViewOf(OptionTradingTab tab)
    {
        return tab.quoteView;
    }
}
