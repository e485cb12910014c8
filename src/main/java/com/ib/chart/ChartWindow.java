/*
 * Hosts one or more chart subcharts in a single Swing frame and routes window-level commands to
 * them. The constructor wires things in order: the window setting, actions, toolbar, content
 * manager and subchart manager, then menus, listeners and a global key dispatcher. destroyWindow
 * undoes those registrations once, guarded by m_destroyed. Most menu and toolbar handlers delegate
 * to whichever subchart SubchartManager reports as active, while window-wide operations loop over
 * all subcharts. Static helpers choose, read and write chart definition (.def), template (.tpl)
 * and image (.png) files, and open windows from them. replaceSetting swaps the window setting held
 * here and schedules a restore of the subcharts.
 */
package com.ib.chart;

import com.ib.chart.action.ChartActions;
import com.ib.chart.action.ChartWindowActions;
import com.ib.chart.charting.ChartraDataPanel;
import com.ib.chart.charting.gui.ChartContextMenu;
import com.ib.chart.charting.gui.DefaultChartContextMenu;
import com.ib.chart.charting.tooltip.ChartTooltipHandler;
import com.ib.chart.gui.ChartToolBar;
import com.ib.chart.gui.ChartToolTipFrame;
import com.ib.chart.gui.ChartContainerPanel;
import com.ib.chart.gui.ChartContentManager;
import com.ib.chart.gui.ImageDialog;
import com.ib.chart.gui.ChartSubchart;
import com.ib.chart.gui.KeyHandler;
import com.ib.chart.gui.SubchartVisitor;
import com.ib.chart.settings.gui.ChartSettingsWindow;
import com.ib.chart.settings.gui.ChartOpenHandler;
import com.ib.chart.settings.gui.ChartOpenDialog;
import com.ib.chart.settings.gui.TemplateSaveDialog;
import com.ib.chart.settings.gui.TemplateSaver;
import com.ib.chart.subchart.SubchartManager;
import com.ib.chart.trader.ChartTraderContext;

import feature.group.GroupRegistry;
import feature.group.GroupSelection;
import feature.group.GroupWindow;
import feature.group.HasGroup;
import feature.search.recorder.SearchRecorder;
import feature.selector.DisposableGroup;
import feature.selector.SelectorDefaults;
import feature.selector.menu.SelectorMenu;
import feature.welcome.VisibilityListener;

import torlerel.TorleRelCache;
import torlerel.IndexCapability;

import solleza.ChartDataModel;
import solleza.HmdException;
import solleza.IndicatorRef;
import solleza.data.HighLowDataSeries;
import solleza.data.PeriodUnit;
import solleza.indicator.ArIndicatorDescriptor;
import solleza.indicator.Indicator;
import solleza.settings.PeriodFactory;
import solleza.settings.TimePeriod;
import solleza.settings.TimeSettings;
import solleza.update.UpdateHandler;
import solleza.update.UpdateRouter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import javax.swing.Box;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JRootPane;
import javax.swing.filechooser.FileFilter;

import jclient.OrderCreator;
import jclient.ContractEvent;
import jclient.Record;
import jclient.ClientContext;
import jclient.ClientConfig;

import jfix.FieldSet;

import cybezo.ChartLoader;
import cybezo.settings.ChartWindowConfig;
import cybezo.settings.ChartSettingsLoader;
import cybezo.settings.ChartSettingsReader;

import pelbetec.ActionHandler;
import pelbetec.HotkeyMediator;
import pelbetec.selection.SelectionHolder;
import pelbetec.selection.SelectionProvider;

import ji18n.Language;

import jibtypes.OrderType;

import belvalio.AbstractContent;
import belvalio.ChartWindowContent;
import belvalio.WindowConfiguration;
import belvalio.WindowGroup;
import belvalio.chart.ChartSettingsFactory;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import veldaren.BaseMenu;
import veldaren.NamedMenu;
import veldaren.ChartMenuBar;
import veldaren.WindowUtils;

import jutils.ChartLogWriter;
import jutils.DebugLog;
import jutils.StringUtils;
import jutils.ExtendedCalendar;
import jutils.MessageUtils;
import jutils.OptionDialog;

import jxmlable.DontObfuscate;
import jxmlable.XmlGenerator;

import org.jfree.data.Range;
import org.jfree.data.xy.XYDataset;

import trader.action.ActionRouter;
import trader.action.ActionSource;
import trader.common.WindowSlot;
import trader.common.WindowFlags;
import trader.common.Icons;
import trader.common.factory.WindowContent;
import trader.common.hotkey.HotkeyContext;
import trader.common.quote.QuoteTable;
import trader.common.tag.HeaderTags;
import trader.common.tag.Tag;
import trader.common.ui.UiHost;
import trader.configuration.NewsConfig;
import trader.order.OrderDefaults;

import twslaunch.veldaren.ChartFileChooser;
import twslaunch.jutils.FileUtils;
import twslaunch.jutils.thread.ThreadUtils;

/**
 * Simple window implementation.
 */
