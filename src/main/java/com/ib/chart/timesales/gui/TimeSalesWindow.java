/*
 * A Swing window that lists time-and-sales rows for one contract, with a quote panel and toolbar
 * on top, an optional chart control panel above the table, and market data buttons over the table.
 * Contract changes go through changeContract, which moves the market data subscription, updates
 * the quote view and column setups, looks up trading hours and moves the range held in chartState
 * (a TimeSalesRange). reinitialize rebuilds chartSettings and graphSettings from that range,
 * replaces the feeds and clears the table; dispose undoes everything that registerListeners and
 * the constructor set up. Many branches read the static sentinel flag: when it is false, the usual
 * guards apply, and when it is true, most of those checks are skipped. Work that arrives through
 * callbacks is wrapped in small task objects and handed to StringUtils.runLater or
 * SwingUtilities.invokeLater instead of being done inline.
 */
package com.ib.chart.timesales.gui;

import com.ib.chart.charting.rendering.ChartRenderer;
import com.ib.chart.timesales.ContinuousTickFeed;
import com.ib.chart.timesales.StandardTickFeed;
import com.ib.chart.timesales.TickFeed;
import com.ib.chart.timesales.TimeSalesFeed;
import com.ib.chart.timesales.TimeSalesModel;
import com.ib.chart.timesales.columns.ColumnManager;
import com.ib.chart.timesales.columns.ColumnSetup;
import com.ib.chart.timesales.columns.DateTimeColumn;
import com.ib.chart.timesales.hotkey.TimeSalesHotkeys;

import feature.configure.ConfigureException;
import feature.configure.plugins.generic.GenericConfigPlugin;
import feature.group.GroupManager;
import feature.group.GroupMember;
import feature.group.GroupSelection;
import feature.group.LinkedWindow;
import feature.lh.TradingHours;
import feature.mdbuttons.MarketDataButtonListener;
import feature.mdbuttons.MarketDataButtons;
import feature.mdbuttons.MarketDataSubscriptions;
import feature.ui.popup.InfoPopup;

import torlerel.TickSettings;

import solleza.DataProvider;
import solleza.settings.ColorSet;
import solleza.settings.ColorSets;
import solleza.settings.GraphType;
import solleza.settings.MarketSettings;
import solleza.settings.TimePeriod;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Observer;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionListener;

import jclient.ClientConfig;
import jclient.ContractMenus;
import jclient.ContractTarget;
import jclient.Product;
import jclient.RecObservable;
import jclient.Record;
import jclient.RecordHolder;
import jclient.RequestProcessor;
import jclient.TopView;
import jclient.record.AccessChecker;
import jclient.record.IAccessLevelListener;
import jclient.record.RecordListener;
import jclient.selectmenu.ContractMenuFlavour;

import jfix.ConidExchangePair;
import jfix.FieldSet;

import cybezo.settings.TimeSalesColors;
import cybezo.settings.TimeSalesConfig;
import cybezo.settings.TimeSalesField;

import pelbetec.HotkeyAware;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionItem;
import pelbetec.selection.SelectionPanel;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;
import pelbetec.selection.SelectionState;
import pelbetec.selection.SelectionTracker;

import ji18n.Language;

import jmarketrules.MarketRules;

import jsecdef.ResultCallback;
import jsecdef.TopicList;

import belvalio.AbstractContent;
import belvalio.ComboDataKey;
import belvalio.IContentProvider;
import belvalio.TimeSalesContent;
import belvalio.UpgradeHistory;
import belvalio.WindowConfiguration;
import belvalio.chart.ChartSettingsFactory;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jtable.basic.ColumnList;
import jtable.basic.ColumnSizer;
import jtable.basic.IColumn;
import jtable.basic.PlainTable;

import veldaren.SettingsSplitPane;

import jutils.ExtendedCalendar;
import jutils.StringUtils;

import trader.action.ActionException;
import trader.action.ActionHandler;
import trader.action.ActionProvider;
import trader.action.CloseAction;
import trader.common.Icons;
import trader.common.TitledBorders;
import trader.common.WindowSlot;
import trader.common.data.table.TableOwner;
import trader.common.factory.WindowContent;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.HeaderTags;
import trader.common.tag.Tag;
import trader.configuration.NewsConfig;

import twslaunch.jutils.Guard;
import twslaunch.jutils.TimeZoneLookup;

/**
 * The window passes itself as owner, listener or handler to the quote panel, hotkeys, config
 * manager, group manager and market data subscriptions, which is why it implements so many
 * interfaces.
 */
public class TimeSalesWindow extends LinkedWindow implements SelectionSource, SelectionProvider, NewsConfig, IContentProvider, WindowContent, ResultCallback, TableOwner, HotkeyAware, ActionProvider, ActionHandler, GroupMember, MarketDataButtonListener {

    public static final String TITLE = "Chart Time Sales Window";

    /**
     * Returned by getDefaultSize; the window opens at 800 by 500 pixels when no stored size
     * exists.
     */
    private static final Dimension defaultSize = new Dimension(800, 500);

    private static final String timeSalesPrefix = "TimeSales";

    /**
     * Static, so it is shared by all windows: with sentinel false, the help popup appears only
     * once per process, however many windows open.
     */
    private static boolean helpShown = false;

    private static final int splitHeight = 200;

    private static final int oneMinuteMillis = 60 * 1000;

    /**
     * Each constructor takes the current value as its id and then increments it, so windows get
     * ids 0, 1, 2 in construction order and getWindowId yields "TimeSales0", "TimeSales1" and so
     * on.
     */
    private static int instanceCount = 0;

    private final int instanceId;

    /**
     * Incremented only by resetData, so it counts how many times the table was cleared and
     * reloaded.
     */
    private int refreshCount = 0;

    private final TimeSalesConfig config;

    private final ClientConfig session;

    private final DataProvider provider;

    /**
     * Starts as Record.EMPTY and is compared against it by identity in several places; dispose
     * sets it to null.
     */
    private Record contract;

    private final ColumnManager columns;

    private final TimeSalesHotkeys hotkeys;

    private final TimeSalesModel tableModel;

    private final JScrollPane scrollPane;

    private final PlainTable table;

    private final QuotePanelHolder quoteViewPlaceholder = null;

    private final trader.common.quote.QuotePanel quoteView;

    private ChartRenderer chartRenderer;

    private final ChartController controller;

    private final TableDecorator toolbar;

    /**
     * Exists only while a non-empty contract is loaded; releaseFeeds closes it and nulls it.
     */
    private TimeSalesFeed timeSalesFeed;

    /**
     * Created only in live mode by createDataFeed; releaseFeeds and reloadAll detach it and null
     * it before a new one is made.
     */
    private TickFeed dataFeed;

