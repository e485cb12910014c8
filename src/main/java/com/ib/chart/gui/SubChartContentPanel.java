package com.ib.chart.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import belvalio.chart.ChartSettingsException;
import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import com.ib.chart.ChartFrame;
import com.ib.chart.ChartWindow;
import com.ib.chart.charting.ChartraDataPanel;
import com.ib.chart.charting.UndoCategory;
import com.ib.chart.settings.gui.ChartSettingsWindow;
import com.ib.chart.trader.ChartTrader;
import com.ib.chart.trader.ChartTraderContext;
import com.ib.chart.trader.OrderEntryContext;

import cybezo.hotkey.HotkeyTarget;
import cybezo.settings.ChartSettingsStore;
import cybezo.settings.SharedChartSettings;

import ji18n.Language;

import jclient.ClientConfig;
import jclient.Record;

import jutils.ObserverRegistry;
import jutils.PropertyListener;
import jutils.StringUtils;

import solleza.ChartDataModel;
import solleza.ChartUpdateListener;
import solleza.indicator.Indicator;
import solleza.misc.TransferTarget;
import solleza.settings.ChartFormat;
import solleza.settings.TimeSettings;

import trader.action.ActionRegistry;
import trader.common.hotkey.HotkeyHandler;
import trader.common.quote.QuoteTable;

/**
 * One chart of a chart window: the settings, the data model and the drawn chart of a contract, with a
 * header above and a navigation bar below. It carries out the chart commands of the window (zoom,
 * navigation, bar size and type, drawings, print and image) and tells its listeners when its contract
 * or title changes. Subclasses add the trading parts through the build and refresh hooks, which run
 * once the panel is shown.
 */
public class SubChartContentPanel extends JPanel implements ChartSubchart, ChartView {
	/** The state of a subchart: whether it shows a contract. */
	public class State {
		public boolean hasContract() {
			return !Record.isEmpty(contractHolder.getRecord());
		}
	}

	protected final ClientConfig clientContext;
	protected final GraphRegistry.Listener graphSettingsListener = this::onGraphsChanged;
	private final ChartWindow chartWindow;
	private final ChartDataModel dataModel;
	private final ChartraDataPanel chart;
	private final JPanel chartHolder = new JPanel(new BorderLayout());
	private final HeaderBar headerBar = new HeaderBar();
	private final NavigationBar navigationBar;
	private final GraphRegistry graphRegistry = new GraphRegistry(this);
	private final ContractHolder contractHolder = new ContractHolder(this);
	private final OrderEntryContext orderEntryContext = new OrderEntryContext(this);
	private final ChartTraderContext traderContext = new ChartTraderContext(this);
	private final TradeOverlay tradeOverlay = new TradeOverlay();
	private final ContractSelectionHandler contractSelection;
	private final ObserverRegistry propertyListeners = new ObserverRegistry();
	private final State state = new State();
	private final ChartUpdateListener dataListener = this::onDataChanged;
	private final ChartSettingsStore.FontListener fontListener = key -> getChart().refreshFonts();
	private boolean laidOut;
	private boolean closed;
	private boolean needsRestart;
	private boolean locked;
	private boolean ungrouped = true;
	private boolean syncEnabled;
	private boolean contractShown;