public class ChartWindow
    extends GroupWindow
    implements WindowContent, ChartHost, HasGroup, ActionSource, ActionHandler,
               SelectionHolder, SearchRecorder, UiHost, DontObfuscate, ChartController, ChartFrame {

    /**
    * preferred window size
     */
    private static final Dimension DEFAULT_SIZE = new Dimension(880, 660);

    /**
     * chart file choose filter, see also ChartFileChooser
     */
    public static final FileFilter CHART_FILE_FILTER = new DefFileFilter();
    /**
     * chart picture(screen shot) file choose filter, see also ChartFileChooser
     */
    public static final FileFilter IMAGE_FILE_FILTER = new PngFileFilter();

    /**
     * Filter for template files. Like the two filters above it, it shows directories plus files
     * whose names end in .tpl in any case, through acceptsFile.
     */
    public static final FileFilter TEMPLATE_FILE_FILTER = new TemplateFileFilter();

    /**
     * Loader bound to this window; openChartDialog and openTemplateFile hand it to openChart when
     * a chart definition is opened from this window's own menus.
     */
    private final ChartLoader m_loader = new ChartLoaderImpl(this);

    /**
     * Listener bound to this window; inner handler classes reach it through getMainListenerOf.
     */
    private final VisibilityListener m_mainWinListener = new ChartWindowVisibleListener(this);

    /**
     * Restore callback bound to this window, handed out through getRestoreCallback to callers that
     * schedule a restore.
     */
    private final ChartRestoreListener m_restoreCallback = new ChartRestoreHandler(this);
    /**
     * Added to the market-data cache in registerSettingsListener and removed in
     * unregisterSettingsListener; both are called only when market data options are enabled.
     */
    private final NewsConfig m_mdSettingsListener = new ChartConfigListener(this);

    /**
     * The same object as the context passed to the constructor, cast once there; settings, caches,
     * config dialogs and recent files are all reached through it.
     */
    private final ClientConfig      m_control;
    /**
     * Slot this window registers with during construction; its name is also passed to the
     * superclass and to the tooltip frame.
     */
    private final WindowSlot m_windowSlot;

    /**
     * Built from the active subchart's hotkey root near the end of construction, after subchart
     * connections are updated; inner classes reach it through getHotkeyRootOf.
     */
    private final HotkeyMediator m_hotkeyEventRoot;
    /**
     * Window actions; updateToolbarState enables or disables the save action, and the exit action
     * closes the File menu.
     */
    private final ChartWindowActions m_actions;
    /**
     * Group of disposables that destroyWindow destroys along with the other parts of the window.
     */
    private final DisposableGroup m_listenerDestroyer = new DisposableGroup();
    /**
     * Owns the panel installed as this frame's content pane and supplies the New Window and Open
     * items at the top of the File menu.
     */
    private final ChartContentManager m_subchartOwner;
    /**
     * Keeps the subcharts and tracks which one is active; the delegating methods below reach the
     * subcharts through it.
     */
    private final SubchartManager m_subchartMgr;

    /**
     * Fills the File, Edit, Annotate and View menus, and has its settings items toggled from
     * updateToolbarState.
     */
    private final ChartPopupMenu m_menuBuilder = new ChartPopupMenu(this);

    /**
     * Created after the subchart manager; cleared by clearToolTip and destroyed in destroyWindow.
     */
    private final ChartToolTipFrame m_toolTipFrame;

    private final ChartToolBar          m_toolbar;
    /**
     * Installed as the frame's menu bar only for non-thumbnail windows.
     */
    private final ChartMenuBar m_chartWinMenuBar = new ChartMenuBar();
    private final BaseMenu         m_fileMenu = new NamedMenu("File");
    private final BaseMenu         m_viewMenu = new NamedMenu("View");

    /**
     * Last native-top flag seen; updateNativeTopState compares the cache's current value against
     * it so that it acts only on a change.
     */
    private boolean m_showNativeTop;

    /**
     * Set once, under the window lock, in destroyWindow; applySettings, refreshSymbol, refreshView
     * and other methods return early when it is true.
     */
    private boolean m_destroyed;

    private boolean m_wantsLiveUpdates;

    /**
     * Set by setLocked and passed to the subchart manager when the window is destroyed.
     */
    private boolean m_isDuringApplicationShutdown;
    /**
     * Set by createWindow right after construction; destroyWindow calls destroy on it.
     */
    private ChartContextMenu m_chartPopUpMenu;

    /**
     * Current window setting; replaceSetting swaps it and pushes the new one to the subchart
     * manager.
     */
    private ChartWindowSetting m_chartWindowSetting;

    /**
     * Added under the Charts key in the constructor for non-thumbnail windows, and removed under
     * the same key in destroyWindow.
     */
    private final NewsConfig m_chartConfigListener = new ChartConfigSaveListener(this);

    /**
     * Added to the current keyboard focus manager in the constructor and removed in destroyWindow;
     * that manager is global, so the dispatcher stays registered until that removal.
     */
    private final ChartKeyEventDispatcher m_keyEventDispatcher = new ChartKeyEventDispatcher(this);

    /** Return control */
    public ClientConfig getControl() {
        return m_control;
    }

    public ChartWindowConfig getChartConfig() {
        // Looks the config up through the client settings on each call instead of caching it.
        return m_control.getSettings().getHmdsSettings().getChartWindowConfig();
    }

    public ChartWindowSetting getChartWindowSetting() {
        return m_chartWindowSetting;
    }

    public SubchartManager getSubchartManager() {
        return m_subchartMgr;
    }

    /** Return chart content panes */
    public List getSubcharts() {
        return m_subchartMgr.getSubcharts();
    }

    public boolean isLiveUpdatesEnabled() {
        return m_wantsLiveUpdates;
    }

    public String getSlotName() {
        return m_windowSlot.getName();
    }

    public ChartWindowActions getActions() {
        return m_actions;
    }

    public ChartContextMenu getChartPopUpMenu() {
        return m_chartPopUpMenu;
    }

    public ChartToolTipFrame getToolTipFrame() {
        return m_toolTipFrame;
    }

    public ChartToolBar getToolbar() {
        return m_toolbar;
    }

    /**
     * Chart windows report themselves as movable, whatever their state.
     */
    public boolean isMovable() {
        return true;
    }

    public boolean isDestroyed() {
        return m_destroyed;
    }

    public ChartRestoreListener getRestoreCallback() {
        return m_restoreCallback;
    }

    public boolean isThumbnail() {
        // Delegates to the current setting, so the answer changes if replaceSetting installs a
        // thumbnail setting.
        return m_chartWindowSetting.isThumbnail();
    }

    public GroupWindow asGroupWindow() {
        return this;
    }

    public Component asComponent() {
        return this;
    }

    public ChartraDataPanel getChartPanel() {
        // This accessor and the two below delegate to whichever subchart is active at the time of
        // the call.
        return getActiveSubchart().getChartPanel();
    }

    public ChartDataModel getDataModel() {
        return getActiveSubchart().getDataModel();
    }

    public ChartTraderContext getTraderContext() {
        return getActiveSubchart().getTraderContext();
    }

    /** Replace chart popup menu */
    public void setChartPopUpMenu(ChartContextMenu chartPopUpMenu) {
        m_chartPopUpMenu = chartPopUpMenu;
    }

    private TorleRelCache getTorleRelCache() {
        // The market-data cache used for index capability and native subscription lookups.
        return m_control.getMarketData().getTorleRelCache();
    }

    private void registerSettingsListener() {
        getTorleRelCache().addSettingsListener(m_mdSettingsListener);
    }

    private void unregisterSettingsListener() {
        getTorleRelCache().removeSettingsListener(m_mdSettingsListener);
    }

    /**
     * Picks the concrete class from the setting. A thumbnail setting yields ThumbnailChartWindow
     * with a PortfolioController menu; any other yields ChartWindow with the default context menu.
     * The menu is set after construction because destroyWindow calls destroy on it.
     */
    public static ChartWindow createWindow(ChartWindowSetting chartSetting, ClientContext control, WindowSlot slot) {
        if (chartSetting.isThumbnail()) {
            final ThumbnailChartWindow chartWindow = new ThumbnailChartWindow(chartSetting, control, slot);
            chartWindow.setChartPopUpMenu(new PortfolioController(chartWindow, false, chartWindow));
            return chartWindow;
        }


        final ChartWindow chartWindow = new ChartWindow(chartSetting, control, slot);
        chartWindow.setChartPopUpMenu(new DefaultChartContextMenu(chartWindow));
        return chartWindow;
    }

    /**
     * Builds the window in a fixed order. The setting and its shared settings come first, then
     * actions, toolbar, content manager and subchart manager, since later steps read the active
     * subchart's data model and trader context.
     */
    protected ChartWindow(ChartWindowSetting chartWindowSetting, ClientContext control, WindowSlot slot) {
        super(control, "Simple Content Window", slot.getName(), Icons.CHART_ICON, WindowFlags.STANDARD);

        // windows
        m_control = (ClientConfig) control;
        m_windowSlot = slot;


        m_chartWindowSetting = chartWindowSetting;


        // Only full windows touch the global chart config: they mark it initialized and drop the
        // deprecated toolbar button. indexOf returns -1 when the button is absent, so nothing is
        // removed then.
        if (!isThumbnail()) {
            getChartConfig().setInitialized(true);

            final int index = getChartConfig().getToolbarButtons().indexOf(ChartActions.DEPRECATED_BUTTON);
            if(index >= 0)
                getChartConfig().getToolbarButtons().remove(index);
        }

        // Links the window setting to the config's shared settings before the subchart manager
        // receives it.
        m_chartWindowSetting.setSharedSettings(getChartConfig().getSharedSettings());

        m_actions = new ChartWindowActions(this);

        // create this window with existing setting.

        m_toolbar = new ChartToolBar(this);

        m_subchartOwner = new ChartContentManager(this);
        // The subchart manager gets the setting before the content pane is installed and styled by
        // refreshContent.
        m_subchartMgr = new SubchartManager(m_subchartOwner);
        m_subchartMgr.setSetting(m_chartWindowSetting);
        setContentPane(m_subchartOwner.getContentPanel());
        refreshContent();
        getFrameManager().initialize(true, true);

        // Thumbnail windows don't listen for chart config changes; destroyWindow makes the same
        // test when it removes the listener.
        if (!isThumbnail()) {
            m_control.addConfigListener("Charts", m_chartConfigListener);
        }

        m_toolTipFrame = new ChartToolTipFrame(m_control, m_windowSlot.getName(), this);

        // Highlights the window only when the real-time check is enabled and the active data
        // model's options report real time.
        if (StringUtils.isRealTimeCheckEnabled() && getDataModel().getOptions().isRealTime()) {
            WindowUtils.setHighlighted(this, true);
        }

        // The frame's close handling is routed through this listener, because the default close
        // operation is set to do nothing below.
        addWindowListener( new ChartWindowCloseListener( this ) );

        // build menu
        if( !isThumbnail() ){
            // Thumbnails get no menu bar at all.
            buildMenuBar();

            getRootPane().setJMenuBar(m_chartWinMenuBar);
        }

        m_toolbar.refresh();

        // register window before updateSubchartConnections
        m_windowSlot.register(this);

        updateSubchartConnections();

        if (isVisible()) {
            toFront();
        }

        // Needs the active subchart's trader context, so it is created only after the subcharts
        // are connected.
        m_hotkeyEventRoot = new HotkeyMediator(getTraderContext().getHotkeyRoot());

        // Joins the group registry and applies the current group, so each subchart's ungrouped
        // flag is right from the start.
        GroupRegistry.getInstance().register(this);
        updateGroupState(getGroup());

        // With DO_NOTHING_ON_CLOSE the frame ignores close requests by itself; the window listener
        // added above still receives the closing event.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(m_keyEventDispatcher);

        DebugLog.log(ChartLogWriter.DebugArea.WINDOWS, Level.FINE, this, new Object[]{"Created"});

        // The native-top flag is tracked only when market data options are enabled; destroyWindow
        // checks the same option before unregistering.
        if(getControl().getMarketDataOptions().isEnabled()) {
            registerSettingsListener();
            m_showNativeTop = TorleRelCache.isNativeTopEnabled();
        }
    }

    @Override
    protected JRootPane createRootPane() {
        // Swing calls this while the superclass JFrame is being constructed, before any field of
        // this class is assigned; it installs a root pane bound to this window.
        return new ChartRootPane(this);
    }

    /** Redraw chart (refresh chart colors and drawings) if native connection configuration changes. */
    private void updateNativeTopState() {
        // For example, if the stored flag is false and the cache now reports true, the loop runs
        // and the stored flag becomes true; a second call with no change returns here.
        if (m_showNativeTop == TorleRelCache.isNativeTopEnabled()) {
            return; // not changed.
        }
        m_showNativeTop = TorleRelCache.isNativeTopEnabled();
        final TorleRelCache cache = getTorleRelCache();
        // Skips null entries and subcharts without a contract holder.
        for (final ChartContainerPanel chart : (List<ChartContainerPanel>) getSubcharts()) {
            if (chart == null) {
                continue;
            }
            if (chart.getContractHolder() == null) {
                continue;
            }
            Record ec = chart.getContractHolder().getRecord();
            // Refreshes only contracts that support both calculated and native data and that are
            // not currently subscribed to native data.
            if (cache.getIndexCapability(ec) == IndexCapability.CALCULATED_AND_NATIVE) {
                if (!cache.isNativeSubscribed(ec)) {
                    chart.onRefresh();
                }
            }
        }
    }

    public SelectionProvider getSelectionProvider() {
        // Taken from the active subchart's panel, so selection follows the active subchart.
        return getActiveSubchart().getChartPanel().getSelectionProvider();
    }

    @Override
    protected void onGroupChanged(WindowGroup oldSelector, WindowGroup newSelector){
        // The superclass handles the change first, then each subchart's ungrouped flag is set from
        // the new group.
        super.onGroupChanged( oldSelector, newSelector );
        updateGroupState(newSelector);
    }

    /** Get chart setting of a new chart. */
    public TwsChartSettings getChartSettings() {
        final ChartSubchart chart = getActiveSubchart();
        if (chart == null) {
            return TwsChartSettings.EMPTY; // cannot return null to keep calling code simpler.
        }
        return chart.getChartContext().getSettings();
    }

    /**
     * @return true if ANY subchart's data model has the passed kind.
     */
    public boolean hasSubchartWithFlag(int flag) {
        // Returns on the first subchart whose data model kind equals flag; an empty subchart list
        // gives false.
        for (ChartContainerPanel chart : (List<ChartContainerPanel>) getSubcharts()) {
            if (chart.getDataModel().getKind() == flag) {
                return true;
            }
        }
        return false;
    }

    public boolean hasSeriesFor(Record ec) {
        // Inverse of the manager's missing-series test for the record.
        return !m_subchartMgr.isMissingSeries(ec);
    }

    /** Schedule reloading bar data from settings for all subcharts */
    public final void scheduleRestore(ChartRestoreListener listener) {
        // Queues a ChartRestoreRequest on the historical data manager instead of restoring at
        // once; the listener travels with the request.
        getControl().getHmdsManager().schedule(new ChartRestoreRequest(this, listener));
    }

    public void clearToolTip() {
        m_toolTipFrame.clear();
    }

    public ChartContainerPanel getActiveSubchart() {
        return m_subchartMgr.getActiveSubchart();
    }

    /** Return true if the passed pane is the active one */
    public synchronized boolean isActiveSubchart(ChartContainerPanel com) {
        // Compares references. The method is synchronized on this window, the same lock
        // destroyWindow takes for its flag.
        return getActiveSubchart() == com;
    }

    /** Return this as JFrame */
    public JFrame getFrame() {
        return this;
    }

    public void onNew() {
        // Builds fresh settings from the chart config and opens the settings window for them.
        TwsChartSettings setting = ChartSettingsFactory.createChartSettings(getChartConfig());
        showSettingsPane(setting);
    }

    public void onWindowShown() {
    }

    public void onSymbolChanged(boolean symbolDif) {
    }

    public void setWindowFont(Font font) {
    }

    /**
     * Refresh contents of the panel.
     */
    public void refreshContent() {
        m_subchartOwner.refreshStyle();
    }

    public void onPortfolioChanged(boolean byPortfolio) {
    }

    /** Force panel to update its UI */
    public void refreshAll() {
        // The active subchart redraws its view first, then the content manager restyles, then
        // actions, toolbar and dialogs follow.
        refreshActiveSubchart();
        refreshContent();
        refreshDisplay();
    }

    /** Force the active subchart to update its view. */
    private void refreshActiveSubchart() {
        // With no active subchart there is nothing to update.
        final ChartContainerPanel com = m_subchartMgr.getActiveSubchart();
        if (com == null) {
            return;
        }
        com.updateView();
    }

    /**
     * Build menu bar.
     */
    private void buildMenuBar() {
        // File and View are filled before the bar is assembled; Edit and Annotate are built fresh
        // here and placed between them.
        buildFileMenu();

        rebuildViewMenu();

        m_chartWinMenuBar.add(m_fileMenu);
        m_chartWinMenuBar.add(buildEditMenu());
        m_chartWinMenuBar.add(buildAnnotateMenu());
        m_chartWinMenuBar.add(m_viewMenu);


        // Listeners on the File and View menus; the View menu can be rebuilt from inner classes
        // through rebuildViewMenuOf.
        m_fileMenu.addMenuListener(new FileMenuListener(this));
        m_viewMenu.addMenuListener(new ViewMenuListener(this));
    }

    /** Add view menu items of this chart pane */
    private void rebuildViewMenu() {
        // Cleared first so that repeated rebuilds don't duplicate items.
        m_viewMenu.removeAll();

        // zoom menu items
        m_menuBuilder.addZoomItems(m_viewMenu.getPopupMenu(), true);
        m_menuBuilder.addNavigationItems(m_viewMenu.getPopupMenu());

        m_menuBuilder.addAccessoriesMenu( m_viewMenu.getPopupMenu(), false);

        // price  menu items
        m_menuBuilder.addAdjustmentsMenu(m_viewMenu.getPopupMenu(), true);

        // A 6-pixel vertical strut pads the bottom of the menu.
        m_viewMenu.add(Box.createVerticalStrut(6));

        m_viewMenu.refreshMenu();
    }

    /**
     * Sync current visible chart range to settings with keeping time span.
     */
    public static boolean syncRangeWithSettings(final ChartHost chartHost) {
        // Steps every standard-data graph of the active chart to a neighbouring time setting, then
        // fixes the visible end and refreshes the host. Returns false for non-standard data, when
        // the primary graph has neither neighbour, or when no graph changed.
        final ChartSubchart chartModel = chartHost.getActiveChartModel();
        TwsGraphSettings graphSettings = chartModel.getChartSettings().getGraphSettings();
        if (!graphSettings.getDataType().equals(FieldSet.STANDARD)) {
            return false;
        }
        TimeSettings oldts = graphSettings.getTimeSettings();
        // Direction of the step: if oldts has a next, isAfter stays false and each graph moves to
        // its next. If oldts has only a previous, isAfter is true and each graph moves to its
        // previous.
        TimeSettings newts = oldts.getNext();
        final boolean isAfter;
        if (newts != null) {
            isAfter = false;
        } else {
            isAfter = true;
            newts = oldts.getPrevious();
            if (newts == null) {
                return false;
            }
        }

        final Range newXRange = chartModel.getChartPanel().getVisibleRange();
        // The visible range's upper bound is rounded to a whole value, for example 1000.6 becomes
        // 1001; it becomes the fixed visible end below.
        long extent = Math.round(newXRange.getUpperBound());

        boolean isChanged = false;
        final TimePeriod barsize = chartModel.getChartPanel().getPlotModel().getBarSize();
        // The loop iterates over a copy because it removes and re-adds entries in the same
        // settings map.
        final Collection graphs = new ArrayList(chartModel.getChartSettings().getGraphSettingsMap().values());

        /** look for the target settings */
        for (final Iterator iter = graphs.iterator(); iter.hasNext();) {
            final TwsGraphSettings gs = (TwsGraphSettings) iter.next();
            if (!gs.getDataType().equals(FieldSet.STANDARD)) {
                continue;
            }
            // Each graph is stepped on its own; a graph with no neighbour in the chosen direction
            // is left unchanged.
            TimeSettings ts;
            if (isAfter) {
                ts = gs.getTimeSettings().getPrevious();
            } else {
                ts = gs.getTimeSettings().getNext();
            }
            if (ts != null) {
                isChanged = true;

                // keep time span. adjust the bar amount.
                chartModel.getChartSettings().getGraphSettingsMap().remove(gs.getKey());
                // The new time settings come from the current bar size and the graph's duration,
                // and the neighbour becomes the original time settings. The entry is removed under
                // its key before the change and put back under the key read after it.
                gs.setTimeSettings( PeriodFactory.create(barsize, gs.getDuration()) );
                gs.setOriginalTimeSettings( ts );

                chartModel.getChartSettings().getGraphSettingsMap().put(gs.getKey(), gs);
            }
        }

        if (isChanged) {
            // If range is changed, clear dataset
            chartModel.getChartContext().getDataCache().clear();

            // restore visible setting
            chartModel.getChartSettings().setBarSize(barsize);
            // The visible start is cleared so that only the fixed end set below positions the
            // view.
            chartModel.getChartSettings().setVisibleStart((ExtendedCalendar) null);

            // When the bar size is longer than a day, the end is first truncated with
            // PeriodUnit.DATE.
            if (barsize.getMillis() > PeriodUnit.DAY.getMillis()) {
                extent = PeriodUnit.DATE.truncate(extent);
            }
            chartModel.getChartSettings().setVisibleEnd(new ExtendedCalendar(extent));
            chartModel.getChartSettings().setVisibleEndFixed(true);

            // disable auto center
            if (ExtendedCalendar.currentTime() > newXRange.getUpperBound()+chartModel.getChartPanel().getDomainAxis().getBarWidth()/2L)
            	chartModel.getChartSettings().setAutoCenter(false);

            // The host is refreshed only when at least one graph changed.
            chartHost.refreshAll();
        }
        return isChanged;
    }

    /** Show views by active groups */
    private void updateGroupState(WindowGroup tag) {
        // The manager is null only before the constructor assigns it; this check turns any earlier
        // call into a no-op.
        if (m_subchartMgr == null) {
            return;
        }

        // GROUP_NONE marks every subchart ungrouped; any other group clears that flag on each of
        // them.
        boolean runAsOne = (tag == WindowGroup.GROUP_NONE);
        for (final ChartContainerPanel content : (List<ChartContainerPanel>) getSubcharts()) {
            content.setUngrouped(runAsOne);
        }
    }

    /** Return tag to identify this window type. */
    @Override
    public Tag getWindowTag() {
        return HeaderTags.CHART_WINDOW;
    }

    @Override
    public void flushState() {
        // Superclass state is flushed before the subcharts' state.
        super.flushState();
        m_subchartMgr.flushState();

    }

    @Override
    public void updateSubchartConnections() {
        super.updateSubchartConnections();
        m_subchartMgr.updateConnections();
    }

    public void setActive(boolean b) {
        // Flushes state first, so the content stored below reflects the current display.
        flushState();

        final WindowConfiguration content = getWindowConfiguration();
        // For example, b true with a modified setting and auto-activate off gives false; b true
        // with an unmodified setting gives true, whatever auto-activate says.
        final boolean active = b && (!m_chartWindowSetting.isModified() || content.isAutoActivate());
        if(active) {
            // The settings sync runs on each subchart only when the window becomes active and the
            // client is connected.
            if(getControl().isConnected()) {
                forEachSubchart(new ChartSettingsSyncTask(this));
            }
        }
        content.setActive(active);

        // The dirty flag is read before resetContent, then a fresh getContent is used. When
        // active, the new content receives the current setting and the carried-over flag.
        final boolean dirty = ((ChartWindowContent) content.getContent( ChartWindowContent.class)).isDirty();
        content.resetContent();
        if (active) {
            final ChartWindowContent realworld = (ChartWindowContent) content.getContent( ChartWindowContent.class);
            realworld.setChartWindowSetting( m_chartWindowSetting);
            realworld.setDirty( dirty);
        }
    }

    /** Set if this window is closed because of the application terminating */
    public void setLocked(boolean locked) {
        // Records the shutdown flag before onExit, so destroyWindow can pass it to the subchart
        // manager.
        m_isDuringApplicationShutdown = locked;
        onExit(); // close me
    }

    /** Return abstract content of this window */
    @Override
    public AbstractContent getWindowContent() {
        return getWindowConfiguration().getContent(ChartWindowContent.class);
    }

    public HotkeyContext getHotkeyDispatcher() {
        return getTraderContext().getHotkeyContext();
    }

    public ActionRouter getActionRouter() {
        return getTraderContext().getActionContext().getActionRouter();
    }

    /** Open a newly created window with passed path information */
    public static void openTemplateInNewWindow(String path, ClientContext control) {
        // With no window, openWithTemplate uses the main window as parent and opens in compare
        // mode.
        openWithTemplate(null, control, path);
    }

    /** Show png image dialog */
    public static void showImage(String path, ClientContext control) {

        // The dialog is shown first; recording the recent file needs a context and is skipped when
        // control is null.
        new ImageDialog(path).setVisible(true);

        if (control == null) {
            return;
        }
        control.addRecentFile(path);
    }

    @Override
    public Dimension getDefaultSize() {
        return DEFAULT_SIZE;
    }

    /** Create an order for the passed record */
    public static void placeOrder(char side, OrderType order, Record leg) {
        // Builds the order with chart defaults and hands it to the singleton context's order
        // manager; side is passed through unchanged.
        OrderCreator creator = new OrderCreator(OrderDefaults.CHART);
        creator.setSide(side);
        creator.setOrderType( order);
        ClientContext.getInstance().getOrderManager().createOrder(leg, creator);
    }

    public void refreshData() {
        final ChartContainerPanel bs = getActiveSubchart();
        // Reloads data only for the active subchart.
        bs.reloadData();
    }

    /**
     * Set passed setting to this window.
     */
    public void applySettings(TwsChartSettings newSetting) {
        if (m_destroyed) {
            return;
        }

        // Posts 2 to the update queue of each subchart showing the same symbol as newSetting. The
        // subchart whose settings are that very instance is skipped.
        for( ChartContainerPanel sc: (List<ChartContainerPanel>) getSubcharts()) {

            final TwsChartSettings cs = sc.getChartSettings();
            if( cs != newSetting) {
                if( StringUtils.isEqual( cs.getSymbol(), newSetting.getSymbol() )) {
                    sc.getChartPanel().getUpdateQueue().post(2);
                }
            }
        }
    }

    public void applyIndicatorToGraph(final KeyHandler handler) {
        if (m_destroyed) {
            return;
        }

        // Runs one display task over each subchart.
        ChartDisplayTask task = new ChartDisplayTask( this, handler );
        forEachSubchart( task );
    }

    /**
     * Refresh symbol of this panel. SYMBOL ONLY.
     */
    public void refreshSymbol(String symbol) {
        if (m_destroyed) {
            return;
        }

        for (final ChartContainerPanel sc : (List<ChartContainerPanel>) getSubcharts()) {
            // Unlike applySettings(TwsChartSettings), no subchart is skipped here; every match on
            // the symbol is posted 2.
            if (StringUtils.isEqual(sc.getChartSettings().getSymbol(), symbol)) {
                sc.getChartPanel().getUpdateQueue().post(2);
            }
        }
    }

    public void updateToolbarState() {
        final ChartContainerPanel activeChart = m_subchartMgr.getActiveSubchart();
        // Loaded means an active subchart exists and reports itself loaded; the save action, the
        // toolbar and the menu's settings items all follow this one flag.
        final boolean anyChartLoaded = (activeChart != null && activeChart.isLoaded());

        m_actions.getSaveChartAction().setEnabled(anyChartLoaded);

        m_toolbar.setChartLoaded(anyChartLoaded);
        m_menuBuilder.setSettingsEnabled(anyChartLoaded);
    }

    public void queueRedraw() {
        forEachSubchart(new RedrawTask(this));
    }

    public void queueSaveState() {
        forEachSubchart(new SaveStateTask(this));
    }

    public void queueReset() {
        forEachSubchart(new ResetTask(this));
    }

    public void applyGroupSelection(GroupSelection selection) {
        // cancel table cell editor if any on this window
        for (final ChartContainerPanel c : (List<ChartContainerPanel>) getSubcharts()) {
            // Any cell edit in progress in a subchart's quote table is cancelled before the group
            // state changes.
            final QuoteTable table = c.getQuoteTable();
            if( table.isEditing()) {
                table.getCellEditor().cancelCellEditing();
            }
        }
        updateGroupState(selection.getGroup());
    }

    public void forEachSubchart(SubchartVisitor visitor) {
        for (final ChartContainerPanel c : (List<ChartContainerPanel>) getSubcharts()) {
            visitor.visit(c);
        }
    }

    public void onShowHotButtons() {
        // Flips the flag in the active settings, then the panel redraws its hot buttons.
        getChartSettings().setShowHotButtons(!getChartSettings().isShowHotButtons());
        getChartPanel().updateHotButtons();
    }

    public void onShowButtonPanel() {
        getChartSettings().setShowButtonPanel(!getChartSettings().isShowButtonPanel());
        getActiveSubchart().onShowButtonPanel();
    }

    public void handleContractChange(ContractEvent pce) {
        // Null events are ignored; an event with a null record is logged as a warning instead of
        // selected.
        if (pce == null) {
            return;
        }

        Record ec = pce.getRecord();
        if (Record.isNull(ec)) {
            StringUtils.warning("No EC for " + pce);
        } else {
            m_control.getContractListener().contractSelected(ec);
        }
    }

    /**
     * Flush caches
     */
    private void flushChartState() {
        // Clears the data model cache only when the config enables it, always flushes the client's
        // bar cache, and then saves the config.
        final ChartWindowConfig settings = getChartConfig();
        if (settings.isCacheFlushEnabled()) {
            getDataModel().clearCache();
        }
        m_control.getBarCache().flush();

        settings.save();
    }

    public void onSessionExit() {
        onExit();
    }

    public void onGoTo() {
        getActiveSubchart().onGoTo();
    }

    public void onRefresh() {
        getActiveSubchart().onRefresh();
    }

    public void onGoToNow() {
        getActiveSubchart().onGoToNow();
    }

    /** Open the advanced configuration dialog with graph colors page */
    public void onConfigureChartColors() {
        // Opens the shared Charts config dialog on the colors page.
        showConfigDialog(HeaderTags.CHART_COLORS.getName());
    }

    /** Open the advanced configuration dialog with toolbar buttons page */
    public void onConfigureToolBar() {
        showConfigDialog(HeaderTags.TOOLBAR.getName());
    }

    public void onOpenChartTrader() {
        getActiveSubchart().onOpenChartTrader();
    }

    public void onPrimaryChartParameters() {
        getActiveSubchart().onPrimaryChartParameters();
    }

    public void onGoToNowOrPrint() {
        getActiveSubchart().goToNowOrPrint();
    }

    public void onToggleCrosshair() {
        getActiveSubchart().onToggleCrosshair();
    }

    public void onToggleLegend() {
        getActiveSubchart().onToggleLegend();
    }

    /**
     * True as soon as any subchart shows its crosshair; false for an empty subchart list.
     */
    public boolean anySubchartFlag() {
        for( ChartContainerPanel sc : (List<ChartContainerPanel>) getSubcharts()) {
            final boolean crosshair = sc.getChartPanel().isCrosshairShown();
            if( crosshair) {
                return true;
            }
        }
        return false;
    }

    public void onRemoveCrosshair() {
        // Removes the crosshair from every subchart, not only the active one.
        for( ChartContainerPanel sc : (List<ChartContainerPanel>) getSubcharts()) {
            sc.onRemoveCrosshair();
        }
    }

    public void onAddAlert() {
        getChartPanel().addAlert();
    }


    public void onClearAllAnnotation() {
        getChartPanel().clearAllAnnotations();
    }

    public void onAddArrow() {
        getChartPanel().addArrow();
    }

    public void onAddTextAnnotation() {
        getChartPanel().addTextAnnotation();
    }

    public void onRemoveAllText() {
        getActiveSubchart().onRemoveAllText();
    }

    public void onRemoveMarker() {
        getActiveSubchart().onRemoveMarker();
    }

    public void onRemoveAllMarker() {
        getActiveSubchart().onRemoveAllMarker();
    }

    public void onZoomIn() {
        getActiveSubchart().onZoomIn();
    }

    public void onMoveData() {
        getActiveSubchart().onMoveData();
    }

    public void onZoomOut() {
        getActiveSubchart().onZoomOut();
    }

    public void onChangeBarSize() {
        getActiveSubchart().onChangeBarSize();
    }

    public void onTimeSales() {
        SelectorMenu.show(this, SelectorDefaults.TIME_AND_SALES, new ChartWindowTimeSalesListener(this));
    }

    public void onToggleBarType() {
        getActiveSubchart().onToggleBarType();
    }

    public void onShowHideVolume() {
        getActiveSubchart().onShowHideVolume();
    }

    public void onAddHorizontalSpace() {
        getActiveSubchart().onAddHorizontalSpace();
    }

    public void onRemoveHorizontalSpace() {
        getActiveSubchart().onRemoveHorizontalSpace();
    }

    public void onInflateBar() {
        getActiveSubchart().onInflateBar();
    }

    public void onDeflateBar() {
        getActiveSubchart().onDeflateBar();
    }

    public void onIncreaseAxisLabelFont() {
        getActiveSubchart().onIncreaseAxisLabelFont();
    }

    public void onDecreaseAxisLabelFont() {
        getActiveSubchart().onDecreaseAxisLabelFont();
    }

    public void onIncreaseQuoteZoneFont() {
        getActiveSubchart().onIncreaseQuoteZoneFont();
    }

    public void onDecreaseQuoteZoneFont() {
        getActiveSubchart().onDecreaseQuoteZoneFont();
    }

    public void onOpenChartImage() {
        openImageDialog(m_control, this);
    }

    public void onAddFibonacciLine() {
        getChartPanel().addFibonacciLine();
    }

    public void onOpenChart() {
        openChartDialog(m_control, this, m_loader);
    }

    public void onConfigure() {
        showConfigDialog("Settings");
    }

    public void onAddAnotherChart() {
        getActiveSubchart().onAddAnotherChart();
    }

    public void applyIndicator(Indicator instance) {
        getActiveSubchart().addIndicator(instance);
    }

    public void applyIndicatorToGraph(GraphKey gkey, Indicator indicator) {
        getActiveSubchart().addIndicatorToGraph(gkey, indicator);
    }

    public void onCompareToIndex() {
        getActiveSubchart().onCompareToIndex();
    }

    public void onPrint() {
        // Printing works only with exactly one subchart; with more, a message is shown.
        if (getSubcharts().size() == 1) {
            getActiveSubchart().onPrint();
        } else {
            MessageUtils.showMessage(this, HeaderTags.PRINT_SINGLE_ONLY);
        }
    }

    public void onSaveChartTemplate() {
        // Templates can be saved only while the subcharts are linked.
        if (m_subchartMgr.isLinked()) {
            // Flushed first so that the copy below carries the current display state.
            flushState();

            ChartWindowSetting saving = m_chartWindowSetting.copy();
            // Prefers the template path and falls back to the last template path. It saves
            // directly only when that path exists on disk, and otherwise asks for a path.
            String chartTemplate = getChartSettings().getTemplatePath();
            if (StringUtils.isEmpty(chartTemplate)) {
                chartTemplate = getChartSettings().getLastTemplatePath();
            }

            boolean hasChartPath = !StringUtils.isEmpty(chartTemplate);
            if (hasChartPath) {
                hasChartPath = FileUtils.exists(chartTemplate);
            }
            if (hasChartPath) {
                new TemplateSaver(this, saving).save(chartTemplate);
            } else {
                new TemplateSaveDialog(this).setVisible(true);
            }
        } else {
            MessageUtils.showMessage(this, HeaderTags.TEMPLATE_UNAVAILABLE);
        }
    }

    public void onSaveChartTemplateAs() {
        if (m_subchartMgr.isLinked()) {
            flushState();
            // Always asks for a path, unlike onSaveChartTemplate.
            new TemplateSaveDialog(this).setVisible(true);
        } else {
            MessageUtils.showMessage(this, HeaderTags.TEMPLATE_UNAVAILABLE);
        }
    }

    public void onOpenChartTemplate() {
        // A null path makes openWithTemplate show the open dialog.
        openWithTemplate(this, m_control, null);
    }

    public void onSaveImage() {
        if (getSubcharts().size() == 1) {
            getActiveSubchart().onSaveImage();
        } else {
            MessageUtils.showMessage(this, HeaderTags.IMAGE_SINGLE_ONLY);
        }
    }

    public void onSaveChart() {
        // State is flushed before the chooser so the written setting is current.
        flushState();
        String path = chooseSaveFile(CHART_FILE_FILTER, this);

        if (StringUtils.isNotEmpty(path) && getChartWindowSetting() != null) {
            String lowerPath = path.toLowerCase();
            // Appends .def unless the path already ends with it in any case: chart becomes
            // chart.def, while Chart.DEF stays as it is.
            if (!lowerPath.endsWith(".def")) {
                lowerPath = path + ".def";
                path = lowerPath;
            }
            try {
                if (new File(path).exists()) {
                    // Declining the overwrite prompt returns without writing.
                    boolean overwrite = StringUtils.confirm(this, Language.getText("Overwrite_def_file"));
                    if (!overwrite) {
                        return;
                    }
                }
                // When trendlines are kept, their state is queued for saving before the file is
                // written.
                if (getChartConfig().isKeepTrendlines()) {
                    queueSaveState();
                }
                writeChartSetting(path, getChartWindowSetting());

                if (m_control == null) {
                    return;
                }
                m_control.addRecentFile(path);
            } catch (Exception e) {
                StringUtils.error("Error writing chart definition file.", e);
            }
        }
    }

    public void openFileByExtension(String path) {
        // Dispatches on the lowercased extension. A .def file opens as a chart through this
        // window's loader, a .tpl file through openWithTemplate with this window, and anything
        // else is logged.
        String lowerPath = path.toLowerCase();
        if (lowerPath.endsWith(".png")) {
            showImage(path, m_control);
        } else if (lowerPath.endsWith(".def")) {
            openTemplateFile(path);
        } else if (lowerPath.endsWith(".tpl")) {
            openWithTemplate( this, m_control,  path);
        } else {
            StringUtils.warning("Wrong File Extension");
        }
    }

    /** Open configuration object dialog and select passed tab */
    public void showConfigDialog(String tabName) {
        m_control.getConfigDialogs().show("Charts", tabName, this);
        // A window refresh is scheduled for later only when the settings say the config dialog is
        // modal.
        boolean dialogIsModal = getChartSettings().isConfigDialogModal();
        if (!dialogIsModal) {
            return;
        }
        ThreadUtils.runLater(false, new ChartWindowRefresher(this));
    }

    public void onAddSubChart() {
        // Refuses with a message when the manager reports no room for another subchart.
        if (!m_subchartMgr.canAddSubchart()) {
            StringUtils.showMessage(this, Language.getText("Cannot_add_more_subcharts"));
            return;
        }
        // With the compare dialog enabled, AddSubChartDialog opens; otherwise, subchart settings
        // built from the config go to the settings window.
        if (getChartConfig().isCompareDialogEnabled()) { // show compare dialog
            new AddSubChartDialog(this, null).setVisible(true);
        } else {
            TwsChartSettings template = ChartSettingsFactory.createSubchartSettings(getChartConfig());
            showSettingsPane(template);
        }
    }

    public void onExit() {
        destroyWindow();
    }

    public void onUndo() {
        getChartPanel().getUndoManager().undo();
    }

    public void onRedo() {
        getChartPanel().getUndoManager().redo();
    }

    /** Toggle drawing trades of the current chart */
    public void onShowTrades() {
        // Flips show-trades in the active subchart's settings, mirrors it on that subchart's trade
        // overlay, and restyles the content.
        final ChartContainerPanel sc = getActiveSubchart();

        final TwsChartSettings settings = sc.getChartSettings();
        final boolean showTrades = !settings.isShowTrades();
        settings.setShowTrades(showTrades);

        sc.getTradeOverlay().setShowTrades( showTrades );

        refreshContent();
    }

    /** Open a settings showing dialog */
    private void showSettingsPane(TwsChartSettings newSettings) {
        ChartSettingsWindow.openForWindow( this, newSettings).setVisible(true);
    }

    public static void openChartDialog(ClientContext control, JFrame target, ChartLoader loader) {
        // Returns without opening when the chooser is cancelled or yields an empty path.
        String def_path = chooseFilePath(control, target, ChartWindow.CHART_FILE_FILTER);
        if (!StringUtils.isNotEmpty(def_path)) {
            return;
        }

        StringUtils.log("open chart " + def_path);
        openChart(def_path, control, loader);
    }

    public static void openChartByName(String def_path, ClientContext control) {
        // Uses a new ChartSettingsLoader instead of a window-bound loader.
        openChart(def_path, control, new ChartSettingsLoader());
    }

    /** open a new window with passed setting */
    public static void openChart(String def_path, ClientContext control, ChartLoader loader) {
        // The file is read with the context's indicator descriptor. A read failure is logged, and
        // the method then returns because win stays null.
        ArIndicatorDescriptor registry = getIndicatorDescriptor(control);
        ChartWindowSetting win = null;
        try {
            win = ChartSettingsReader.read(control, def_path, registry, false);
        } catch (Exception e) {
            StringUtils.error(e.getMessage(), e);
        }

        if (win == null) {
            return;
        }
        // The setting is initialized before loading; a setting marked modified is read and
        // initialized but not loaded.
        win.initialize();

        try {
            if (!win.isModified()) {
                loader.load(win);
            }
        } catch (Exception e) {
            // A load failure shows a message naming the path on the main frame.
            StringUtils.showMessage(ClientContext.getMainFrame(), Language.getText("Failed_To_Read_Def_File") + " " + def_path);
        }
    }

    /** Return indicator descriptor specific to the passed context */
    public static ArIndicatorDescriptor getIndicatorDescriptor(IndicatorRef control) {
        return control.getIndicatorDescriptor();
    }

    /** Open the chart definition file at the passed path */
    public void openTemplateFile(String defPath) {
        // Opens through openChart with this window's loader.
        openChart(defPath, m_control, m_loader);
    }

    /** Set passed setting to this window instead of current one, update GUI and maintain group association */
    public void replaceSetting(ChartWindowSetting newSetting, ChartRestoreListener listener) {
        // A different instance replaces the current one, merges trendlines, reaches the subchart
        // manager and reconnects the subcharts. The same instance skips straight to scheduling a
        // restore.
        if (m_chartWindowSetting != newSetting) {
            m_chartWindowSetting = newSetting;
            mergeTrendlines();
            m_subchartMgr.setSetting(m_chartWindowSetting);
            updateSubchartConnections();
        }

        // The restore is scheduled in both cases.
        scheduleRestore(listener);
    }

    /** Merge trend lines loaded by the settings */
    public void mergeTrendlines() {
        // Nothing is merged unless the chart config keeps trendlines.
        boolean keeping = getChartConfig().isKeepTrendlines();
        DebugLog.log(ChartLogWriter.DebugArea.PLOTTING, Level.FINER, this, new Object[]{"Merging trendlines", Boolean.valueOf(keeping)});

        if (!keeping) {
            return;
        }

        final Set existingCombingSymbols = new HashSet();
        final Set existingSymbols = new HashSet();
        final Set newCombinedSymbols = new HashSet();
        final Set newSymbols = new HashSet();

        // Splits the symbols of the setting's trendlines into four sets: existing and new, each
        // combined or plain.
        m_chartWindowSetting.getTrendlines().collectSymbols(existingCombingSymbols,
                                                    existingSymbols, newCombinedSymbols, newSymbols);

        // New symbols of either kind make the user choose between merging and clearing; with none,
        // only a redraw is queued.
        boolean resolution = !newCombinedSymbols.isEmpty() || !newSymbols.isEmpty();
        if (resolution) {
            final boolean merge = resolveTrendlineConflict();

            m_chartWindowSetting.getTrendlines().resolve(newCombinedSymbols, newSymbols, merge);

            // After a merge, both global trendline stores are saved.
            if (merge) {
                getControl().getSettings().getCombinedTrendlines().save();
                getControl().getSettings().getTrendlines().save();
            }
        } else {
            queueRedraw();
        }

        // Whichever branch ran, every existing symbol, combined or plain, is then reloaded for
        // this window.
        final Set allSymbols = new HashSet();
        allSymbols.addAll(existingCombingSymbols);
        allSymbols.addAll(existingSymbols);

        Iterator symbolIter = allSymbols.iterator();
        while (symbolIter.hasNext()) {
            String symbol = (String) symbolIter.next();
            ChartSettingsLoader.reloadSymbol(this, symbol);
        }
    }

    private boolean resolveTrendlineConflict() {
        String title = Language.getText("Multiple_chart_windows_load");
        String buttonA = Language.getText("Merge");
        String buttonB = Language.getText("Clear");

        // Offers two options, Merge and Clear.
        Object selection = OptionDialog.show(this, title, 0,
                new Object[]{buttonA, buttonB}, 1).getSelection();

        // Any selection that is not a String falls back to Clear, so only choosing Merge returns
        // true.
        String resolution = (selection instanceof String) ? (String) selection : buttonB; // default to Clear

        DebugLog.log(ChartLogWriter.DebugArea.PLOTTING, Level.FINER, this, new Object[]{"Trendline conflict resolution", resolution});
        return buttonA.equals(resolution);
    }

    /** Open Image Dialog */
    public static void openImageDialog(ClientContext control, JFrame target) {
        // A cancelled chooser or empty path returns without showing anything.
        String path = chooseFilePath(control, target, IMAGE_FILE_FILTER);
        if (!StringUtils.isNotEmpty(path)) {
            return;
        }

        showImage(path, control);
    }

    /** refresh toolbar and chart, dialogs */
    public void refreshDisplay() {
        // With no active subchart nothing is refreshed; otherwise actions, toolbar state and
        // dialogs follow that subchart.
        ChartContainerPanel subchart = getActiveSubchart();
        if (subchart == null) {
            return;
        }
        getActions().update(subchart.getDataModel(), subchart.getChartPanel());
        updateToolbarState();
        // refresh Indicator Dialog.
        m_subchartMgr.refreshDialogs();
    }

    /** Open a window with setting at passed path or to open a window, show the template chooser dialog */
    public static void openWithTemplate(ChartWindow window, ClientContext control, String def_path) {
        // The passed window, or the main window when none is given, becomes the parent; a null
        // path shows the open dialog instead.
        GroupWindow gwin = (window != null) ? window : control.getMainWindow();
        if (def_path != null) {
            final ChartOpenHandler opener = new ChartOpenHandler(control, window, gwin);
            // Compare mode is used when there is no window, or when the window opens in a new
            // window or has no template applied. For example, a window with a template applied and
            // openInNewWindow false gives false.
            boolean isCompare = (window == null) ? true : window.getChartSettings().isOpenInNewWindow()
                                                                                                      || !window.getChartSettings().isTemplateApplied();
            opener.open(def_path, isCompare);
        } else {
            new ChartOpenDialog(gwin, window, control).setVisible(true);
        }
    }

    /** Open a chart setting object instance from a def file */
    public static ChartWindowSetting loadChartSetting(ClientContext control, String def_path, ArIndicatorDescriptor registry) {
        // Returns null when reading fails, after logging the error. Unlike openChart, it passes
        // true as the last read argument and neither initializes nor loads the result.
        ChartWindowSetting win = null;
        try {
            win = ChartSettingsReader.read(control, def_path, registry, true);
        } catch (Exception e) {
            StringUtils.error(e.getMessage(), e);
        }
        return win;
    }

    /** Save a chart setting object instance as a template file */
    public void saveTemplate(String path, ChartWindowSetting newVal) {
        try {
            // The file is written first, then recorded as a recent file when a context exists.
            writeChartSetting(path, newVal);

            if (m_control != null) {
                m_control.addRecentFile(path);
            }

            // The active chart's template path now points at the saved file.
            getChartSettings().setTemplatePath(path);

            final String fileName = getChartSettings().getTemplateName();
            // The template name is added to the config list only once, and the list is re-sorted;
            // a name already present returns early.
            final boolean found = getChartConfig().getTemplateNames().contains(fileName);
            if (found) {
                return;
            }
            getChartConfig().getTemplateNames().add(fileName);
            Collections.sort(getChartConfig().getTemplateNames());
        } catch (Exception e) {
            StringUtils.error("Error writing chart template file.", e);
        }
    }

    /** Construct xml string of settings and write to the passed path */
    public static void writeChartSetting(String path, ChartWindowSetting newVal) {
        // The setting is initialized before it is serialized to XML with the new header.
        newVal.initialize();

        try {
            final FileOutputStream fos = new FileOutputStream(path);
            try {
                // getBytes() without a charset encodes with the platform default charset.
                fos.write(XmlGenerator.getXml(newVal, XmlGenerator.NEW_HEADER).getBytes());
            } finally {
                // Closing in finally releases the file even when the write throws.
                fos.close();
            }
        } catch (Exception e) {
            // Errors are logged here and not rethrown to the caller.
            StringUtils.error("Error writing to the file " + path, e);
        }
    }

    /** Open file choose dialog of the passed filter */
    public static String chooseSaveFile(FileFilter fileFilter, ChartHost chartHost) {
        String result = null;
        // The chooser starts in the singleton context's last directory.
        final ChartFileChooser chooser = new ChartFileChooser(ClientContext.getInstance().getLastDirectory());
        chooser.setFileFilter(fileFilter);
        
        // Cancel returns null; an approved but empty path also ends as null.
        if (chooser.showSaveDialog(chartHost.getFrame()) == JFileChooser.APPROVE_OPTION) {
            result = chooser.getSelectedFile().getAbsolutePath();
        } else {
            return null;
        }
        
        if (!StringUtils.isNotEmpty(result)) {
        	result = null;
        }

        return result;
    }

    /** Open file choose dialog and return path */
    private static String chooseFilePath(ClientContext control, JFrame target, FileFilter fileFilter) {
        String result = null;
        // Same as chooseSaveFile but with an open dialog, parented on target, starting in the
        // passed context's last directory.
        final ChartFileChooser chooser = new ChartFileChooser(control.getLastDirectory());
        chooser.setFileFilter(fileFilter);
        if (chooser.showOpenDialog(target) == JFileChooser.APPROVE_OPTION) {
            result = chooser.getSelectedFile().getAbsolutePath();
        } else {
            return null;
        }
        
        if (!StringUtils.isNotEmpty(result)) {
        	result = null;
        }

        return result;
    }

    private JMenu buildEditMenu() {
        JMenu menu = new NamedMenu("Edit");
        m_menuBuilder.addEditMenu(menu.getPopupMenu(), false);
        return menu;
    }

    private BaseMenu buildAnnotateMenu() {
        final BaseMenu menu = new NamedMenu("Annotate");
        m_menuBuilder.addAnnotateMenu(menu.getPopupMenu(), false);
        return menu;
    }

    /** Build File menu */
    public void buildFileMenu() {
        // A destroyed window doesn't rebuild its File menu.
        if (isDestroyed()) {
            return; // already destroyed
        }

        // Rebuilt from scratch on each call, for example from refreshTemplateList, so template
        // entries follow the current list.
        m_fileMenu.removeAll();

        m_fileMenu.add( m_subchartOwner.getNewWindowItem() );
        m_fileMenu.add( m_subchartOwner.getOpenItem() );

        m_fileMenu.addSeparator();

        m_menuBuilder.addFileMenu(m_fileMenu.getPopupMenu(), false);

        m_menuBuilder.addTemplateMenu(m_fileMenu.getPopupMenu());

        m_fileMenu.addSeparator();
        m_fileMenu.add(m_actions.getExitAction());

        m_fileMenu.refreshMenu();
    }

    /**
     * destroy window
     */
    public void destroyWindow() {
        // The check-and-set under the window lock lets exactly one caller run the teardown; later
        // calls return at once.
        synchronized (this) {
            if (m_destroyed) {
                return;

            }
            m_destroyed = true;
        }
        DebugLog.log(ChartLogWriter.DebugArea.WINDOWS, Level.INFO, this, new Object[]{"Destroyed"});
        // Deactivate save it
        setActive(false);

        // Mirrors the constructor: only non-thumbnail windows registered the config listener.
        if (!isThumbnail()) {
            m_control.removeConfigListener("Charts", m_chartConfigListener);
        }

        // clean all subchart resources
        m_subchartMgr.destroy(m_isDuringApplicationShutdown);

        // Removed after the subcharts are destroyed, undoing the constructor's registration with
        // the global focus manager.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(m_keyEventDispatcher);
        m_toolTipFrame.destroy();
        m_toolbar.destroy();
        m_chartPopUpMenu.destroy();

        m_listenerDestroyer.destroy();
        m_actions.destroy();

        // Leaves the group registry that the constructor joined.
        GroupRegistry.getInstance().unregister(this); // remove me.

        // Same option test as at registration, so unregistering pairs with registering.
        if (m_control.getMarketDataOptions().isEnabled()) {
            unregisterSettingsListener();
        }
        // The frame is disposed last, after every listener and part is released.
        dispose();
    }

    /**
     * Return debugging information. USE IT to distinguish windows.
     */
    @Override
    public String toString() {
        return "Chart window [" + getTitle() + "]";
    }

    /** Return tooltip handler of this window */
    public ChartTooltipHandler getTooltipHandler() {
        return getChartPanel().getTooltipHandler();
    }

    /**
     * Pass the record to all subcharts when they are linked, else to the active one.
     */
    protected void updateContract(Record ec) {
        // Linked subcharts all receive the record; otherwise only the active one does.
        if (m_subchartMgr.isLinked()) {
            for (int i = 0; i < getSubcharts().size(); i++) {
                final ChartContainerPanel chart = ((ChartContainerPanel) getSubcharts().get(i));
                chart.updateContract(ec);
            }
        } else {
            getActiveSubchart().updateContract(ec);
        }
    }

    /** Redraw graph and updates all toolbar icons, menu items etc */
    public void refreshView() {
        // A destroyed window is not refreshed.
        if (m_destroyed) {
            return;
        }

        m_toolbar.refresh();

        // Caches are flushed and the config is saved between the toolbar refresh and the full
        // refresh.
        flushChartState();

        refreshAll();

        getChartPanel().updateHotButtons();
    }

    /** Do verification, if one verification failed, there method return false */
    public boolean chartQaTest(int level) {
        // Runs the router, high-low and indicator checks in that order. The first failure's
        // message is logged as a warning and false is returned. level is a minimum item count:
        // with level 10, a series of 9 items fails.
        try {
            verifyRouter();

            verifyHighLowData(level);

            verifyIndicatorData(level);
            
            return true;

        } catch (HmdException e) {
            StringUtils.warning( e.getMessage());
        }
        return false;
    }

    /** Do verification of router */
    private void verifyRouter() throws HmdException {
        // Needs a non-null record on the active subchart, a router for that record, and a handler
        // for the chart's period and data type; the handler then verifies itself.
        final Record ec = getActiveSubchart().getContractHolder().getRecord();
        if (Record.isNull(ec)) {
            throw new HmdException("no ec exists");
        }
        final UpdateRouter updateRouter = ClientContext.getInstance().getHmdsManager().getRouter(ec);
        if (updateRouter == null) {
            throw new HmdException("5SecBarRouterTest no routers exist");
        }

        final UpdateHandler router = updateRouter.getHandler(ec, getChartSettings().getGraphSettings()
                .getTimeSettings().getPeriod(), getChartSettings().getDataType());
        if (router == null) {
            throw new HmdException("5SecBarRouterTest no router exists");
        }

        router.verify();
    }

    /** Do verification of data validation. */
    private void verifyHighLowData( int level) throws HmdException{
        final HighLowDataSeries dataSeries = getDataModel().getHighLowSeries();
        if (dataSeries == null) {
            throw new HmdException("HighLowBarSeriesDataCheck no bar series exist");
        }
        // Fails when the series holds fewer than level items, then when its value range or domain
        // range is null or invalid.
        if (dataSeries.getItemCount() < level) {
            throw new HmdException("HighLowBarSeriesDataCheck data count < " + level);
        }

        final com.ib.support.indicator.DoubleRange valueRange = dataSeries.getValueRange( true);
        if (valueRange == null || ! valueRange.isValid()) {
            throw new HmdException("HighLowBarSeriesDataCheck invalid value range");
        }

        final com.ib.support.indicator.DoubleRange domainRange = dataSeries.getDomainRange();
        if (domainRange == null || ! domainRange.isValid()) {
            throw new HmdException("HighLowBarSeriesDataCheck invalid domain range");
        }
    }
    
    /** Do verification of indicator data. */
    private void verifyIndicatorData( int level) throws HmdException{
        final XYDataset dataset = (XYDataset) getDataModel().getIndicatorDataset();
        // A missing dataset or zero series fails; after that, each series must hold at least level
        // items.
        if(dataset == null || dataset.getSeriesCount() == 0) {
            throw new HmdException("IndicatorDataCheck no indicator data");
        }

        // every series needs at least level items.
        for( int i = 0; i < dataset.getSeriesCount(); ++i) {
            if( dataset.getItemCount(i) < level) {
                throw new HmdException("IndicatorDataCheck data count < " + level);
            }
        }
    }

    /** Return list of files saved in default directory */
    public static ArrayList listChartFiles(ChartWindowConfig settings) {
        final String lastPath = settings.getChartDirectory();
        final ArrayList files = new ArrayList();

        // An empty chart directory setting gives an empty list.
        if (StringUtils.isEmpty(lastPath)) {
            return files;
        }

        // A null file array also gives an empty list.
        final File[] lastDir = ChartOpenDialog.listFiles(lastPath);
    	if(lastDir != null){
    	    for (int i = 0; i < lastDir.length; i++) {
                final String path = lastDir[i].getAbsolutePath();
    	        // Paths whose chart name comes back empty are skipped.
    	        final String fileName = ChartWindowConfig.toChartName(path);
    	        if (StringUtils.isNotEmpty(fileName)) {
    	            files.add(fileName);
    	        }
    	    }
    	}

        return files;
    }

    public boolean isDataReady() {
        return getDataModel().isDataReady();
    }


    public Window asWindow() {
        return this;
    }

    /** Return true if the passed element should be handled by its model */
    public boolean isSupportedInstrument(Record leg) {
        // Null records are unsupported, combos are excluded, and every other record is supported.
        if(Record.isNull(leg))
            return false;

        if (leg.getSecType() != FieldSet.COMBO)
            return true;

        return false;
    }

    /** Return filtered element by the passed extension string */
    private static boolean acceptsFile(File f, String extension) {
        // Null files are rejected and directories always accepted, so the chooser can navigate;
        // names match case-insensitively, for example CHART.PNG passes .png.
        if(f == null)
            return false;

        if(f.isDirectory())
            return true;

        final String extensionTest = extension.toLowerCase();
        return f.getName().toLowerCase().endsWith(extensionTest);
    }

    /**
     * Implementation changes with active subchart.
     */
    public ChartSubchart getActiveChartModel() {
        // The same object as getActiveSubchart, typed as ChartSubchart for ChartHost callers such
        // as syncRangeWithSettings.
        return getActiveSubchart();
    }

//  ============== def file filter.

    private static class DefFileFilter extends FileFilter {
        /** Return true if the passed element should be shown in filtered list */
        public boolean accept(File f) {
            return acceptsFile(f, ".def");
        }

        /** Return human readable name of this filter */
        public String getDescription() {
            return "DEF File";
        }
    }

//  ============== png file filter.

    private static class PngFileFilter extends FileFilter {
        /** Return true if the passed element should be shown in filtered list */
        public boolean accept(File f) {
            return acceptsFile(f, ".png");
        }

        /** Return human readable name of this filter */
        public String getDescription() {
            return "PNG File";
        }
    }

//  ============== template file filter.

    private static class TemplateFileFilter extends FileFilter {
        /** Return true if the passed element should be shown in filtered list */
        public boolean accept(File f) {
            return acceptsFile(f, ".tpl");
        }

        /** Return human readable name of this filter */
        public String getDescription() {
            return "Template File";
        }
    }

    /** Leftover flag of the program's branch tests; stays 0. */
    public static int bypassFlag;

    /** The indicators of the active chart, as the popup menu lists them. */
    public com.ib.chart.charting.ChartView getChartView() {
        // Wraps the current data model in a new ChartView on each call.
        return new com.ib.chart.charting.ChartView(getDataModel());
    }

    public org.jfree.chart.axis.ValueAxis getPriceScale() {
        return getChartPanel().getPriceScale();
    }

    public DefaultsManager getDefaultsManager() {
        // Creates a new manager on each call, over the current chart config.
        return new DefaultsManager(getChartConfig(), this);
    }

    /** The template list changed: the File menu shows it anew. */
    public void refreshTemplateList() {
        buildFileMenu();
    }

    public void loadTemplate(String path) {
        // Dispatches on the file extension like any other open.
        openFileByExtension(path);
    }

    /** Brings the window's parts up to date with its settings. */
    public void refreshWindow() {
        refreshView();
    }

    /** Whether the frame is a chart window that is still open. */
    public static boolean isAlive(ChartFrame frame) {
        // False for any other frame type and for a destroyed chart window.
        return frame instanceof ChartWindow && !((ChartWindow) frame).isDestroyed();
    }

    public ChartWindowConfig.InfoBarConfig getInfoBarConfig() {
        return getChartConfig().getInfoBarConfig();
    }

    /** The global chart configuration changed: every subchart takes it. */
    public void applySettings() {
        // Each subchart applies the global change; refreshView then flushes caches, saves the
        // config and redraws.
        if (m_destroyed) {
            return;
        }
        for (ChartContainerPanel sc : (List<ChartContainerPanel>) getSubcharts()) {
            sc.onGlobalSettingsChanged();
        }
        refreshView();
    }

    //	================================================================================
    //	Methods used by inner handler classes
    //	================================================================================

    static ChartToolBar getToolbarOf(ChartWindow window) {
        // These package-level accessors let the inner handler classes reach the window's private
        // fields and methods.
        return window.m_toolbar;
    }
    static VisibilityListener getMainListenerOf(ChartWindow window) {
        return window.m_mainWinListener;
    }
    static boolean isDestroyedOf(ChartWindow window) {
        return window.m_destroyed;
    }
    static void updateNativeTopOf(ChartWindow window) {
        window.updateNativeTopState();
    }
    static ChartPopupMenu getMenuBuilderOf(ChartWindow window) {
        return window.m_menuBuilder;
    }
    static ChartToolTipFrame getToolTipOf(ChartWindow window) {
        return window.m_toolTipFrame;
    }
    static void rebuildViewMenuOf(ChartWindow owner) {
        owner.rebuildViewMenu();
    }
    static boolean acceptsFileOf(File f, String fileFilterExt) {
        return acceptsFile(f, fileFilterExt);
    }
    /**
     * Opens the settings window for the passed settings through showSettingsPane.
     */
    static void applySettingsOf(ChartWindow window, TwsChartSettings newSetting) {
        window.showSettingsPane(newSetting);
    }
    static HotkeyMediator getHotkeyRootOf(ChartWindow window) {
        return window.m_hotkeyEventRoot;
    }
}