    /**
     * Both formats build the title; setTimeZone moves them to the window's zone so the title times
     * match the table.
     */
    private final DateFormat timeFormat = new SimpleDateFormat("HH:mm");

    private final DateFormat dateFormat = new SimpleDateFormat("MM/dd");

    private final TimeSalesMenuBar menuBar;

    private WindowAdapter windowListener;

    private SelectionTracker hotkeySelection;

    /**
     * Remembered so that a repeated group selection of the same contract object does not reload
     * the window.
     */
    private GroupSelection lastSelection;

    private final ChartControlPanel controlPanel;

    private final JPanel tablePanel;

    private final JPanel centerPanel;

    private SettingsSplitPane splitPane;

    private TwsChartSettings chartSettings;

    private TwsGraphSettings graphSettings;

    /**
     * Start of the live range, captured when the live tick feed is created; the title and
     * isBeforeVisible use it instead of the range start while live.
     */
    private long anchorTime;

    /**
     * Holds start, end, period, selected time and live state; most range-dependent code reads it
     * through getStartTime and getEndTime.
     */
    private final TimeSalesRange chartState;

    private final MarketDataButtons mdButtons;

    private final JPanel mdButtonsPanel;

    private final RecordListener recordListener;

    private final NewsConfig configListener;

    private final MouseAdapter headerMouseListener;

    private final MouseAdapter tableMouseListener;

    private final PropertyChangeListener rowHeightListener;

    private final ListSelectionListener selectionListener;

    private boolean closed;

    /**
     * Holds the menu bar's toolbar; it sits above the quote view, supplies the row filter for
     * reloadColumns, and saves its state with the window content.
     */
    private final TimeSalesToolBar zoneLoadPending_unused;

    /**
     * Set when trading hours were not yet loaded at the time applyTimeZone ran, so
     * setTimeZoneProfile applies the zone once the profile arrives, and then clears the flag.
     */
    private boolean zoneLoadPending;

    private final Observer configObserver;

    /**
     * Public and static, so it affects every window at once; methods below read it to bypass their
     * usual null, closed and visibility checks.
     */
    public static boolean sentinel;

    private TwsChartSettings createChartSettings(Record contract, boolean live) {
        // Alternate field sets always use ColorSets.ALTERNATE for the graph colors, and the
        // configured chart colors are used otherwise.
        ColorSet colors = config.getChartConfig().getColorSet();
        ColorSet bsColors = contract.getFieldSet().isAlternate() ? ColorSets.ALTERNATE : colors;
        // Live mode always plots five-minute bars; otherwise the range period is mapped, so a
        // period of 120000 ms gives TWO_MINUTES.
        TimePeriod per = live ? MarketSettings.FIVE_MINUTES : periodFor(chartState.getPeriod());
        boolean showExtended = config.isExtendedHours();

        TwsChartSettings cs = ChartSettingsFactory.create(contract, config.getChartConfig());
        cs.setPeriod(per);
        // A null start leaves the live chart open at its beginning, while the end always comes
        // from the range state.
        cs.setStart(live ? null : new ExtendedCalendar(getStartTime()));
        cs.setEnd(new ExtendedCalendar(getEndTime()));
        cs.setExtendedHours(sentinel ? showExtended : !showExtended);

        TwsGraphSettings gs = cs.getGraphSettings();
        gs.setGraphType(GraphType.TIME_SALES);
        gs.setColors(bsColors);
        gs.setOverlay(false);

        return cs;
    }

    /**
     * The listener added in registerListeners and removed in unregisterListeners lives on this
     * object, so both must fetch it the same way.
     */
    private TickSettings getTickData() {
        return session.getTickManager().getTickSettings();
    }

    public HotkeyMgr getHotkeyMgr() {
        return config.getHotkeyMgr();
    }

    public Record getContract() {
        return contract;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Construction order matters: the handler objects must exist before registerListeners attaches
     * them, the table model and column manager before the table, and the table before
     * applyTableStyle and reloadColumns.
     */
    public TimeSalesWindow(DataProvider provider, String signature, ChartRenderer renderer, TimeSalesConfig config, WindowSlot scroll) {
        super(ClientConfig.getInstance(), TITLE, signature, Icons.TIME_SALES);

        this.recordListener = new TimeSalesRecordListener(this);
        this.configListener = new ConfigChangeHandler(this);
        this.headerMouseListener = new HeaderMouseHandler(this);
        this.tableMouseListener = new TableMouseHandler(this);
        this.rowHeightListener = new RowHeightHandler(this);
        this.selectionListener = new SelectionHandler(this);
        this.configObserver = new ConfigObserver(this);
        this.contract = Record.EMPTY;
        this.centerPanel = new JPanel(new BorderLayout());
        this.session = ClientConfig.getInstance();
        this.provider = provider;
        this.chartRenderer = renderer;
        this.config = config;
        // The id is taken before the shared counter is incremented.
        this.instanceId = instanceCount++;
        scroll.register(this);
        this.hotkeys = new TimeSalesHotkeys(this.session, this);
        // The quote panel gets the window as its owner and callback target, plus the shared hotkey
        // handler created just above.
        this.quoteView = new trader.common.quote.QuotePanel(this.session, this, config, this, this.hotkeys);

        this.quoteView.getTable().setFont(this.session.getTableFont());
        this.menuBar = new TimeSalesMenuBar(this);
        // The toolbar is taken from the menu bar, so the menu bar must be built first.
        this.zoneLoadPending_unused = this.menuBar.getToolBar();
        this.controlPanel = new ChartControlPanel(this, config);
        this.controller = new ChartController(this.controlPanel, config.getChartConfig(), this);

        JPanel top = new JPanel(new BorderLayout());
        top.add(this.zoneLoadPending_unused, "North");
        top.add(this.quoteView, "Center");

        this.columns = new ColumnManager(config.getColumnConfig());
        this.tableModel = new TimeSalesTableModel(this, this.columns.getColumns(), null);

        this.table = new PlainTable(this.tableModel, this.columns.getColumns().getColumnModel());
        applyTableStyle();
        reloadColumns();

        this.tablePanel = new JPanel(new BorderLayout());
        // The action is created from the config and shown as a button in the table panel's titled
        // border.
        CloseAction closeAction = config.createAction(HeaderTags.ACTION.getKey());
        closeAction.setToolTip(HeaderTags.ACTION_TOOLTIP.getText());
        closeAction.setIcon(Icons.ACTION.getIcon());
        this.mdButtons = new MarketDataButtons(false, false);
        this.mdButtonsPanel = this.mdButtons.getPanel();
        this.mdButtonsPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 4, 0));
        this.tablePanel.add(this.mdButtonsPanel, "North");
        // The border gets a blank title and carries only the single action built above.
        this.tablePanel.setBorder(TitledBorders.create(" ", new CloseAction[]{closeAction}, true, true).getBorder(true));
        this.scrollPane = new JScrollPane(this.table);
        this.tablePanel.add(this.scrollPane, "Center");
        this.tablePanel.add(new JLabel(Language.get("Data_feed_label")), "South");

