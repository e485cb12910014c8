/*
 * Hosts one main chart: its quote row, order button panel, error bar, drawing toolbar, contract
 * editor or contract header, and, when the chart trader is shown, a split pane that places the
 * trader beside the chart area. The constructor builds the component tree in a fixed order. The
 * chart holder goes into chartArea, the quote table goes to its north or south edge, and chartArea
 * goes either straight into contentPanel or into a split pane. A copy of the settings, taken at
 * load and after each detected change, is compared with the live settings in handleSettingsChanged
 * to decide whether to clear trendlines and undo history or reload data. Observers registered by
 * key are told of CONTRACT and TITLE changes, with this panel passed as the argument.
 */
package com.ib.chart.gui;

import com.ib.chart.ChartFrame;
import com.ib.chart.ChartWindow;
import com.ib.chart.charting.ContractHeaderPanel;
import com.ib.chart.charting.UndoCategory;
import com.ib.chart.charting.alert.AlertManager;
import com.ib.chart.settings.gui.ChartSettingsDialog;
import com.ib.chart.settings.gui.SettingsListener;
import com.ib.chart.trader.ChartTrader;
import com.ib.chart.trader.gui.OrderButtonPanel;

import solleza.ContractValidator;
import solleza.IndicatorEntry;
import solleza.indicator.ArIndicatorDescriptor;
import solleza.misc.TransferTarget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.TransferHandler;

import jclient.ClientContext;
import jclient.OrderCreator;
import jclient.Record;

import jfix.FieldSet;

import cybezo.hotkey.HotkeyTarget;
import cybezo.settings.ChartSettingsStore;

import ji18n.Language;

import jibtypes.OrderType;

import belvalio.chart.ChartSettingsException;
import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import veldaren.contract.ContractComboBox;
import veldaren.contract.ContractEditorMode;

import jutils.ChartLogWriter$DebugArea;
import jutils.DebugLog;
import jutils.MessageDialogs;
import jutils.ObserverRegistry;
import jutils.PopupTracker;
import jutils.PropertyListener;
import jutils.StringUtils;

import trader.action.ActionRegistry;
import trader.action.CloseAction;
import trader.common.Icons;
import trader.common.QuoteSet;
import trader.common.data.table.TableListener;
import trader.common.hotkey.HotkeyHandler;
import trader.common.quote.QuoteTable;
import trader.common.tag.HeaderTags;
import trader.order.OrderSource;

public class ChartContainerPanel extends SubChartContentPanel implements TransferTarget {

    /**
     * Shared by every instance and passed to ChartSettingsStore.fireFontChanged to say which font
     * changed: this one for the quote zone, the next for axis labels.
     */
    private static final RatiosListener QUOTE_FONT_KEY = new QuoteFontRatiosListener();
    private static final RatiosListener AXIS_FONT_KEY = new AxisFontRatiosListener();
    private final TableListener tableListener = new QuoteTableListener(this, null);
    /**
     * Baseline copy of the settings that handleSettingsChanged compares against. It is replaced
     * after load, on a primary change and after each change it detects, so the same change is
     * never handled twice.
     */
    private TwsChartSettings primarySettings;
    private final TwsChartSettings chartSettings;
    /**
     * Edge the quote table was last placed on (true is north), so refreshSplitPane moves the table
     * only when the configured edge differs from it.
     */
    private boolean topBarAtTop;
    private final ChartWindow chartWindow;
    private final DrawingToolBar toolBar;
    /**
     * Installed on the chart holder only while transfer is enabled; setTransferEnabled(false)
     * removes it.
     */
    private final ChartTransferHandler transferHandler = new ChartTransferHandler(this);
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JPanel chartArea = new JPanel(new BorderLayout());
    private final QuoteTablePanel quoteTablePanel;
    /**
     * Shown and hidden together with the button panel in mosaic mode.
     */
    private final Component spacer = Box.createVerticalStrut(4);
    private final OrderButtonPanel buttonPanel;
    /**
     * Null for multi-leg charts, so every use checks for null first.
     */
    private final ContractComboBox contractEditor;
    /**
     * Null when the window is a thumbnail, so every use checks for null first.
     */
    private final ContractHeaderPanel chartPanel;
    /**
     * Component returned by getMainContent: the wrapped editor for thumbnails, otherwise the
     * header alone or the header combined with the editor.
     */
    private final JPanel contentComponent;
    private final JComponent contractEditorContainer;
    private final JLabel errorLabel = new JLabel("");
    /**
     * Hidden until showError gets a non-empty message. While it is visible,
     * updateInfoBarVisibility treats the info bar as shown.
     */
    private final JPanel errorPanel = new JPanel(new BorderLayout());
    /**
     * Listeners keyed by a property object; notifyChange fires the listeners for one key.
     */
    private final ObserverRegistry eventHandlers = new ObserverRegistry();
    private JPanel topPanel;
    /**
     * Non-null only while the chart trader is shown. onOpenChartTrader creates and drops it.
     */
    private ChartTraderSplitPane splitPane;
    private ChartTrader chartTrader;
    /**
     * While false, getTransferTarget returns null.
     */
    private boolean transferEnabled;
    private final SettingsListener settingsListener = new ChartSettingsListener(this);