	public SubChartContentPanel(TwsChartSettings settings, ChartWindow window) {
		super(new BorderLayout());
		this.clientContext = ClientConfig.getInstance();
		this.chartWindow = window;
		this.dataModel = new ChartDataModel(settings);
		this.chart = new ChartraDataPanel(dataModel, window.getChartConfig());
		dataModel.setToolBarFactory(() -> new DrawingToolBar(chart));
		dataModel.addListener(dataListener);
		this.navigationBar = new NavigationBar(chart);
		this.contractSelection = new ContractSelectionHandler(dataModel, new SelectionHost(), window.getChartConfig());
		chartHolder.add(chart, BorderLayout.CENTER);
		add(chartHolder, BorderLayout.CENTER);
		chart.setOrderHandler(this::placeOrder);
		ChartSettingsStore.addFontListener(fontListener);
		// a right click on the chart shows the window's chart menu
		chart.getView().addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(java.awt.event.MouseEvent e) { showPopup(e); }

			public void mouseReleased(java.awt.event.MouseEvent e) { showPopup(e); }
		});
	}

	private void showPopup(java.awt.event.MouseEvent e) {
		if (e.isPopupTrigger() && chartWindow.getChartPopUpMenu() != null) {
			if (this instanceof ChartContainerPanel && chartWindow.getSubchartManager() != null)
				chartWindow.getSubchartManager().selectChart((ChartContainerPanel) this);
			chartWindow.getChartPopUpMenu().show(e.getComponent(), e.getX(), e.getY());
		}
	}

	// ---- parts

	public ChartraDataPanel getChart() { return chart; }
	public ChartraDataPanel getChartPanel() { return chart; }
	public JPanel getChartHolder() { return chartHolder; }
	public ChartDataModel getDataModel() { return dataModel; }
	public TwsChartSettings getSettings() { return dataModel.getChartSettings(); }
	public TwsChartSettings getChartSettings() { return getSettings(); }
	public TwsChartSettings getChartSetting() { return getSettings(); }
	public SharedChartSettings getGlobalSettings() { return getChartWindow().getChartConfig().getSharedSettings(); }
	public GraphRegistry getGraphRegistry() { return graphRegistry; }
	public List<GraphKey> getGraphKeys() { return graphRegistry.getKeys(); }
	public HeaderBar getHeaderBar() { return headerBar; }
	public JComponent getNavigationBar() { return navigationBar; }
	public OrderEntryContext getOrderEntryContext() { return orderEntryContext; }
	public ContractHolder getContractHolder() { return contractHolder; }
	public ContractSelector getContractSelector() { return contractSelection; }
	/** The mosaic of the workspace; none outside a mosaic layout. */
	public MosaicHost getMosaicHost() { return null; }
	public ClientConfig getClientContext() { return clientContext; }
	public ChartWindow getChartWindow() { return chartWindow; }
	public ChartFrame getChartFrame() { return chartWindow; }
	public ChartTraderContext getTraderContext() { return traderContext; }
	public TradeOverlay getTradeOverlay() { return tradeOverlay; }
	public State getState() { return state; }
	public boolean isClosed() { return closed; }

	public Context getChartContext() {
		return new Context() {
			public TwsChartSettings getSettings() {
				return SubChartContentPanel.this.getSettings();
			}

			public DataCache getDataCache() {
				return dataModel::clearCache;
			}
		};
	}

	/** The symbols of the graphs compared with the primary one. */
	public String getComparisonTitle() {
		StringBuilder title = new StringBuilder();
		for (TwsGraphSettings g : getSettings().getGraphSettingsMap().values())
			if (g != getSettings().getPrimaryGraph() && g.isActive())
				title.append(title.length() == 0 ? "" : ", ").append(g.getSymbol());
		return title.toString();
	}

	// ---- layout and life

	/** Lays the panel out the first time it is shown and loads its data. */
	public void notifyShown() {
		if (!laidOut) {
			laidOut = true;
			buildTopArea();
			buildBottomArea();
			refreshLayout();
			chart.loadDrawings(clientContext.getSettings().getTrendlines());
		}
		if (!dataModel.isLoading() && !dataModel.isDataReady() && getSettings().isValid())
			reloadData();
		updateTitle();
	}

	protected void buildTopArea() {
		chartHolder.add(headerBar, BorderLayout.NORTH);
		headerBar.setHeaderVisible(getSettings().isHeaderShown());
	}

	protected void buildBottomArea() {
		chartHolder.add(navigationBar, BorderLayout.SOUTH);
	}

	public void refreshLayout() {
		refreshToolBar();
		revalidate();
	}

	public void refreshToolBar() {
	}

	public void relayout() {
		onLayoutChanged();
		revalidate();
		repaint();
	}

	protected void onLayoutChanged() {
		chart.revalidate();
	}

	/** Loads the data of the settings; settings without a valid primary contract cannot be loaded. */
	public void reload() throws ChartSettingsException {
		if (!getSettings().isEmpty() && !getSettings().isValid())
			throw new ChartSettingsException(Language.get("Chart_could_not_be_loaded"));
		chart.refreshSettings();
		reloadData();
		onSettingsApplied();
	}

	public void reloadData() {
		dataModel.load();
	}

	/** Draws the chart anew. */
	public void refresh() {
		chart.refresh();
	}

	public void updateView() {
		chart.refreshSettings();
		chart.refresh();
		updateTitle();
	}

	private void onDataChanged() {
		String error = dataModel.getError();
		headerBar.setStatus(dataModel.isLoading() ? Language.get("Loading") + "..." : error != null ? error : "");
		// a load clears the strip and a refusal of the data shows there; new bars leave another message shown
		if (dataModel.isLoading() || error != null)
			showError(error, null);
		updateTitle();
		// the drawing tools work once bars are there, and so do the window's save and print
		refreshToolBar();
		javax.swing.SwingUtilities.invokeLater(chartWindow::updateToolbarState);
		// a chart built from saved settings shows its contract once its load knows it (a restored one's is looked up),
		// after the editor's retry of the blank selection it got while it had none (ContractComboBox.selectQuote)
		if (!contractShown && state.hasContract()) {
			contractShown = true;
			twslaunch.jutils.thread.DelayedRunner.runAfter(500, this::showContract);
		}
	}

	/** Shows the chart's contract in the parts that show it, as a typed contract does; nothing at this level. */
	protected void showContract() {
	}

	/** Shows the message (null or empty hides it); nothing at this level but the header status. */
	public void showError(String message, Color background) {
	}

	public void setSyncEnabled(boolean enabled) {
		syncEnabled = enabled;
	}

	public boolean isSyncEnabled() {
		return syncEnabled;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isLocked() {
		return locked;
	}

	/** An ungrouped subchart does not follow its window's link group. */
	public void setUngrouped(boolean ungrouped) {
		this.ungrouped = ungrouped;
	}

	public boolean isConfigurable() {
		return true;
	}

	public void setNeedsRestart(boolean restart) {
		needsRestart = restart;
	}

	public boolean isRestartNeeded() {
		return needsRestart;
	}

	/** The settings dialog changed the chart's parameters: it is loaded anew when they need it, else redrawn. */
	public void onParameterChanged() {
		if (needsRestart) {
			needsRestart = false;
			try {
				reload();
			} catch (ChartSettingsException e) {
				needsRestart = true;
				StringUtils.logError(e);
				StringUtils.showWarning(this, e.getMessage());
			}
		} else {
			updateView();
		}
		graphRegistry.fireChanged();
	}

	public void addPropertyListener(Object property, PropertyListener listener) {
		propertyListeners.addListener(property, listener);
	}

	protected void firePropertyChanged(Object property) {
		propertyListeners.fire(property, this);
	}

	public void destroy() {
		closed = true;
		ChartSettingsStore.removeFontListener(fontListener);
		dataModel.removeListener(dataListener);
		dataModel.destroy();
		chart.getTrendlines().saveAll(false);
		chart.destroy();
		propertyListeners.clear();
	}

	// ---- hooks of the subclasses

	protected void onPrimaryChanged() {
		// the drawings are kept by symbol: the old contract's are saved, the new one's shown
		chart.getTrendlines().saveAll(false);
		chart.loadDrawings(clientContext.getSettings().getTrendlines());
		chart.getUndoManager().clear(UndoCategory.DRAWING);
		reloadData();
		firePropertyChanged(SubChartContentPanel$ObservableProperty.CONTRACT);
	}

	public void onSettingsApplied() {
		updateTitle();
	}

	public void onGlobalSettingsChanged() {
		chart.refreshSettings();
		chart.refreshFonts();
		headerBar.setHeaderVisible(getSettings().isHeaderShown());
	}

	protected void onGraphsChanged() {
		updateTitle();
	}

	/** Shows the title of the settings on the chart. */
	public void updateTitle() {
		chart.setTitle(getSettings().getTitle());
		headerBar.setTitle(getSettings().getTitle());
		onTitleChanged();
	}

	public void onTitleChanged() {
		firePropertyChanged(SubChartContentPanel$ObservableProperty.TITLE);
	}

	/** Edits the graph's settings in the chart settings dialog. */
	public void editGraph(GraphKey key) {
		ChartSettingsWindow.openForChart(this).showDefaultPane();
	}

	/** Shows the contract in the chart; a chart without a contract takes it as its primary one. */
	protected void openContractEditor(Record contract) {
		if (!Record.isEmpty(contract))
			contractSelection.switchTo(contract);
	}

	public void onEditContract() {
		openContractEditor(contractHolder.getRecord());
	}

	/** Ends editing: nothing is edited at this level. */
	public void onEdit() {
	}

	public void onConfigure() {
		clientContext.getConfigDialogs().show("Charts", "Settings", chartWindow);
	}

	public void onAddAnotherChart() {
		chartWindow.onAddSubChart();
	}

	public void refreshWindow() {
		chartWindow.refreshDisplay();
	}

	public void onShowButtonPanel() {
	}

	public void onOpenChartTrader() {
	}

	public void onDisplaySettingsChanged() {
		revalidate();
	}

	/** Loads the data again later, off the current call. */
	public void scheduleUpdate() {
		javax.swing.SwingUtilities.invokeLater(this::reloadData);
	}

	public void confirmPendingAction() {
	}

	protected void activateTrader() {
	}

	public void refreshTraderState() {
	}

	public TransferTarget getTransferTarget() {
		return null;
	}

	public HotkeyHandler getHotkeyHandler() {
		return traderContext.getHotkeyContext();
	}

	public HotkeyTarget getHotkeyTarget() {
		return null;
	}

	public ActionRegistry getActionRegistry() {
		return new ActionRegistry();
	}

	public QuoteTable getQuoteTable() {
		return null;
	}

	public ChartTrader getChartTrader() {
		return null;
	}

	public boolean isChartTraderShown() { return false; }
	public boolean isTopLevelPanel() { return false; }
	public boolean hasOrderEntry() { return false; }
	public boolean isDetachable() { return false; }
	public boolean isEditable() { return false; }
	public boolean isInteractive() { return false; }
	public boolean supportsDrawing() { return false; }
	public boolean isMainPanel() { return false; }

	/** Sends an order of the chart's hot buttons through Chart Trader. */
	private void placeOrder(char side) {
		if (getChartTrader() != null)
			getChartTrader().placeOrder(side);
	}

	// ---- the window's commands on the subchart

	/** Asks for a date (yyyy/MM/dd) and shows the bars from it. */
	public void onGoTo() {
		String text = JOptionPane.showInputDialog(this, Language.get("Go_To") + " (yyyy/MM/dd)");
		if (text == null)
			return;
		try {
			chart.goTo(new SimpleDateFormat("yyyy/MM/dd").parse(text.trim()).getTime());
		} catch (ParseException e) {
			StringUtils.showWarning(this, Language.get("Invalid_date") + ": " + text);
		}
	}

	public void onGoToNow() {
		chart.goToNow();
	}

	/** Loads the data afresh from the server (not from the cache of recent answers). */
	public void onRefresh() {
		clientContext.getBarCache().flush();
		reloadData();
	}

	public void onZoomIn() {
		zoom(chart.getBarWidth() * 2);
	}

	public void onZoomOut() {
		zoom(chart.getBarWidth() / 2);
	}

	// a change of the bar width that can be undone
	private void zoom(int width) {
		final int old = chart.getBarWidth();
		chart.setBarWidth(width);
		final int now = chart.getBarWidth();
		if (now != old)
			chart.getUndoManager().add(UndoCategory.TIME_RANGE, () -> chart.setBarWidth(old), () -> chart.setBarWidth(now));
	}

	public void onInflateBar() {
		zoom(chart.getBarWidth() + 1);
	}

	public void onDeflateBar() {
		zoom(chart.getBarWidth() - 1);
	}

	/** Moves the visible bars back by half of them. */
	public void onMoveData() {
		chart.scroll(-Math.max(1, chart.getRangeModel().getExtent() / 2));
	}

	public void onAddHorizontalSpace() {
		chart.setRightEdgeBars(chart.getRightEdgeBars() + 2);
	}

	public void onRemoveHorizontalSpace() {
		chart.setRightEdgeBars(chart.getRightEdgeBars() - 2);
	}

	/** Switches the primary graph to the next larger bar size that fits its span, or back to the smallest. */
	public void onChangeBarSize() {
		TwsGraphSettings primary = getSettings().getPrimaryGraph();
		if (primary == null)
			return;
		TimeSettings now = primary.getTimeSettings();
		TimeSettings next = now.getNext();
		if (next == null)
			for (TimeSettings p = now.getPrevious(); p != null; p = p.getPrevious())
				next = p;
		if (next == null)
			return;
		primary.setTimeSettings(next);
		getSettings().setBarSize(null);
		reloadData();
		updateTitle();
	}

	public void changeBarSize() {
		onChangeBarSize();
	}

	/** Switches between OHLC bars and the line. */
	public void onToggleBarType() {
		String ohlc = trader.common.tag.HeaderTags.OHLC_TYPE.getKey();
		getSettings().setChartType(ohlc.equals(getSettings().getChartType()) ? trader.common.tag.HeaderTags.DEFAULT_TYPE.getKey() : ohlc);
		chart.refreshSettings();
	}

	public void onShowHideVolume() {
		getSettings().setShowVolume(!getSettings().isShowVolume());
		chart.setVolumeShown(getSettings().isShowVolume());
	}

	public void onPrimaryChartParameters() {
		ChartSettingsWindow.openForChart(this).showDefaultPane();
	}

	/** At the latest bars the chart is printed; elsewhere it goes to them. */
	public void goToNowOrPrint() {
		javax.swing.BoundedRangeModel m = chart.getRangeModel();
		if (m.getValue() + m.getExtent() >= m.getMaximum())
			onPrint();
		else
			onGoToNow();
	}

	public void onToggleCrosshair() {
		chart.setCrosshair(!chart.isCrosshairShown());
	}

	public void onRemoveCrosshair() {
		chart.setCrosshair(false);
	}

	public void onRemoveMarker() {
		chart.removeMarker();
	}

	public void onRemoveAllMarker() {
		chart.removeAllMarkers();
	}

	public void onRemoveAllText() {
		chart.removeAllText();
	}

	/**
	 * Asks for a symbol and adds its graph to the chart for comparison, in the primary graph's time
	 * settings.
	 */
	public void onCompareToIndex() {
		String symbol = JOptionPane.showInputDialog(this, Language.get("Compare_to_index"));
		if (symbol == null || symbol.trim().isEmpty())
			return;
		clientContext.getContractLoader().requestSymbol(symbol, "chart", new jsecdef.ContractLookupListener() {
			public void onLookupFailed(String message) {
				StringUtils.showWarning(SubChartContentPanel.this, message);
			}

			public void onContractsFound(Record[] contracts) {
				TwsGraphSettings primary = getSettings().getPrimaryGraph();
				graphRegistry.addGraph(new TwsGraphSettings(contracts[0], primary == null ? null : primary.getTimeSettings()));
				reloadData();
			}
		});
	}

	public void onPrint() {
		chart.print();
	}

	/** Asks for a file and writes the chart there as a PNG image. */
	public void onSaveImage() {
		JFileChooser chooser = new JFileChooser(clientContext.getLastDirectory());
		chooser.setFileFilter(ChartWindow.IMAGE_FILE_FILTER);
		if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
			return;
		File file = chooser.getSelectedFile();
		if (!file.getName().toLowerCase().endsWith(".png"))
			file = new File(file.getPath() + ".png");
		try {
			chart.saveImage(file);
			clientContext.addRecentFile(file.getPath());
		} catch (java.io.IOException e) {
			StringUtils.error("Error writing chart image " + file, e);
		}
	}

	/** Opens Time & Sales of the chart's contract. */
	public void onTimeSales() {
		Record contract = contractHolder.getRecord();
		clientContext.getPageOpener().openPage(jclient.page.Page.TIME_AND_SALES, Record.isEmpty(contract) ? new Record[0] : new Record[] { contract });
	}

	public void addIndicator(Indicator indicator) {
		dataModel.addIndicator(indicator);
	}

	/** Indicators go on the primary graph. */
	public void addIndicatorToGraph(GraphKey key, Indicator indicator) {
		addIndicator(indicator);
	}

	public void applyIndicator(Indicator indicator) {
		addIndicator(indicator);
	}

	/** The contract the chart shows was selected; the panels that show it follow. */
	public void setContract(Record contract) {
		firePropertyChanged(SubChartContentPanel$ObservableProperty.CONTRACT);
	}

	/** Shows the record as the chart's primary contract. */
	public void updateContract(Record contract) {
		if (!Record.isEmpty(contract))
			contractSelection.switchTo(contract);
	}

	// ---- graphs

	public Map<GraphKey, TwsGraphSettings> getGraphMap() {
		return getSettings().getGraphSettingsMap();
	}

	public void applyGraphSettings(GraphKey key, TwsGraphSettings settings) {
		graphRegistry.setGraph(key, settings);
		reloadData();
	}

	/** Shows or hides the graph. */
	public void toggleGraph(GraphKey key) {
		TwsGraphSettings g = getSettings().getGraph(key);
		if (g == null)
			return;
		g.setEnabled(!g.isActive());
		graphRegistry.fireChanged();
		reloadData();
	}

	/** Drops the crosshair and the last tooltip. */
	public void resetSelection() {
		chart.setCrosshair(false);
		chart.getTooltipHandler().clear();
	}

	public Spacing getSpacing() {
		return new Spacing() {
			public void addSpacing() {
				onAddHorizontalSpace();
			}

			public void editSpacing() {
				String text = JOptionPane.showInputDialog(SubChartContentPanel.this, Language.get("Right_Edge_Buffer"), chart.getRightEdgeBars());
				if (text != null)
					try {
						chart.setRightEdgeBars(Integer.parseInt(text.trim()));
					} catch (NumberFormatException e) {
						StringUtils.showWarning(SubChartContentPanel.this, text);
					}
			}
		};
	}

	/** The data and the view of the panel, for the package's tasks. */
	static ChartDataModel getModel(SubChartContentPanel panel) {
		return panel.dataModel;
	}

	static ChartraDataPanel getView(SubChartContentPanel panel) {
		return panel.chart;
	}

	/** The panel as its contract selection sees it. */
	private class SelectionHost implements ContractSelectionHost {
		public void onPrimaryChanged() {
			SubChartContentPanel.this.onPrimaryChanged();
		}

		public void refreshContracts() {
			graphRegistry.fireChanged();
			reloadData();
		}

		public void reloadData() {
			SubChartContentPanel.this.reloadData();
		}

		public void requestData(ChartFormat display, Object unused, boolean realTime) {
			getSettings().setRealTimeEnabled(realTime);
			if (display != null && getSettings().getPrimaryGraph() != null)
				getSettings().getPrimaryGraph().updateChartFormat(display);
			SubChartContentPanel.this.reloadData();
		}

		public void selectContract(Record contract) {
			setContract(contract);
		}

		public void updateTitle() {
			SubChartContentPanel.this.updateTitle();
		}
	}


	/** Opens the configuration section on the tab (a tab title or a HeaderTags key). */
	protected void openSettings(String section, String tab) {
		clientContext.getConfigDialogs().show(section, tab, chartWindow);
	}
}