        JPanel body = new JPanel(new BorderLayout());
        body.add(top, "North");
        body.add(this.centerPanel, "Center");
        getContentPane().add(body, "Center");

        this.toolbar = new TableDecorator(this.table, config);
        getRootPane().setJMenuBar(this.menuBar);

        initWindow();
        updateScrollIncrements();
        registerListeners();
        // The range state is created only after listeners and the window are set up; code that
        // runs before this line cannot use chartState.
        this.chartState = new TimeSalesRange(this);

        // Restores the stored sort direction: a stored descending order triggers one onReverse,
        // which flips both the rows and the time column's indicator.
        boolean isBid = ((TimeSalesContent) getSettingsContent()).isAscending();
        if (!sentinel) {
            if (isBid == false) {
                onReverse();
            }

            // The first layout passes load false, so TableAware is not asked to load anything.
            layoutPanels(false);
        }

        if (sentinel) {
            // Every window built while sentinel is set flips Guard.sentinel once more.
            Guard.sentinel = !Guard.sentinel;
        }

    }

    void rebuildLayout(boolean order) {
        // Always lays out without the load request that refreshAll passes.
        applyLayout(order, false);
    }

    /**
     * The center panel is emptied first so that re-adding the control and table panels never
     * leaves stale copies behind.
     */
    void applyLayout(boolean bookVisible, boolean load) {
        if (!sentinel) {
            centerPanel.removeAll();

            if (bookVisible) {
                // In the book layout, the control panel sits above the table in a split pane with
                // a 200-pixel initial divider, and stored divider settings are applied right away.
                splitPane = new SettingsSplitPane(this, 0, controlPanel, tablePanel, 200);
                splitPane.applySettings();
                centerPanel.add(splitPane, "Center");
                // TableAware runs after this layout pass, with the load flag passed through; this
                // branch returns before controller.updateLayout is called.
                SwingUtilities.invokeLater(new TableAware(this, load));
                centerPanel.revalidate();
                return;
            }

            if (splitPane != null) {
                // The divider position is saved before the split pane is dropped, so turning the
                // chart back on restores it.
                splitPane.scrapeSettings();
                splitPane.removeAll();
                splitPane = null;
            }

            centerPanel.add(controlPanel, "North");
            centerPanel.add(tablePanel, "Center");
        }

        controller.updateLayout();

        centerPanel.revalidate();
    }

    /**
     * One wheel or arrow step scrolls one row, and a page step scrolls five rows; for example, a
     * 16-pixel row gives increments of 16 and 80.
     */
    void updateScrollIncrements() {
        int rowHeight = table.getRowHeight();
        int page = rowHeight * 5;

        scrollPane.getVerticalScrollBar().setUnitIncrement(rowHeight);
        scrollPane.getVerticalScrollBar().setBlockIncrement(page);
    }

    // Moves the divider up when the table section would be squeezed below its minimum height.
    private void adjustDivider() {
        // With no split pane, there is no divider to move.
        if ((!sentinel) && (splitPane == null)) {
            return;
        }

        Dimension section = tablePanel.getMinimumSize();
        // Nothing changes while divider position plus divider width plus the table's minimum
        // height still fits inside the split pane.
        if ((!sentinel) && (splitPane.getDividerLocation() + splitPane.getDividerSize() + section.height < splitPane.getHeight())) {
            return;
        }

        Dimension minTop = controlPanel.getMinimumSize();
        // Example: a 600-pixel pane, a 150-pixel minimum table and a 5-pixel divider leave 445
        // pixels.
        int available = splitPane.getHeight() - section.height - splitPane.getDividerSize();

        int top;
        if (sentinel) {
            top = available / minTop.height;
        } else {
            // With the 445 pixels from the example and a 100-pixel minimum control panel, the
            // divider goes to 445; if the space is not larger than that minimum, it goes to half
            // the pane height.
            top = available > minTop.height ? available : splitPane.getHeight() / 2;
        }

        splitPane.setDividerLocation(top);

        splitPane.revalidate();
    }

    /**
     * Hotkeys act on the quote table in the time-and-sales context, and the window joins the
     * GroupManager singleton; unregisterHotkeys undoes both steps.
     */
    private void registerHotkeys() {
        hotkeySelection = new SelectionTracker(this.hotkeys, Context.TIME_AND_SALES);
        hotkeySelection.track(this.quoteView.getTable());
        hotkeySelection.setGroupManager(GroupManager.getInstance());
        GroupManager.getInstance().add(this);
    }

    private void unregisterHotkeys() {
        hotkeySelection.dispose();
        GroupManager.getInstance().remove(this);
    }

    @Override
    protected void storeSettings() {
        // Besides the base settings, the control panel state and, when a split pane exists, its
        // divider settings are saved.
        super.storeSettings();

        this.controlPanel.saveState();
        if ((sentinel) || (splitPane != null)) {
            splitPane.scrapeSettings();
        }
    }

    public RecordListener getRecordListener() {
        return recordListener;
    }

    @Override
    public Tag getTag() {
        return HeaderTags.TIME_AND_SALES;
    }

    @Override
    public final Dimension getDefaultSize() {
        return defaultSize;
    }

    @Override
    public AbstractContent getSettingsContent() {
        return getWindowConfiguration().getContent(TimeSalesContent.class);
    }

    public void refresh() {
        // Same as refreshAll.
        refreshAll();
    }

    public String getWindowId() {
        return "TimeSales" + instanceId;
    }

    public int getRefreshCount() {
        return refreshCount;
    }

    public void onClose() {
        // setActive(false) stores settings and marks the content closed; setLocked then disposes
        // the window unless it is already closed.
        setActive(false);
        setLocked(false);
    }

    /**
     * Every registration here has a matching removal in unregisterListeners, so the two lists must
     * be changed together.
     */
    private void registerListeners() {
        table.getTableHeader().addMouseListener(headerMouseListener);
        table.addMouseListener(tableMouseListener);
        table.getSelectionModel().addListSelectionListener(selectionListener);
        table.addPropertyChangeListener("rowHeight", rowHeightListener);

        // The window listener is kept in a field so that unregisterListeners can remove the same
        // instance.
        windowListener = new WindowHandler(this);

        addWindowListener(windowListener);
        session.addConfigListener(config.getId(), this);
        config.getNotifier().addObserver(configObserver);

        registerHotkeys();
        getTickData().addListener(configListener);
    }

    private void unregisterListeners() {
        table.getTableHeader().removeMouseListener(headerMouseListener);
        table.removeMouseListener(tableMouseListener);
        table.getSelectionModel().removeListSelectionListener(selectionListener);
        table.removePropertyChangeListener("rowHeight", rowHeightListener);

        removeWindowListener(windowListener);
        session.removeConfigListener(config.getId(), this);
        config.getNotifier().removeObserver(configObserver);
        unregisterHotkeys();

        // Only a real contract has a subscription to drop.
        if ((!sentinel) && (!Record.isNull(contract))) {
            MarketDataSubscriptions.unsubscribe(contract, this);
        }
        getTickData().removeListener(configListener);
    }

    public void refreshAll() {
        // Chart settings are rebuilt before anything else, so later steps and the feeds see the
        // current config.
        rebuildChartSettings();

        boolean canPlot = isVisible();
        if (!sentinel) {
            // With sentinel false, a hidden window stops here after rebuilding settings; the quote
            // view, layout and table are updated the next time it is shown and refreshed.
            if (!canPlot) {
                return;
            }
            quoteView.reload();
            layoutPanels(true);

            // The trades flag is taken from the config; the bid and ask flags below are read from
            // the config every time.
            canPlot = config.isSet(TimeSalesField.SHOW_TRADES);
        }

        this.tableModel.setShowTrades(canPlot);
        this.tableModel.setShowBids(this.config.isSet(TimeSalesField.SHOW_BIDS));
        this.tableModel.setShowAsks(this.config.isSet(TimeSalesField.SHOW_ASKS));

        reloadColumns();
        applyTableStyle();
        this.zoneLoadPending_unused.refresh();
        this.menuBar.update();
        this.chartState.refresh();

        // Runs after the current event, once the column and layout changes above have been
        // applied.
        SwingUtilities.invokeLater(new PostRefreshTask(this));

        if (!isVisible()) {
            SwingUtilities.invokeLater(new HiddenWindowTask(this));
        }
    }

    private void showHelpPopup() {
        // With sentinel false, the method returns once the static flag is set, so only the first
        // call shows the popup.
        boolean shown = helpShown;
        if (!sentinel) {
            if (shown) {
                return;
            }
            shown = true;
        }
        helpShown = shown;

        JTextPane help = new JTextPane();
        help.setEditable(false);
        // The help text is HTML taken from HeaderTags.HELP, shown in a read-only pane inside the
        // popup.
        help.setContentType("text/html");
        help.setText(HeaderTags.HELP.getText());

        InfoPopup info = new InfoPopup(this, table.getParent(), help, new Point(0, 5), true, 3, 5, false);
        info.show(500, 3500);
    }

    public boolean accepts(ContractTarget dest) {
        // Any contract target is accepted.
        return true;
    }

    public void showContractMenu(String area, ContractTarget dest) {
        ContractMenus.show(area, this, this.quoteView.getTable(), ContractMenuFlavour.TIME_AND_SALES);
    }

    public void setContract(Record contract, ContractTarget dest) {
        // Passing a null zone makes applyTimeZone derive the zone from the new contract's trading
        // hours.
        changeContract(contract);
        applyTimeZone((TimeZone) null);
    }

    public Window getWindow() {
        return this;
    }

    public void handleUpdate(Product product, TopicList topics, RequestProcessor requestProcessor) {
        // The update is wrapped in a TopicUpdateTask and handed to StringUtils.runLater instead of
        // being applied on the calling thread.
        TopicUpdateTask job = new TopicUpdateTask(this, topics);
        StringUtils.runLater(job);
    }

    public HotkeyHandler getHotkeyContext() {
        return hotkeys;
    }

    public void setActive(boolean active) {
        // Settings are stored first; a deactivation then writes the closed state and clears the
        // saved content.
        if (!sentinel) {
            storeSettings();
            if (!active) {
                applyContentSettings(false);
                return;
            }
        }

        // On activation, the content is marked open only when no chart renderer is attached; with
        // a renderer, it is marked closed and cleared.
        boolean createAccessLevelListener = this.chartRenderer == null;
        applyContentSettings(createAccessLevelListener);
    }

    public void init() throws ActionException {
    }

    public ActionHandler getActionHandler() {
        return this;
    }

    /**
     * The argument is not read. With sentinel false, the first call deactivates and disposes the
     * window; later calls see closed and return, so dispose runs once.
     */
    public void setLocked(boolean locked) {
        if (!sentinel) {
            if (closed) {
                return;
            }
            setActive(false);
            dispose();
        }

        closed = true;
    }

    @Override
    public void dispose() {
        // Listeners are removed and feeds released before the components they feed are destroyed.
        unregisterListeners();
        releaseFeeds();

        quoteView.destroy();
        table.destroy();
        toolbar.dispose();
        controller.dispose();
        chartState.dispose();
        mdButtons.dispose();
        if (!sentinel) {
            if (chartRenderer != null) {
                chartRenderer.release();
            }
            // The fields are nulled only after the base window is disposed.
            super.dispose();

            contract = null;
            windowListener = null;
            hotkeySelection = null;
            chartSettings = null;
        }
        graphSettings = null;
    }

    private void releaseFeeds() {
        // Each feed is nulled after it is closed or detached, so a later releaseFeeds skips it and
        // the create methods start fresh.
        if ((!sentinel) && (timeSalesFeed != null)) {
            timeSalesFeed.close();
            timeSalesFeed = null;
        }
        if ((sentinel) || (dataFeed != null)) {
            dataFeed.detach();
            dataFeed = null;
        }
    }

    public void release() {
    }

    public void setVisible2(boolean visible) {
        // Forwards the flag to the quote table's goPink.
        quoteView.getTable().goPink(visible);
    }

    public void setFont2(Font font) {
        quoteView.getTable().setFont(font);
    }

    public SelectionProvider getSelectionProvider() {
        return this;
    }

    public void onSelectionAdded(SelectionPanel selPanel) {
    }

    public void onSelectionRemoved(SelectionPanel selPanel) {
    }

    public Context getSelectionContext() {
        return Context.TIME_AND_SALES;
    }

    public SelectionState getSelectionState() {
        // No selection state is provided.
        return null;
    }

    public SelectionItem[] getHotkeyTargets() {
        return createHotkeyTargets();
    }

    public SelectionItem[] createHotkeyTargets() {
        // The single target is built from whatever contract is current when called, including
        // Record.EMPTY.
        return new SelectionItem[]{new pelbetec.selection.SelectionEntry(getContract(), this, this)};
    }

    public Selection createHotkeySelection() {
        // The target list is built twice, giving two separate arrays with one entry each.
        return new Selection(createHotkeyTargets(), this.getSelectionContext(), this.getHotkeyTargets());
    }

    /**
     * The argument becomes the content's open flag. When open and sentinel is false, contract,
     * combo data, sort order, toolbar and range state are saved and the content is kept; when
     * closed, the content is cleared.
     */
    private void applyContentSettings(boolean createAccessLevelListener) {
        boolean flag = sentinel;
        WindowConfiguration config = getWindowConfiguration();

        config.setOpen(createAccessLevelListener);
        TimeSalesContent content = (TimeSalesContent) config.getContent(TimeSalesContent.class);
        if (createAccessLevelListener) {
            Record contract = getContract();

            if (!flag) {
                content.setContract(new ConidExchangePair(contract));
            }
            // Combos store a key built from their legs plus the leg description; other contracts
            // store a null combo key.
            if ((!flag) && (contract.isCombo())) {
                content.setComboKey(contract.getComboData().getKeyBuilder().build(contract.getComboData().getLegs()));

                content.setLegDescription(contract.getLegDescription());
            } else {
                content.setComboKey((ComboDataKey) null);
            }

            DateTimeColumn timeCol = getTimeColumn();
            // No time column counts as ascending; otherwise its current order is stored, so a
            // descending time column saves false, which the constructor later undoes with
            // onReverse.
            boolean sort = ((!flag) && (timeCol == null)) || (timeCol.isAscending());
            content.setAscending(sort);

            zoneLoadPending_unused.saveState();
            chartState.save();
            if (!flag) {
                return;
            }
        }
        content.clear();
    }

    public void showAtRange(Record contract, long start, long end, TimeZone tz, boolean limitPlot) {
        // The range is set before showContract, so changeContract's chartState.update sees the new
        // start, end and limit.
        chartState.setStart(start);
        chartState.setEnd(end);
        chartState.setLimited(limitPlot);
        showContract(contract, tz);
    }

    public void showContract(Record contract, TimeZone tz) {
        // A null contract is replaced by Record.EMPTY, because later checks compare against EMPTY
        // by identity.
        if ((!sentinel) && (Record.isNull(contract))) {

            contract = Record.EMPTY;
        }

        changeContract(contract);

        applyTimeZone(tz);

        setVisible(true);
    }

    // Chooses the chart period matching a bar length in milliseconds.
    private static TimePeriod periodFor(long barType) {
        // Example: 180000 ms gives THREE_MINUTES; a value not in the list, such as 900000, falls
        // back to FIVE_MINUTES.
        TimePeriod per;
        if (sentinel) {
            per = barType == 300000L ? MarketSettings.ONE_MINUTE : MarketSettings.FIVE_MINUTES;
        } else if (barType == 300000L) {
            per = MarketSettings.FIVE_MINUTES;
        } else if (barType == 180000L) {
            per = MarketSettings.THREE_MINUTES;
        } else if (barType == 120000L) {
            per = MarketSettings.TWO_MINUTES;
        } else if (barType == 60000L) {
            per = MarketSettings.ONE_MINUTE;
        } else {
            per = MarketSettings.FIVE_MINUTES;
        }

        return per;
    }

    /**
     * An explicit zone is used as given. With a null zone, an empty contract gets the default
     * zone; otherwise the zone comes from the contract's trading hours.
     */
    private void applyTimeZone(TimeZone tz) {
        boolean flag = sentinel;
        if (tz == null) {
            if ((flag) || (contract == Record.EMPTY)) {
                setTimeZone(TimeZone.getDefault());
                if (!flag) {
                    return;
                }
            }

            // Trading hours come from a cache; a null result means they are not loaded yet.
            TradingHours profile = ClientConfig.getInstance().getTradingHoursService().get(contract);
            if ((!flag) && (profile == null)) {
                // The default zone is used for now, and the flag makes setTimeZoneProfile switch
                // to the exchange zone when the profile arrives.
                zoneLoadPending = true;
                setTimeZone(TimeZone.getDefault());
                return;
            }
            // A profile with no data keeps the default zone.
            if (profile.isEmpty()) {
                setTimeZone(TimeZone.getDefault());
                if (flag) {
                    applyZoneProfile(profile);
                }
            } else {
                applyZoneProfile(profile);
            }
            if (!flag) {
                return;
            }
        }
        setTimeZone(tz);
    }

    private void applyZoneProfile(TradingHours profile) {
        // The zone is looked up from the profile's zone id.
        setTimeZone(TimeZoneLookup.get(profile.getTimeZoneId()));
    }

    private void changeContract(Record contract) {
        boolean flag = sentinel;
        // A renderer built for a different contract object is released, because it cannot show the
        // new one.
        if ((!flag) && (chartRenderer != null) && (contract != chartRenderer.getChartSettings().getContract())) {
            chartRenderer.release();
            chartRenderer = null;
        }

        boolean prevOexp = Record.isNull(this.contract);

        if (!flag) {
            if (!prevOexp) {
                // The old subscription is dropped before the field changes, since unsubscribe
                // needs the old contract.
                MarketDataSubscriptions.unsubscribe(this.contract, this);
            }
            this.contract = contract;

            if (Record.isNull(contract)) {
                // A null contract is stored and the method returns, leaving no subscription, feed
                // setup or range update.
                return;
            }
            this.quoteView.setContract(contract);
            // The exchange rules column setup follows each contract change.
            setExchangeRules(contract, contract.getMarketRules());
        }

        // Alternate field sets mark contracts that get an upgrade notice the first time, while the
        // notice is not yet acknowledged.
        boolean oexp = flag ? prevOexp : contract.getFieldSet().isAlternate();
        boolean showTrades = oexp;

        if (!flag) {
            if (oexp) {
                UpgradeHistory history = ClientConfig.getInstance().getSettings().getUpgradeHistory();
                if (!history.isAcknowledged()) {
                    UpgradeNoticeTask job = new UpgradeNoticeTask(this, history);
                    StringUtils.runLater(job);
                }
            }

            // The contract type is applied later in a ContractTypeTask, after this method returns.
            ContractTypeTask jobx = new ContractTypeTask(this, oexp);
            StringUtils.runLater(jobx);

            showTrades = config.isSet(TimeSalesField.SHOW_TRADES);
        }

        tableModel.setShowTrades(showTrades);
        tableModel.setShowBids(config.isSet(TimeSalesField.SHOW_BIDS));
        tableModel.setShowAsks(config.isSet(TimeSalesField.SHOW_ASKS));

        // Requests trading hours if needed; the answer later sets the range's trading hours and a
        // pending zone.
        loadTimeZoneProfile();

        // In live mode the range jumps to now; otherwise it is recomputed for the new contract.
        if ((!flag) && (this.chartState.isLive())) {
            this.chartState.onNow();
        } else {
            this.chartState.update();
        }

        // Contracts without market data get no subscription.
        if ((!flag) && (!this.contract.isMarketDataEnabled())) {
            return;
        }
        RecordHolder holder = this.contract.getHolder();
        if (!flag) {
            if (holder == null) {
                return;
            }
            holder = this.contract.getHolder();
        }
        // Restricted holders first get the market data buttons updated so the user can request
        // access.
        if (holder.isRestricted()) {
            updateMdButtons();
        }
        MarketDataSubscriptions.subscribe(this.contract, this);
    }

    /**
     * An uncached profile is requested with a TradingHoursListener and handled when it arrives; a
     * cached empty profile is ignored.
     */
    private void loadTimeZoneProfile() {
        ClientConfig session = ClientConfig.getInstance();
        TradingHours profile = session.getTradingHoursService().get(contract);
        if ((!sentinel) && (profile == null)) {
            TradingHoursListener listener = new TradingHoursListener(this);
            session.getTradingHoursService().request(contract, listener);
            return;
        }
        if (profile.isEmpty() == false) {
            setTimeZoneProfile(profile);
        }
    }

    /**
     * Does nothing once closed. Order matters: settings are rebuilt, old feeds released, the
     * model's live flag and columns set, new feeds created against the new settings, the table
     * reset, and then the title updated.
     */
    public void reinitialize() {
        if (!sentinel) {
            if (closed) {
                return;
            }
            rebuildChartSettings();

            releaseFeeds();

            this.tableModel.setLive(this.chartState.isLive());
            reloadColumns();

            createTimeSalesFeed();

            resetData();

            updateTitle();
        }

        // Passing false goes straight to requestChartIfNeeded.
        requestChart(false);
    }

    private void rebuildChartSettings() {
        this.chartSettings = createChartSettings(this.contract, this.chartState.isLive());
        // The graph settings always come from the new chart settings, so the two stay paired, and
        // they carry the current contract.
        this.graphSettings = this.chartSettings.getGraphSettings();
        this.graphSettings.setContract(this.contract);
    }

    private void requestChart(boolean dataClientConnected) {
        // True only asks the range state to handle a chart request; false checks whether a chart
        // must be requested.
        if (dataClientConnected) {
            this.chartState.onChartRequest();
            if (!sentinel) {
                return;
            }
        }
        requestChartIfNeeded();
    }

    public void requestChartIfNeeded() {
        // With sentinel false, a ChartRequestTask is queued only when the config shows the chart,
        // the controller is active and the window is not closed.
        boolean canPlot = config.isChartShown();
        if (!sentinel) {
            if (!canPlot) {
                return;
            }
            canPlot = controller.isActive();
            if (!canPlot) {
                return;
            }
            canPlot = closed;
        }
        if (!canPlot) {
            SwingUtilities.invokeLater(new ChartRequestTask(this));
        }
    }

    public void onPrevBar() {
        chartState.onPrevBar();
    }

    public void onNow() {
        chartState.onNow();
    }

    public void onNextBar() {
        chartState.onNextBar();
    }

    public void handleEvent(Object event) {
        chartState.handle(event);
    }

    private void resetData() {
        // Both feeds are reset, the refresh count goes up, the status is cleared and the table
        // emptied before new settings are pushed to the feeds.
        if (!sentinel) {
            if (timeSalesFeed != null) {
                this.timeSalesFeed.reset();
            }
            if (dataFeed != null) {
                this.dataFeed.reset();
            }

            incrementRefresh();

            showStatus((String) null, (Color) null);

            this.tableModel.clear();
            this.tableModel.fireTableDataChanged();
            updateChartSettings();
        }
        // The renderer's range follows the reset data.
        updateRange();
    }

    public void updateTitle() {
        // With sentinel false, a closed window keeps its last title.
        if ((sentinel) || (!closed)) {
            String contractTitle;
            String endText;

            if ((!sentinel) && (this.contract == Record.EMPTY)) {
                // An empty contract gives a title made only of the HeaderTags.TITLE text.
                contractTitle = "";
                endText = "";
            } else {
                long startTime;
                String start;

                if ((!sentinel) && (this.chartState.isLive())) {
                    // While live, the bracket runs from the anchor time to the NOW text and no
                    // date prefix is shown.
                    startTime = this.anchorTime;
                    start = this.timeFormat.format(Long.valueOf(startTime));
                    endText = HeaderTags.NOW.getText();
                    contractTitle = "";
                } else {
                    startTime = getStartTime();
                    start = this.timeFormat.format(Long.valueOf(startTime));
                    endText = this.timeFormat.format(Long.valueOf(getEndTime()));
                    // A historical range reads, for example, "[09:30...10:00]", with the start
                    // date in MM/dd form and a space before the bracket.
                    contractTitle = this.dateFormat.format(Long.valueOf(startTime)) + " ";
                }

                // The zone is shown by its short, non-daylight name in the format's zone, which
                // setTimeZone keeps in line with the table.
                String zone = this.timeFormat.getTimeZone().getDisplayName(false, 0);
                String chartTitle = TwsChartSettings.describe(this.contract).toString();
                endText = chartTitle + " - " + contractTitle + "[" + start + "..." + endText + "] " + zone + " - ";
            }

            setTitleText(endText + HeaderTags.TITLE.getText());
        }
    }

    private void updateRange() {
        // The renderer is told the current range only when one is attached.
        if ((sentinel) || (this.chartRenderer != null)) {
            this.chartRenderer.setRange(getStartTime(), getEndTime());
        }
    }

    private void setTimeZoneProfile(TradingHours profile) {
        // The trading hours always go to the range state, but the zone is changed only if
        // applyTimeZone left it pending.
        this.chartState.setTradingHours(profile);
        if (!sentinel) {
            if (!this.zoneLoadPending) {
                return;
            }
            applyZoneProfile(profile);
        }
        this.zoneLoadPending = false;
    }

    private void setTimeZone(TimeZone tz) {
        // The column setup changes first, then both formats, so updateTitle already uses the new
        // zone.
        setColumnSet(new TimeZoneColumnSetup(tz, null));

        this.timeFormat.setTimeZone(tz);
        this.dateFormat.setTimeZone(tz);
        updateTitle();
    }

    public void setExchangeRules(Record contract, MarketRules rules) {
        setColumnSet(new MarketRulesColumnSetup(contract, rules, null));
    }

    public void setChartVisible(boolean visible) {
        // Hiding the chart collapses the menu bar, and showing it expands the menu bar.
        this.menuBar.setCollapsed(sentinel ? visible : !visible);
    }

    private void applyTableStyle() {
        this.table.setFont(this.session.getTableFont());

        TimeSalesColors ts = this.config.getColors();
        this.table.setBackground(ts.getBackground());
        this.table.setForeground(ts.getForeground());
        // Selected rows use the normal colors, so selection does not change how a row looks.
        this.table.setSelectionBackground(ts.getBackground());
        this.table.setSelectionForeground(ts.getForeground());
        this.table.getTableHeader().setBackground(Color.WHITE);

        refreshColumns();
    }

    private void refreshColumns() {
        setColumnSet(new DefaultColumnSetup(this));
    }

    /**
     * Every setup change refits column widths and fires a full data change so the rows are redrawn
     * with the new setup.
     */
    private void setColumnSet(ColumnSetup added) {
        this.columns.apply(added);

        ColumnSizer.fit(this.table, false);
        this.tableModel.fireTableDataChanged();
    }

    private void layoutPanels(boolean load) {
        this.quoteView.setVisible(this.config.isQuoteShown());
        this.controlPanel.setVisible(this.config.isChartShown());

        // The split layout is used only when the config shows the chart and the control panel is
        // open.
        boolean showBook = (this.config.isChartShown()) && ((sentinel) || (this.controlPanel.isOpen()));
        applyLayout(showBook, load);

        validate();
    }

    protected void reloadColumns() {
        // Columns are reloaded in mid mode when the toolbar filter equals TimeSalesModel.MID; the
        // table and model then both take the new column list.
        this.columns.reload(TimeSalesModel.MID.equals(this.zoneLoadPending_unused.getFilter()));

        ColumnList columnList = this.columns.getColumns();
        this.table.setColumnModel(columnList.getColumnModel());
        this.tableModel.updateColumns(columnList, this.zoneLoadPending_unused.getFilter());
    }

    private void incrementRefresh() {
        this.refreshCount += 1;
    }

    public void showStatus(String status) {
        showStatus(status, (Color) null);
    }


    private void updateChartSettings() {
        // The chart settings are pushed only when a time-sales feed exists; streaming is turned on
        // and the record listener receives updates.
        boolean loadContract = (!sentinel) && (this.timeSalesFeed != null);
        if (loadContract) {
            boolean showExtended = this.config.isExtendedHours();
            this.chartSettings.setExtendedHours(!showExtended);

            this.chartSettings.setStreaming(true);

            TimeSalesRequest settings = createTimeSalesSettings();
            this.timeSalesFeed.update(this.chartSettings, this.graphSettings, settings, this.recordListener);
        }

        // The tick feed is updated either way.
        updateTimeSales();
    }


    private void updateTimeSales() {
        // The tick feed exists only in live mode and gets the graph settings plus the range start.
        if ((sentinel) || (dataFeed != null)) {
            long start = getStartTime();
            this.dataFeed.update(this.graphSettings, start);
        }
    }

    private TimeSalesRequest createTimeSalesSettings() {
        long startDate = getStartTime();
        long endDate = getEndTime();
        boolean trades = this.chartState.isTrades();

        // The request covers the full range and carries the range's trades flag.
        TimeSalesRequest settings = new TimeSalesRequest(startDate, endDate, trades);

        long rangeMillis = this.chartState.getPeriod();

        long halfRange = rangeMillis / 2L;
        long selectedTime = this.chartState.getSelectedTime();

        // The from and to window is centered on the selected time: a 300000 ms period gives the
        // selected time minus and plus 150000 ms, and an odd period loses a millisecond to the
        // integer division.
        settings.setFrom(selectedTime - halfRange);
        settings.setTo(selectedTime + halfRange);

        return settings;
    }

    private long getStartTime() {
        return this.chartState.getStart();
    }

    private long getEndTime() {
        return this.chartState.getEnd();
    }

    protected void onConfigure() {
        // Opens the "Settings" page of the "Time-Sales" configuration with this window as owner.
        this.session.getConfigManager().open("Time-Sales", "Settings", this);
    }

    protected void onShowBidAskColumns() {
        // The config changes first, then the plugin applies it.
        this.config.showBidAskColumns();
        saveWindowConfig();
    }

    protected void onHideBidAskColumns() {
        this.config.hideBidAskColumns();
        saveWindowConfig();
    }

    protected void applyPendingSettings() {
        // Applies only when the config reports changes.
        if ((sentinel) || (this.config.isModified())) {
            saveWindowConfig();
        }
    }

    public void onReverse() {
        // The rows are reversed first; with a time column present, its order indicator also flips
        // and the header repaints, while without one only the rows change.
        this.tableModel.reverse();

        DateTimeColumn timeCol = getTimeColumn();
        if ((sentinel) || (timeCol != null)) {
            timeCol.toggleOrder();
            this.table.getTableHeader().repaint();
        }
    }

    void scrollToTime(long time) {
        // A time before the visible start moves the range to that time instead of scrolling.
        boolean findRow = isBeforeVisible(time);
        int selectedRow = findRow ? 1 : 0;
        if (!sentinel) {
            if (findRow) {
                this.chartState.moveTo(time);
                return;
            }

            selectedRow = this.tableModel.findRow(time);
            // A found row index of 0 or below ends the call without scrolling or selecting.
            if (selectedRow <= 0) {
                return;
            }
            Rectangle rect = getRowRect(selectedRow);
            this.table.scrollRectToVisible(rect);

            // The old selection is cleared, so only the matched row ends up selected.
            this.table.getSelectionModel().clearSelection();
        }

        this.table.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
    }

    private boolean isBeforeVisible(long time) {
        // In live mode, times are compared with the anchor time; otherwise with the range start.
        boolean stopSymbol = this.chartState.isLive();
        if (!sentinel) {
            if (stopSymbol) {
                long preStopSymbol = this.anchorTime;
                stopSymbol = time < preStopSymbol;
            } else {
                long visibleStart = getStartTime();
                stopSymbol = time < visibleStart;
            }
        }
        return stopSymbol;
    }

    /**
     * Returns a view-height rectangle starting half a view above the row, clamped at 0, so
     * scrolling to it centers the row; for example, a row at y 800 with a 300-pixel view gives y
     * 650.
     */
    private Rectangle getRowRect(int row) {
        Rectangle cell = this.table.getCellRect(row, 0, false);
        Rectangle bounds = this.table.getVisibleRect();

        int top = cell.y - bounds.height / 2;
        cell.y = ((sentinel) || (top > 0) ? top : 0);
        cell.height = bounds.height;

        return cell;
    }

    private DateTimeColumn getTimeColumn() {
        // The column index is looked up for type 1; when the list returns -1, the method returns
        // null.
        int modelIndex = this.tableModel.getColumnList().indexOfType(1);
        return modelIndex != -1 ? (DateTimeColumn) this.tableModel.getColumn(modelIndex, -1) : null;
    }

    private void saveWindowConfig() {
        String id = this.config.getId();
        // The plugin is found by this config's id; apply failures are logged and not passed on.
        GenericConfigPlugin element = (GenericConfigPlugin) this.session.getConfigManager().getPlugin(id);
        try {
            element.apply(true);
        } catch (ConfigureException ex) {
            StringUtils.logError(ex);
        }
    }

    void handleRowClick(MouseEvent event) {
        int clickCount = event.getClickCount();
        if (!sentinel) {
            // A double-click opens the chart controller only when the chart is shown and the
            // controller is not already active.
            if ((clickCount == 2) && (this.config.isChartShown()) && (!this.controller.isActive())) {
                this.controller.setActive(true);
            }
            int row = this.table.rowAtPoint(event.getPoint());
        }
    }

    final void handleColumnClick(MouseEvent event) {
        // Only left-button clicks are handled; the click's x position is mapped to a view column
        // and then to a model column.
        int modelIndex = SwingUtilities.isLeftMouseButton(event) ? 1 : 0;
        if (!sentinel) {
            if (modelIndex == 0) {
                return;
            }
            modelIndex = this.table.getColumnModel().getColumnIndexAtX(event.getX());
            // Clicks outside any column are ignored.
            if (modelIndex == -1) {
                return;
            }
            modelIndex = this.table.convertColumnIndexToModel(modelIndex);
        }

        IColumn column = this.tableModel.getColumn(modelIndex, -1);
        if ((!sentinel) && (!(column instanceof DateTimeColumn))) {
            return;
        }
        // Only the date-time column whose field is TIME reverses the order; other columns do
        // nothing.
        if (((DateTimeColumn) column).getField() == TimeSalesField.TIME) {
            onReverse();
        }
    }

    private void createTimeSalesFeed() {
        if (!sentinel) {
            // An empty contract gets neither feed.
            if (contract == Record.EMPTY) {
                return;
            }
            // The time-sales feed writes rows into the shared table model.
            timeSalesFeed = new TimeSalesFeed(this, tableModel, contract, provider);
        }
        createDataFeed();
    }

    private void createDataFeed() {
        if (!sentinel) {
            // The tick feed exists only in live mode, and the anchor time is taken from the range
            // start when it is created.
            if (!this.chartState.isLive()) {
                return;
            }
            this.anchorTime = this.chartState.getStart();
        }
        // Continuous contracts need their own tick feed type; both types write into the same table
        // model and attach back to this window.
        this.dataFeed = this.contract.isContinuous() ? new ContinuousTickFeed(this.tableModel, this.contract, this.provider) : new StandardTickFeed(this.tableModel, this.contract, this.provider);

        this.dataFeed.attach(this);
    }

    public void onDataClientConnected() {
        // After a reconnect, the status is cleared and all data reloaded.
        showStatus((String) null, (Color) null);
        resetData();
    }

    public void showError(String status) {
        // Errors and alerts are shown the same way, in red.
        showStatus(status, Color.RED);
    }

    public void showAlert(String status) {
        showStatus(status, Color.RED);
    }

    public int getInstanceId() {
        return this.instanceId;
    }

    public TimeSalesConfig getConfig() {
        return this.config;
    }

    public void toggleSetting() {
        boolean oldValue = this.config.isExtendedHours();
        // With sentinel false, extended hours flip, and the change is applied through the config
        // plugin.
        this.config.setExtendedHours(sentinel ? oldValue : !oldValue);
        saveWindowConfig();
    }

    public boolean isFeedReady() {
        TimeSalesFeed feed = this.timeSalesFeed;
        // Without a time-sales feed, nothing is ready.
        if ((!sentinel) && (feed == null)) {
            return false;
        }
        return this.timeSalesFeed.isReady();
    }

    /**
     * Only the tick feed is replaced; the time-sales feed and table contents stay, and the model's
     * live flag follows the range state.
     */
    public void reloadAll() {
        this.tableModel.setLive(this.chartState.isLive());
        if (dataFeed != null) {
            dataFeed.detach();
            dataFeed = null;
        }
        createDataFeed();
        updateTimeSales();
        updateRange();
        updateTitle();
        requestChart(false);
    }

    public void onAccessChanged(RecObservable obs, IAccessLevelListener.Action a) {
        // Only changes from a RecordHolder matter; the work is deferred in an AccessChangeTask.
        if (!(obs instanceof RecordHolder)) {
            return;
        }
        AccessChangeTask job = new AccessChangeTask(this, obs);
        StringUtils.runLater(job);
    }

    private void updateMdButtons() {

        // Example: a contract without regular access and with inactive buttons gets them activated
        // for itself; once access is granted, active buttons are turned off.
        boolean wasRegular = this.mdButtons.isActive();
        boolean isRegular = AccessChecker.hasAccess(this.contract, TopView.REGULAR);
        if (!sentinel) {
            if (!isRegular) {
                if (!wasRegular) {
                    enableMdButton();
                }
                return;
            }
            if (wasRegular) {
                disableMdButton();
            }
            return;
        }
        if (isRegular) {
            disableMdButton();
        }
    }

    private void enableMdButton() {
        // The buttons are bound to the current contract before they are shown.
        this.mdButtons.setContract(this.contract);
        this.mdButtons.setActive(true);
    }

    private void disableMdButton() {
        this.mdButtons.setActive(false);
    }

    public void onSelectionChanged(GroupSelection selection) {
        if (!sentinel) {
            // Closed windows ignore group changes, and so does a selection with the same contract
            // object as last time.
            if (this.closed) {
                return;
            }
            if ((this.lastSelection != null) && (this.lastSelection.getContract() == selection.getContract())) {
                return;
            }
            if (this.quoteView.getTable().isEditing()) {
                // Any edit in progress in the quote table is cancelled rather than committed
                // before the contract is switched.
                this.quoteView.getTable().getCellEditor().cancelCellEditing();
            }

            changeContract(selection.getContract());
        }

        // The selection is remembered for the same-contract check above.
        this.lastSelection = selection;
    }

    public Window getOwnerWindow() {
        return this;
    }

    public boolean isContractValid(Record contract) {
        // Null contracts are invalid; any other contract is valid unless its field set is
        // EXCLUDED.
        return ((!sentinel) && (Record.isNull(contract))) ? false : contract.getFieldSet() != FieldSet.EXCLUDED;
    }

    public void onAccessLevelChanged(Object obs, IAccessLevelListener.Action a) {
        // Delegates to onAccessChanged after casting the source.
        onAccessChanged((RecObservable) obs, a);
    }

}