    public ChartContainerPanel(TwsChartSettings chartSettings, ChartWindow chartWindow) {
        super(chartSettings, chartWindow);
        this.chartWindow = chartWindow;
        this.chartSettings = chartSettings;
        // The trader must exist before the quote table panel is built, because that panel's
        // arguments read the trader's order model and getHotkeyHandler, which delegates to the
        // trader.
        this.chartTrader = new ChartTrader(this.clientContext, this, this.getOrderEntryContext(), this.getHeaderBar());

        QuoteTableModelFactory quoteTableModelFactory = new QuoteTableModelFactory(this);

        this.quoteTablePanel = new QuoteTablePanel(this.clientContext, this.getChart(), this.getChartWindow(), this.getChartTrader().getOrderModel(), quoteTableModelFactory, this.tableListener,
                this.getHotkeyHandler(), this.getOrderEntryContext(), null);

        // The chart and the trader both read the quote table panel's quote source, so all three
        // see the same market data.
        this.getChart().attachQuoteSource(this.quoteTablePanel.getQuoteSource());

        this.chartTrader.setQuoteSource(this.quoteTablePanel.getQuoteSource());
        // The header's last price follows the market data of the quote row.
        this.quoteTablePanel.getTable().getModel().addTableModelListener(e -> this.refreshChart());

        this.getChartHolder().setBackground(this.getBackgroundColor());

        this.chartArea.add(this.getChartHolder(), "Center");
        // Must follow the chart holder's insertion. It also records topBarAtTop for later moves.
        this.addQuoteTablePanel();

        // The starting layout follows the saved chart trader flag. When it is set, chartArea
        // becomes one side of a new split pane; otherwise chartArea fills contentPanel's center.
        if (this.getDataModel().getChartSettings().isChartTraderVisible()) {
            this.createSplitPane();

            this.contentPanel.add(this.splitPane, "Center");
        } else {
            this.contentPanel.add(this.chartArea, "Center");
        }

        this.buttonPanel = new OrderButtonPanel(this.chartTrader.getOrderModel(), this.chartTrader.getOrderModel().getOrderTypes(), this.chartTrader.getOrderActions());

        this.errorPanel.setVisible(false);

        this.errorPanel.setBackground(this.getBackgroundColor());
        this.errorPanel.setOpaque(true);

        // 10 pixels of left padding and 1 pixel of bottom padding around the message.
        this.errorPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 1, 0));
        this.errorPanel.add(this.errorLabel, "Center");

        // The dismiss button at the east edge of the error bar is built from this close action.
        CloseAction closeAction = new MouseHandler(this, Language.get("Chart_dismiss_error_msg"), Icons.CLOSE);
        this.errorPanel.add(closeAction.createButton(), "East");
        this.contentPanel.add(this.errorPanel, "North");
        this.add(this.contentPanel, "Center");

        this.toolBar = this.getDataModel().getToolBarFactory().createToolBar();
        this.toolBar.setBackground(this.getBackgroundColor());
        // Replaces any earlier top panel; a null panel leaves the north edge empty.
        this.setTopPanel(chartSettings.getTopPanel());

        // Multi-leg charts get no editor. Its listeners react to a chosen contract and to editor
        // actions.
        if (!getSettings().isMultiLeg()) {
            this.contractEditor = new PropertyHandler(this, null);
            this.contractEditor.init();

            this.contractEditor.addSelectionListener(new ContractSelectionListener(this, this.contractEditor));
            this.contractEditor.addActionListener(new QuoteUpdateTask(this, null));
        } else {
            this.contractEditor = null;
        }

        // Thumbnails skip the contract header and show only the editor, wrapped at a width of 300.
        if (this.chartWindow.isThumbnail()) {
            this.chartPanel = null;
            this.contentComponent = ContractComboBox.createWrapper(this.contractEditor, 300);
        } else {
            this.chartPanel = new ChartContractHeaderPanel(this, this.chartWindow, new PermissionCheckTask(this));

            this.chartPanel.init();
            this.chartPanel.refresh();

            // When both an editor and a header exist they are combined; a multi-leg chart shows
            // the header alone.
            this.contentComponent = this.contractEditor != null ? new ObserverRefresher(this.contractEditor, this.chartPanel) : this.chartPanel;
        }

        this.contractEditorContainer = ContractComboBox.applyDefaultFont(this.contentComponent);
        this.getGraphRegistry().addListener(this.graphSettingsListener);
        // First baseline for handleSettingsChanged, taken after every component exists.
        this.primarySettings = this.getSettings().copy();
    }

    @Override
    protected void buildBottomArea() {
        // The navigation bar is added only while the toolbar is not hidden; the spacer and the
        // button panel are always added, and onShowButtonPanel then decides whether they are
        // visible.
        JPanel lowerStack = new JPanel(new BorderLayout());
        if (this.isTopBarShown()) {
            lowerStack.add(this.getNavigationBar(), "North");
        }
        lowerStack.add(this.spacer, "Center");
        lowerStack.add(this.buttonPanel, "South");
        this.getChartHolder().add(lowerStack, "South");

        this.onShowButtonPanel();
    }

    @Override
    public void setTransferHandler(TransferHandler transferHandler) {
        // The handler goes on the chart holder rather than on this panel; null removes it.
        this.getChartHolder().setTransferHandler(transferHandler);
    }

    @Override
    public TransferTarget getTransferTarget() {
        return this.transferEnabled ? this : null;
    }

    /**
     * Removes the current top panel before storing the new one, so at most one is attached;
     * passing null only removes.
     */
    public void setTopPanel(JPanel topPanel) {
        if (this.topPanel != null) {
            this.remove(this.topPanel);
        }

        this.topPanel = topPanel;

        if (this.topPanel == null) {
            return;
        }

        this.add(this.topPanel, "North");
    }

    /**
     * Listeners are grouped under the given key and run when notifyChange fires that key, for
     * example CONTRACT or TITLE.
     */
    public void registerHandler(Object instrument, PropertyListener handler) {
        this.eventHandlers.addListener(instrument, handler);
    }

    public void removeHandler(Object key, PropertyListener handler) {
        this.eventHandlers.removeListener(key, handler);
    }

    /**
     * Keeps the flag read by getTransferTarget and the installed handler in step.
     */
    public void setTransferEnabled(boolean enable) {
        this.transferEnabled = enable;
        this.setTransferHandler(enable ? this.transferHandler : null);
    }

    /**
     * Reads the configured edge, adds the table there and records it. A caller moving the table
     * must remove it from chartArea first.
     */
    private void addQuoteTablePanel() {
        boolean topBar = this.getChartWindow().getChartConfig().isQuotePanelOnTop();
        this.chartArea.add(this.quoteTablePanel, topBar ? "North" : "South");
        this.topBarAtTop = topBar;
    }

    /**
     * Stores the trader flag in the chart settings. Hiding the trader also leaves trading mode if
     * the chart is in it.
     */
    private void updateSplitLayout(boolean on) {
        this.getDataModel().getChartSettings().setChartTraderVisible(on);
        if (!on) {
            if (this.getChart().isTradingMode()) {
                this.getChart().exitTradingMode();
            }
        }
    }

    @Override
    public boolean isDetachable() {
        return true;
    }

    /**
     * Trader state is always saved; the divider position is saved only while a split pane exists.
     */
    public void saveDividerLocation() {
        this.chartTrader.saveState();

        if (this.splitPane == null) {
            return;
        }

        this.chartSettings.setDividerLocation(this.splitPane.getDividerLocation());
    }

    @Override
    public void refreshTraderState() {
        this.chartTrader.refresh();
        // The quote table follows isQuoteTableVisible, which also hides it for multi-leg charts.
        this.quoteTablePanel.setVisible(this.isQuoteTableVisible());
    }

    /**
     * A null background falls back to the color scheme background. An empty message hides the bar,
     * and the plot's top inset is then recomputed.
     */
    @Override
    public void showError(String errorMessage, Color bg) {
        this.errorLabel.setText(errorMessage);
        this.errorPanel.setBackground(bg != null ? bg : this.getBackgroundColor());
        this.errorPanel.setVisible(StringUtils.isNotEmpty(errorMessage));

        this.updateInfoBarVisibility();
    }

    /**
     * Sets the plot's top inset to 0 when an info bar is shown and to 6 otherwise. A visible error
     * bar counts as an info bar. Otherwise an info bar needs to be enabled or needed, and the
     * window must have one subchart or be stacked. Example: two side-by-side subcharts with the
     * info bar enabled gives false, so the inset is 6.
     */
    public void updateInfoBarVisibility() {
        boolean showInfoBar = this.errorPanel.isVisible();

        if (!showInfoBar) {
            boolean singleSubchart = this.getChartWindow().getSubcharts().size() == 1;
            boolean stacked = this.getChartWindow().getSubchartManager().isStacked();
            boolean infoBarEnabled = this.getChartWindow().getInfoBarConfig().isEnabled();
            // When stacked, the need comes from this chart alone; otherwise any subchart's flag
            // decides.
            boolean infoBarNeeded = stacked ? this.getChart().needsInfoBar() : this.getChartWindow().anySubchartFlag();
            showInfoBar = (infoBarEnabled || infoBarNeeded) && (singleSubchart || stacked);
        }

        com.ib.chart.charting.plot.PlotArea plot = this.getChart().getPlotArea();
        plot.setTopInset(showInfoBar ? 0 : 6);
        this.getChart().getPlotArea().revalidateLayout();
    }

    @Override
    public HotkeyHandler getHotkeyHandler() {
        return this.chartTrader.getHotkeys();
    }

    @Override
    public ActionRegistry getActionRegistry() {
        return this.chartTrader.getActionManager().getRegistry();
    }

    /**
     * The order is tagged with the chart as its source. Submission errors come back through the
     * callback and appear in the error bar with the default background.
     */
    public void createOrder(char ocActionChar, OrderType type, Record quote) {
        OrderCreator orderCreator = new OrderCreator(OrderSource.CHART);
        orderCreator.setAction(ocActionChar);
        orderCreator.setOrderType(type);
        this.clientContext.getOrderManager().submit(quote, orderCreator, message -> this.showError(message, null));
    }

    /**
     * Offsets from this panel's position in its parent: 2.5% of the width to the left and 15% of
     * the height down. Example: x 100, y 50, size 400 by 200 gives (90, 80).
     */
    public Point getPopupLocation() {
        int menuX = this.getX() - (int) Math.round(0.025 * this.getWidth());
        int menuY = this.getY() + (int) Math.round(0.15 * this.getHeight());

        return new Point(menuX, menuY);
    }

    public void onConfigureChartColors() {
        this.openSettings("Charts", HeaderTags.CHART_COLORS.getKey());
    }

    public void onConfigureToolBar() {
        this.openSettings("Charts", HeaderTags.CHART_TOOLBAR.getKey());
    }

    /**
     * Toggles the saved trader flag. Turning the trader on is refused for multi-leg charts;
     * turning it off is not. Turning it off expects a split pane to exist, and its divider
     * position is saved before the pane is dropped and chartArea goes back into contentPanel.
     */
    @Override
    public void onOpenChartTrader() {
        boolean o = this.getDataModel().getChartSettings().isChartTraderVisible();
        o = !o;

        if (o && this.getSettings().isMultiLeg()) {
            return;
        }

        if (!o) {
            this.contentPanel.remove(this.splitPane);
            this.chartSettings.setDividerLocation(this.splitPane.getDividerLocation());
            this.splitPane = null;

            this.contentPanel.add(this.chartArea, "Center");
        } else {
            this.contentPanel.remove(this.chartArea);
            this.createSplitPane();

            this.contentPanel.add(this.splitPane, "Center");
        }

        // The flag is stored only after the components are swapped, so the next toggle reads the
        // new state.
        this.updateSplitLayout(o);

        this.relayout();
    }

    private void createSplitPane() {
        // The split pane takes chartArea as one of its sides, which is why chartArea must be
        // removed from contentPanel before this call.
        this.splitPane = new ChartTraderSplitPane(this.getChartWindow(), this.chartSettings, this.getChartTrader(), this.chartArea);
    }

    @Override
    public void onDisplaySettingsChanged() {
        this.chartTrader.updateDisplaySettings();
        this.revalidate();

        this.refreshSplitPane();
    }

    /**
     * Moves the quote table when the configured edge has changed since the last placement, then
     * refreshes the dividers if a split pane exists.
     */
    private void refreshSplitPane() {
        boolean top = this.getChartWindow().getChartConfig().isQuotePanelOnTop();
        if (this.topBarAtTop != top) {
            this.chartArea.remove(this.quoteTablePanel);
            this.addQuoteTablePanel();

            this.chartArea.revalidate();
        }

        if (this.splitPane == null) {
            return;
        }

        this.splitPane.updateDividers();
    }

    @Override
    protected void buildTopArea() {
        // The drawing toolbar goes on the west edge of the chart holder only while the toolbar is
        // not hidden.
        super.buildTopArea();
        if (!this.isTopBarShown()) {
            return;
        }

        this.getChartHolder().add(this.toolBar, "West");
    }

    @Override
    public void refreshLayout() {
        // Invalid settings skip the whole refresh, including the superclass layout.
        if (!this.getSettings().isValid()) {
            return;
        }

        super.refreshLayout();

        this.refreshToolBar();
        this.revalidate();
        this.repaint();
    }

    private boolean isTopBarShown() {
        return !this.getSettings().isToolBarHidden();
    }

    @Override
    public void refreshToolBar() {
        if (!this.isTopBarShown()) {
            return;
        }

        this.toolBar.refresh();
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public boolean isInteractive() {
        return true;
    }

    @Override
    public boolean supportsDrawing() {
        return true;
    }

    public void onUndo() {
        this.getChart().getUndoManager().undo();
    }

    public void onRedo() {
        this.getChart().getUndoManager().redo();
    }

    public void onToggleLegend() {
        this.getChart().toggleLegend();
    }

    /**
     * Reads the descriptor straight from the entry; it holds no instance state.
     */
    public static ArIndicatorDescriptor getIndicatorDescriptor(IndicatorEntry ind) {
        return ind.getDescriptor();
    }

    /**
     * Null or invalid settings only show a warning and change nothing. Otherwise the new settings
     * are installed and reloaded. If the reload throws, the previous settings are put back and
     * reloaded. If that also throws, a load-failed dialog is shown and the error is logged.
     */
    public void applySettings(TwsChartSettings settings) {
        if (settings == null) {
            StringUtils.showWarning(this, Language.get("Chart_could_not_be_loaded"));
            return;
        }

        if (!settings.isValid()) {
            StringUtils.showWarning(this, Language.get("Chart_could_not_be_loaded"));
            return;
        }

        // Kept so a failed reload can be rolled back.
        TwsChartSettings originalSettings = this.getSettings();

        this.getDataModel().setChartSettings(settings);
        try {
            this.reload();
        } catch (ChartSettingsException e) {
            this.getDataModel().setChartSettings(originalSettings);
            StringUtils.logError(e);

            try {
                if (originalSettings != null && settings.isValid()) {
                    this.reload();
                }
            } catch (ChartSettingsException retryError) {
                MessageDialogs.show(this, HeaderTags.CHART_LOAD_FAILED);
                StringUtils.logError(retryError);
            }
        }
    }

    @Override
    protected void onPrimaryChanged() {
        // Closed panels ignore the event. The baseline is refreshed first, so the new primary is
        // not seen again as a change by handleSettingsChanged.
        if (this.isClosed()) {
            return;
        }

        this.primarySettings = this.getSettings().copy();

        super.onPrimaryChanged();
        this.quoteTablePanel.setQuotes(new QuoteSet(this.getSettings().getQuotes()));
        this.refreshTraderState();
        this.notifyChange(SubChartContentPanel$ObservableProperty.CONTRACT);
    }

    @Override
    protected void showContract() {
        // The editor, header, quote row and trader show the contract of a chart built from saved settings.
        this.setContract(this.getContractHolder().getRecord());
        this.quoteTablePanel.setQuotes(new QuoteSet(this.getSettings().getQuotes()));
        this.refreshTraderState();
    }

    /**
     * Runs the update task on the client executor rather than on the calling thread.
     */
    @Override
    public void scheduleUpdate() {
        ClientContext.getInstance().getExecutor().execute(new ScheduledUpdateTask(this));
    }

    public void loadSettings()
            throws ChartSettingsException {
        // Missing settings abort. Settings that are not valid abort only when they still name a
        // primary contract. With an empty primary, loading goes on.
        if ((this.getDataModel().getChartSettings() == null) || !this.getDataModel().getChartSettings().isValid()) {
            if ((this.getDataModel().getChartSettings() == null) || !Record.EMPTY.equals(this.getDataModel().getChartSettings().getPrimaryContract(ClientContext.getInstance()))) {
                MessageDialogs.show(this.getChartWindow(), HeaderTags.CHART_LOAD_FAILED);
                throw new ChartSettingsException(HeaderTags.CHART_LOAD_FAILED.getKey());
            }
        }

        // The baseline is taken before reload so later comparisons start from the loaded settings.
        // A ChartSettingsException from reload goes to the caller.
        this.primarySettings = this.getSettings().copy();
        this.reload();
    }

    /**
     * Change handling runs after the superclass has applied the settings, so it compares the
     * applied values with the baseline.
     */
    @Override
    public void onSettingsApplied() {
        super.onSettingsApplied();
        this.handleSettingsChanged();
    }

    @Override
    public void onGlobalSettingsChanged() {
        if (this.isClosed()) {
            return;
        }

        // The header is switched only when that setting changed globally and the chart's own value
        // disagrees with the global one.
        if (this.getGlobalSettings().isChanged(HeaderTags.HEADER_SETTING) && this.getSettings().isHeaderShown() != this.getGlobalSettings().isHeaderEnabled()) {
            this.getHeaderBar().setHeaderVisible(this.getGlobalSettings().isHeaderEnabled());
        }

        // Reuses the toggle, so the split pane is built or dropped just as a user toggle would do
        // it.
        if (this.getGlobalSettings().isChanged(HeaderTags.CHART_TRADER) && this.getSettings().isChartTraderVisible() != this.getGlobalSettings().isChartTraderEnabled()) {
            this.onOpenChartTrader();
        }

        super.onGlobalSettingsChanged();

        this.refreshWindow();
        this.quoteTablePanel.setVisible(this.isQuoteTableVisible());
        QuoteTablePanel.updateAppearance(this.quoteTablePanel);

        this.onShowButtonPanel();
    }

    /**
     * Multi-leg charts never show the quote table, whatever the setting says.
     */
    private boolean isQuoteTableVisible() {
        boolean visible = this.getSettings().isQuoteTableShown();
        if (visible && this.getSettings().isMultiLeg()) {
            visible = false;
        }
        return visible;
    }

    /**
     * Builds the title from the settings title, a comparison part, the primary graph's bar size
     * and a loading suffix. Example: title T, comparison C, bar size B. When not loading the
     * result is "T - C B"; while loading it is "T B - Loading...", because the comparison part is
     * skipped.
     */
    @Override
    public void updateTitle() {
        if (this.isClosed()) {
            return;
        }

        String windowTitle = this.getDataModel().getChartSettings().getTitle();

        if (this.getDataModel().hasComparison()) {
            if (!this.getDataModel().isLoading()) {
                windowTitle = windowTitle + " - " + getComparisonTitle();
            }
        }

        TwsGraphSettings currentGraphSettings = this.getDataModel().getChartSettings().getPrimaryGraph();
        if (currentGraphSettings != null) {
            windowTitle = windowTitle + " " + currentGraphSettings.getBarSize();
        }

        if (this.getDataModel().isLoading()) {
            windowTitle = windowTitle + " - " + Language.get("Loading") + "...";
        }

        this.getChart().setTitle(windowTitle);
        // Observers of TITLE are told after the chart has its new title.
        this.notifyChange(SubChartContentPanel$ObservableProperty.TITLE);
    }

    @Override
    public void onTitleChanged() {
        super.onTitleChanged();

        this.notifyChange(SubChartContentPanel$ObservableProperty.TITLE);
    }

    @Override
    public void editGraph(GraphKey key) {
        // In mosaic mode the host edits the graph and no dialog opens here.
        if (this.getClientContext().getWorkspace().isMosaicMode()) {
            this.getMosaicHost().editGraph(key);
            return;
        }
        // The dialog opens for the contract of the graph being edited, and its changes return
        // through settingsListener.
        Record quoteToEdit = this.getSettings().getGraph(key).getContract(this.clientContext);

        ChartSettingsDialog.show(false, false, this, this.getSettings(), this.clientContext, key, quoteToEdit, this.settingsListener);
    }

    @Override
    protected void openContractEditor(Record quoteToEdit) {
        // In mosaic mode the host edits the contract; otherwise the superclass behavior applies.
        if (this.getClientContext().getWorkspace().isMosaicMode()) {
            this.getMosaicHost().editRecord(quoteToEdit);
            return;
        }
        super.openContractEditor(quoteToEdit);
    }

    @Override
    public boolean isMainPanel() {
        return true;
    }

    @Override
    public void onConfigure() {
        this.openSettings("Charts", "Settings");
    }

    @Override
    public void onAddAnotherChart() {
        if (this.getClientContext().getWorkspace().isMosaicMode()) {
            // In mosaic mode a null record is passed to the host in place of a chosen contract.
            this.getMosaicHost().editRecord((Record) null);
            return;
        }

        // Unlike editGraph, no graph key or contract is passed, and the first flag is true.
        ChartSettingsDialog.show(true, false, this, this.getSettings(), this.clientContext, null, null, this.settingsListener);
    }

    @Override
    public void refreshWindow() {
        if (this.isClosed()) {
            return;
        }

        this.getChartWindow().refreshDisplay();
    }

    @Override
    public void onEditContract() {
        // With invalid settings the inline editor is opened instead of the superclass edit path.
        if (this.getSettings().isValid()) {
            super.onEditContract();
        } else {
            this.editContract();
        }
    }

    /**
     * Does nothing without an editor. Clears the selection to the empty record before switching to
     * edit mode.
     */
    public void editContract() {
        if (this.contractEditor == null) {
            return;
        }

        this.contractEditor.selectQuote(Record.EMPTY);
        this.contractEditor.enterMode(ContractEditorMode.EDIT);
    }

    @Override
    protected void onGraphsChanged() {
        super.onGraphsChanged();

        // Only the first graph decides sync, and only while it is active. An intraday bar size
        // turns sync off, any other bar size turns it on, then the whole window refreshes.
        if (this.getGraphKeys().size() != 0) {
            TwsGraphSettings newGraphSettings = this.getGraphRegistry().getGraphSettings((GraphKey) this.getGraphKeys().get(0));

            if (newGraphSettings.isActive()) {
                boolean vSync = newGraphSettings.getBarSize().isIntraday();
                vSync = !vSync;
                this.setSyncEnabled(vSync);
                this.getChartWindow().refreshAll();
            }
        }

        // For single-leg charts the quote row is rebuilt and, when there are quotes and columns,
        // its first row is selected.
        if (!this.getSettings().isMultiLeg()) {
            QuoteSet qSet = new QuoteSet(this.getSettings().getQuotes());
            this.quoteTablePanel.setQuotes(qSet);

            if (qSet.size() > 0) {
                if (this.quoteTablePanel.getTable().getColumnCount() > 0) {
                    this.quoteTablePanel.getTable().getSelectionModel().setSelectionInterval(0, 0);
                }
            }
        }

        // Runs last, so the quote and sync updates above are in place before trendline, undo and
        // reload handling.
        this.handleSettingsChanged();
    }

    @Override
    protected void onLayoutChanged() {
        super.onLayoutChanged();
        // The trader and button panel follow the new layout after the superclass has applied it.
        this.chartTrader.updateLayout();
        this.buttonPanel.refresh();
    }

    @Override
    public void onShowButtonPanel() {
        // In mosaic mode the button panel is rebuilt, and it and its spacer are shown together
        // only when the setting asks for the button panel. Otherwise the trader's button bar
        // updates itself.
        if (this.getClientContext().getWorkspace().isMosaicMode()) {
            this.buttonPanel.rebuild();
            this.buttonPanel.refresh();

            boolean showBottomPanel = this.getSettings().isButtonPanelShown();

            this.buttonPanel.setVisible(showBottomPanel);
            this.spacer.setVisible(showBottomPanel);
            return;
        }

        this.chartTrader.getButtonBar().update();
    }

    @Override
    public void onEdit() {
        // Closes the editor popup, returns the editor to view mode and stops header editing before
        // the superclass handles the edit.
        if (this.contractEditor != null) {
            if (this.contractEditor.isPopupVisible()) {
                this.contractEditor.hidePopup();
            }
            this.contractEditor.setMode(ContractEditorMode.VIEW);
        }

        if (this.chartPanel != null) {
            this.chartPanel.stopEditing();
        }

        super.onEdit();
    }

    /**
     * Axis label size moves one step at a time within 8 to 16. Example: 16 stays 16, while 15
     * becomes 16 and fires the axis font change.
     */
    public void onIncreaseAxisLabelFont() {
        int newSize = this.getGlobalSettings().getAxisLabelFontSize();

        if (newSize >= 16) {
            return;
        }

        this.getGlobalSettings().setAxisLabelFontSize(newSize + 1);

        ChartSettingsStore.fireFontChanged(AXIS_FONT_KEY);
    }

    public void onDecreaseAxisLabelFont() {
        int newSize = this.getGlobalSettings().getAxisLabelFontSize();

        if (newSize <= 8) {
            return;
        }

        this.getGlobalSettings().setAxisLabelFontSize(newSize - 1);

        ChartSettingsStore.fireFontChanged(AXIS_FONT_KEY);
    }

    /**
     * Quote zone size moves one step at a time within 9 to 16, so its lower bound is one above the
     * axis label bound.
     */
    public void onIncreaseQuoteZoneFont() {
        int newSize = this.getGlobalSettings().getQuoteZoneFontSize();

        if (newSize >= 16) {
            return;
        }
        this.getGlobalSettings().setQuoteZoneFontSize(newSize + 1);
        ChartSettingsStore.fireFontChanged(QUOTE_FONT_KEY);
    }

    public void onDecreaseQuoteZoneFont() {
        int newSize = this.getGlobalSettings().getQuoteZoneFontSize();

        if (newSize <= 9) {
            return;
        }
        this.getGlobalSettings().setQuoteZoneFontSize(newSize - 1);
        ChartSettingsStore.fireFontChanged(QUOTE_FONT_KEY);
    }

    /**
     * Compares the live settings with the baseline. A new primary contract wins over the other
     * cases. Otherwise a new time period or bar size clears only time-range undo steps, and only a
     * new period reloads data. When nothing differs the baseline is kept as it is.
     */
    private void handleSettingsChanged() {
        boolean settingsChanged = true;

        Record oldPrimary = this.primarySettings.getPrimaryContract(this.getClientContext());
        Record newPrimary = this.getSettings().getPrimaryContract(this.getClientContext());
        boolean differentPrimary = !StringUtils.safeEquals(oldPrimary, newPrimary);
        boolean differentPeriod = !StringUtils.safeEquals(this.primarySettings.getTimePeriod(), this.getSettings().getTimePeriod());
        boolean differentBarSize = !StringUtils.safeEquals(this.primarySettings.getPrimaryGraph().getBarSize(), this.getSettings().getPrimaryGraph().getBarSize());

        if (differentPrimary) {
            DebugLog.log(ChartLogWriter$DebugArea.GRAPHS, Level.FINER, this, new Object[]{"Primary changed, clearing trendlines and undo"});

            // With alert saving off, trendlines are saved through saveAll(false). With it on, the
            // old settings' alerts go to the store for confirmation and, when it returns true,
            // alerts are refreshed for the old primary.
            if (!this.getGlobalSettings().isSaveAlertsEnabled()) {
                this.getChart().getTrendlines().saveAll(false);
            } else {
                boolean alertsUpdated = this.saveSettingsToStore(this.primarySettings);
                if (alertsUpdated) {
                    this.applyAlerts(this.primarySettings);
                }
            }
            // Trendlines are removed only after they have been saved, so the old contract's
            // drawings do not stay on the new one.
            this.getChart().getTrendlines().removeAll(false);

            // Undo steps made on the old contract are dropped entirely, not just the time-range
            // ones.
            this.getChart().getUndoManager().clearAll();

            ChartSettingsStore.primaryContractChanged(newPrimary, this.getSettings());

            // The editor, header, quote row and titles show the new contract.
            this.refreshContractEditor();
            this.quoteTablePanel.setQuotes(new QuoteSet(this.getSettings().getQuotes()));
            this.updateTitle();
            this.notifyChange(SubChartContentPanel$ObservableProperty.CONTRACT);
        } else if (differentPeriod || differentBarSize) {
            DebugLog.log(ChartLogWriter$DebugArea.GRAPHS, Level.FINER, this, new Object[]{"Time period or bar size changed, clearing undo"});
            this.getChart().getUndoManager().clear(UndoCategory.TIME_RANGE);

            if (differentPeriod) {
                this.getChart().reloadData();
            }
        } else {
            settingsChanged = false;
        }

        if (settingsChanged) {
            // The new baseline means a later call with the same settings falls into the no-change
            // branch.
            this.primarySettings = this.getSettings().copy();
        }
    }

    @Override
    public void confirmPendingAction() {
        // Only mosaic mode has a host to forward to; elsewhere a warning is logged and nothing
        // happens.
        if (!this.getClientContext().getWorkspace().isMosaicMode()) {
            StringUtils.warn("Shouldn't be here");
            return;
        }
        this.getMosaicHost().confirmPendingAction();
    }

    public void cancelPendingAction() {
        if (!this.getClientContext().getWorkspace().isMosaicMode()) {
            StringUtils.warn("Shouldn't be here");
            return;
        }
        this.getMosaicHost().cancelPendingAction();
    }

    @Override
    protected void activateTrader() {
        this.chartTrader.activate();
    }

    /**
     * Teardown order: transfer handler removed, popups closed, quote table destroyed, alerts saved
     * and settings released, then components destroyed.
     */
    public void dispose(boolean closingWrapperWindow) {
        this.setTransferHandler(null);

        PopupTracker.closeAll();

        this.quoteTablePanel.destroy();
        this.closeChart(closingWrapperWindow);
        this.destroy();
    }

    @Override
    public void destroy() {
        // The editor and header are null for multi-leg and thumbnail charts, hence the checks.
        // Clearing handlers stops any further notifications.
        this.buttonPanel.dispose();

        if (this.contractEditor != null) {
            this.contractEditor.destroy();
        }

        if (this.chartPanel != null) {
            this.chartPanel.dispose();
        }

        this.eventHandlers.clear();

        super.destroy();
    }

    /**
     * When the wrapper window itself is closing, alerts and settings are left untouched. Otherwise
     * alerts are confirmed and applied before the settings are released.
     */
    private void closeChart(boolean closingWrapperWindow) {
        if (closingWrapperWindow) {
            return;
        }

        if (this.getGlobalSettings().isSaveAlertsEnabled()) {
            boolean alertsUpdated = this.saveSettingsToStore(this.getSettings());
            if (alertsUpdated) {
                this.applyAlerts(this.getSettings());
            }
        }
        this.getSettings().release();
    }

    public boolean isStandalone() {
        return true;
    }

    @Override
    public HotkeyTarget getHotkeyTarget() {
        return this.chartTrader.getHotkeys();
    }

    public boolean isLoaded() {
        return this.getChart().isDataLoaded();
    }

    /**
     * Ignores empty records, records with no field set, and charts whose data has not loaded yet.
     */
    public void applyContractChange(Record contract) {
        if (Record.isEmpty(contract)) {
            return;
        }

        if (FieldSet.NONE.equals(contract.getFieldSet())) {
            return;
        }

        if (!this.isLoaded()) {
            return;
        }
        this.openContractEditor(contract);
    }

    /**
     * Empty records are refused. The current contract is always allowed; any other contract needs
     * a series for it in the window.
     */
    public boolean isContractAllowed(Record contract) {
        if (Record.isEmpty(contract)) {
            return false;
        }

        if (StringUtils.safeEquals(this.getContractHolder().getContract(), contract)) {
            return true;
        }

        return this.getChartWindow().hasSeriesFor(contract);
    }

    /**
     * Refused contracts change nothing. The editor is refreshed either way, but CONTRACT is fired
     * only when the holder reports an actual change.
     */
    public void setContract(Record contract) {
        if (!this.isContractAllowed(contract)) {
            return;
        }

        if (this.getContractHolder().updateContract(contract)) {
            this.refreshContractEditor();
            this.notifyChange(SubChartContentPanel$ObservableProperty.CONTRACT);
            return;
        }

        this.refreshContractEditor();
    }

    /**
     * For multi-leg charts the editor is disabled and hidden, and the header's validity comes from
     * the whole settings rather than the single contract.
     */
    public void refreshContractEditor() {
        boolean multiLeg = this.getSettings().isMultiLeg();
        Record primaryContract = this.getContractHolder().getContract();
        if (this.contractEditor != null) {
            this.contractEditor.setEnabled(!multiLeg);
            this.contractEditor.setVisible(!multiLeg);
            this.contractEditor.selectQuote(primaryContract);
        }

        if (this.chartPanel != null) {
            boolean valid = !multiLeg ? ContractValidator.isValidContract(primaryContract) : ContractValidator.isValidSettings(this.getSettings());
            this.chartPanel.setValid(valid);
        }
    }

    /**
     * Called on every quote table model change; thumbnails have no header, so nothing happens.
     */
    public void refreshChart() {
        if (this.chartPanel == null) {
            return;
        }

        this.chartPanel.refresh();
    }

    private void notifyChange(Object o) {
        this.eventHandlers.fire(o, this);
    }

    /**
     * Returns the store's answer, which callers use to decide whether to refresh alerts.
     */
    private boolean saveSettingsToStore(TwsChartSettings settings) {
        return ChartSettingsStore.confirmAlertUpdate(this, settings.getAlertSet());
    }

    private void applyAlerts(TwsChartSettings newSettings) {
        AlertManager.refreshAlerts(newSettings.getPrimaryContract(this.clientContext));
    }

    private Color getBackgroundColor() {
        return this.getGlobalSettings().getColorScheme().getBackground().getColor();
    }

    @Override
    public ChartFrame getChartFrame() {
        return this.getChartWindow();
    }

    /**
     * Returns 0 when no split pane exists, that is, when the trader is hidden.
     */
    public int getSplitDividerLocation() {
        if (this.splitPane == null) {
            return 0;
        }
        return this.splitPane.getDividerLocation();
    }

    @Override
    public QuoteTable getQuoteTable() {
        return this.quoteTablePanel.getTable();
    }

    public boolean isContractEditorEnabled() {
        return this.getGlobalSettings().isContractEntryEnabled();
    }

    @Override
    public ChartTrader getChartTrader() {
        return this.chartTrader;
    }

    @Override
    public boolean isChartTraderShown() {
        return this.getDataModel().getChartSettings().isChartTraderVisible();
    }

    @Override
    public boolean isTopLevelPanel() {
        return true;
    }

    @Override
    public boolean hasOrderEntry() {
        return true;
    }

    public ChartWindow getChartWindow() {
        // The superclass constructor may call this before the window field is assigned.
        if (this.chartWindow == null) {
            return (ChartWindow) super.getChartFrame();
        }
        return this.chartWindow;
    }

    /**
     * For thumbnails this is the wrapped editor; otherwise it is the header alone or combined with
     * the editor.
     */
    public JComponent getMainContent() {
        return this.contentComponent;
    }
}
