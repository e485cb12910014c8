/*
 * Turns the window's commands into CloseActions, most of which wrap a Runnable that calls a window
 * method or toggles a flag of the active chart's settings and then refreshes the panel. The
 * constructor makes the action handler, an adapter over the window and that handler, and the
 * chart-type and arrow groups built on the adapter. It registers those groups, the zoom options
 * and the list groups under their keys in a registry that the toolbar reads. Save, close,
 * settings, undo and redo are made once and shared, so update reaches them wherever they are
 * shown; every other getter makes a new action on each call. Copy and paste pass chart settings
 * through the clipboard as XML.
 */
package com.ib.chart.action;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.jdom.input.SAXBuilder;

import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;

import com.ib.chart.ChartWindow;
import com.ib.chart.charting.ChartraDataPanel;
import com.ib.chart.gui.ChartContainerPanel;
import com.ib.chart.subchart.TileChartsAction;

import cybezo.settings.ActionRegistry;
import cybezo.settings.ChartWindowFactory;

import ji18n.Language;

import jutils.StringUtils;

import jxmlable.XmlGenerator;
import jxmlable.XmlParser;

import solleza.ChartDataModel;
import solleza.data.Bar;

import trader.action.CloseAction;
import trader.common.tag.HeaderTags;

/**
 * The actions of a chart window: the commands of its menus and popup (each carried out on the window or
 * its active chart), and the registry of the drop-down groups of its toolbar.
 */
public class ChartWindowActions implements ActionContainer {
	private final ChartWindow window;
	private final ChartActionHandler handler;
	private final ChartWindowAdapter adapter;
	private final ActionRegistry registry;
	private final ChartTypeActionGroup chartTypes;
	private final ArrowActionGroup arrows;
	private final CloseAction saveChart;
	private final CloseAction exit;
	private final CloseAction settings;
	private final CloseAction undo;
	private final CloseAction redo;

	public ChartWindowActions(ChartWindow window) {
		this.window = window;
		this.handler = new ChartActionHandler(window);
		// The adapter needs the handler, and both groups need the adapter, so these lines must run
		// in this order.
		this.adapter = new ChartWindowAdapter(window, handler);
		this.registry = new ActionRegistry(window);
		this.chartTypes = new ChartTypeActionGroup(adapter);
		this.arrows = new ArrowActionGroup(adapter);
		registry.register(ChartTypeActionGroup.id, chartTypes);
		registry.register(ArrowActionGroup.id, arrows);
		registry.register(HeaderTags.ZOOM_OPTIONS_TAG.getKey(), handler.createZoomOptions());
		registry.register("Modify_or_Remove", new ListGroups(window));
		// These five actions are single shared instances; update enables and disables them, and
		// saveSettingsAction, closeAction, settingsAction, undoAction and redoAction return them.
		saveChart = command("Save_chart", window::onSaveChart);
		exit = command("Close", window::onExit);
		settings = command("Chart_Settings", window::onPrimaryChartParameters);
		undo = command("Undo", window::onUndo);
		redo = command("Redo", window::onRedo);
	}

	/** The groups of the toolbar by key, acting on the window. */
	public ActionRegistry getRegistry() {
		// The tile-charts group is registered the first time the subchart manager exists. A null
		// manager only postpones it to a later call, and once it is found no second registration
		// takes place.
		if (registry.find(TileChartsAction.TILE_CHARTS_KEY) == null && window.getSubchartManager() != null)
			registry.register(TileChartsAction.TILE_CHARTS_KEY, new TileChartsAction(window.getSubchartManager()));
		return registry;
	}

	public ChartActionHandler getHandler() {
		return handler;
	}

	public CloseAction getSaveChartAction() { return saveChart; }
	public CloseAction getExitAction() { return exit; }
	public CloseAction getSettingsAction() { return settings; }

	/** Follows the active chart: undo, redo and save as it allows, the chart type selection as it shows. */
	public void update(ChartDataModel model, ChartraDataPanel chart) {
		// Undo and redo follow the chart's undo manager. Save is enabled only while the model
		// reports its data ready. The model and the chart must not be null.
		undo.setEnabled(chart.getUndoManager().canUndo());
		redo.setEnabled(chart.getUndoManager().canRedo());
		saveChart.setEnabled(model.isDataReady());
		chartTypes.refreshSelection();
	}

	/**
	 * Only the chart-type and arrow groups have items to dispose.
	 */
	public void destroy() {
		chartTypes.disposeItems();
		arrows.disposeItems();
	}

	/**
	 * The label is the translated text of the key, and each firing runs the task.
	 */
	private static CloseAction command(String key, final Runnable task) {
		return new CloseAction(Language.get(key)) {
			public void actionPerformed(ActionEvent e) {
				task.run();
			}
		};
	}

	/**
	 * Can be null when no subchart is active, so each caller checks the result first.
	 */
	private ChartContainerPanel active() {
		return window.getActiveSubchart();
	}

	private TwsChartSettings chartSettings() {
		return window.getChartSettings();
	}

	// ---- ActionContainer

	public void addAdjustmentItems(JPopupMenu menu) {
		// Adds a separator and then the handler's ten option items.
		menu.addSeparator();
		handler.addOptionItems(menu);
	}

	public ArrowActions arrowActions() {
		// The method reference makes the arrow list be read from the group at each getActions
		// call.
		return arrows::getItems;
	}

	public OrderMenuAction orderMenuAction() {
		return new OrderMenuAction() {
			public JMenu createMenu() {
				JMenu menu = new JMenu(Language.get("Orders"));
				// The menu stays empty when there is no active chart or it has no chart trader.
				if (active() != null && active().getChartTrader() != null)
					for (javax.swing.Action a : active().getChartTrader().getOrderActions())
						menu.add(new JMenuItem(a));
				return menu;
			}

			public boolean isAvailable() {
				// Available only with an active chart that has a contract, and with permissions
				// that allow trading actions.
				return active() != null && active().getState().hasContract() && window.getControl().getPermissions().allowsTradingAction();
			}
		};
	}

	public CloseAction autoScaleAction() {
		return command("Auto_Scale", () -> {
			// Auto scale, log scale and percent all flip a settings flag and then refresh the
			// panel's settings so it redraws.
			chartSettings().setAutoScale(!chartSettings().isAutoScale());
			window.getChartPanel().refreshSettings();
		});
	}

	public CloseAction closeAction() { return exit; }
	public CloseAction commentaryAction() { return command("Commentary", window::onAddTextAnnotation); }

	/** Puts the active chart's settings on the clipboard (as the XML of a chart definition). */
	public CloseAction copyAction() {
		// The settings are put on the clipboard as XML text with no owner. pasteAction reads that
		// same form back.
		return command("Copy", () -> Toolkit.getDefaultToolkit().getSystemClipboard()
				.setContents(new StringSelection(XmlGenerator.getXml(chartSettings())), null));
	}

	public CloseAction crosshairAction() { return command("Crosshair", window::onToggleCrosshair); }
	public CloseAction deleteAllAction() { return command("Delete_All", window::onClearAllAnnotation); }

	/** Opens the active chart in a chart window of its own. */
	public CloseAction detachAction() {
		return command("Detach", () -> {
			// The new window's setting is built from this window's chart config and holds a copy
			// of the active settings. If the factory returns null, nothing is restored.
			ChartWindowSetting setting = new ChartWindowSetting(window.getChartConfig());
			setting.setChartSettings(chartSettings().copy());
			ChartWindow detached = ChartWindowFactory.create(setting);
			if (detached != null)
				detached.scheduleRestore(detached.getRestoreCallback());
		});
	}

	/** Writes the active chart's bars to a file of comma-separated values. */
	public CloseAction exportAction() {
		return command("Export", () -> {
			JFileChooser chooser = new JFileChooser(window.getControl().getLastDirectory());
			// Cancelling the dialog or closing it writes nothing.
			if (chooser.showSaveDialog(window) != JFileChooser.APPROVE_OPTION)
				return;
			File file = chooser.getSelectedFile();
			// The header comes first, then one line per bar of the window's high-low series. Each
			// time is written in 24-hour form as year-month-day hours:minutes:seconds. A write
			// error is reported, and the writer is closed in either case.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try (FileWriter out = new FileWriter(file)) {
				out.write("time,open,high,low,close,volume\n");
				List<Bar> bars = window.getDataModel().getHighLowSeries().getBars();
				for (Bar b : bars)
					out.write(format.format(new Date(b.getTime())) + "," + b.getOpen() + "," + b.getHigh() + "," + b.getLow() + "," + b.getClose() + "," + b.getVolume() + "\n");
			} catch (IOException e) {
				StringUtils.error("Error writing " + file, e);
			}
		});
	}

	public CloseAction fibonacciAction() { return command("Fibonacci_Retracement", window::onAddFibonacciLine); }

	public CloseAction graphSettingsAction() {
		return command("Graph_Settings", () -> {
			// Nothing happens without an active chart or a main graph.
			if (active() != null && chartSettings().getMainGraph() != null)
				active().editGraph(chartSettings().getMainGraph().getKey());
		});
	}

	public CloseAction horizontalLineAction() { return command("Horizontal_Line", () -> window.getChartPanel().addHorizontalLine()); }

	public CloseAction invertAction() {
		// The price scale's inverted flag is flipped on the axis itself, not in the settings.
		return command("Invert_Scale", () -> window.getChartPanel().getPriceScale().setInverted(!window.getChartPanel().getPriceScale().isInverted()));
	}

	public CloseAction legendAction() { return command("Legend", window::onToggleLegend); }

	public CloseAction logScaleAction() {
		return command("Log_Scale", () -> {
			chartSettings().setLogScale(!chartSettings().isLogScale());
			window.getChartPanel().refreshSettings();
		});
	}

	public CloseAction openSettingsAction() { return command("Open_chart", window::onOpenChart); }
	public CloseAction openTemplateAction() { return command("Open_template", window::onOpenChartTemplate); }

	public CloseAction orderAction() {
		// Only the flag in the settings changes; no refresh is called here.
		return command("Orders", () -> chartSettings().setOrderVisible(!chartSettings().isOrderVisible()));
	}

	/** Adds a chart of the settings on the clipboard (a copied chart) to the window. */
	public CloseAction pasteAction() {
		return command("Paste", () -> {
			try {
				// The clipboard text is parsed as XML and its root element is read back into an
				// object. Only a TwsChartSettings result becomes a new subchart. Non-text data,
				// bad XML and any other exception are logged as a warning.
				String xml = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
				Object read = XmlParser.create(new SAXBuilder().build(new StringReader(xml)).getRootElement());
				if (read instanceof TwsChartSettings)
					window.getSubchartManager().addSubchart((TwsChartSettings) read);
			} catch (Exception e) {
				StringUtils.warn("nothing to paste as a chart: " + e);
			}
		});
	}

	public CloseAction percentAction() {
		return command("Percent_Scale", () -> {
			chartSettings().setPercentScale(!chartSettings().isPercentScale());
			window.getChartPanel().refreshSettings();
		});
	}

	public CloseAction printAction() { return command("Print_Txt", window::onPrint); }

	public CloseAction quickTradeAction() {
		return command("Quick_Trade", () -> {
			// After quick trade is flipped, the panel updates its hot buttons.
			chartSettings().setQuickTradeOn(!chartSettings().isQuickTradeOn());
			window.getChartPanel().updateHotButtons();
		});
	}

	public CloseAction redoAction() { return redo; }
	/**
	 * Remove drawings and Delete all both run the same clear-all-annotations handler.
	 */
	public CloseAction removeDrawingsAction() { return command("Remove_drawings", window::onClearAllAnnotation); }
	/**
	 * Reset is queued on the window rather than done at once.
	 */
	public CloseAction resetAction() { return command("Reset", window::queueReset); }
	public CloseAction saveImageAction() { return command("Save_image", window::onSaveImage); }
	public CloseAction saveSettingsAction() { return saveChart; }
	public CloseAction settingsAction() { return settings; }

	public CloseAction tradeAction() { return command("Show_trades", window::onShowTrades); }

	public CloseAction tradeLevelAction() {
		// Flips only the trade-level flag in the settings, like the Orders action.
		return command("Trade_Levels", () -> chartSettings().setTradeLevelVisible(!chartSettings().isTradeLevelVisible()));
	}

	public CloseAction trendLineAction() { return command("Trend_Line", () -> window.getChartPanel().addTrendLine()); }
	public CloseAction undoAction() { return undo; }
	public CloseAction verticalLineAction() { return command("Vertical_Line", () -> window.getChartPanel().addVerticalLine()); }
	/**
	 * These make new actions whose labels may differ from the handler's zoom actions, and update
	 * does not affect them.
	 */
	public CloseAction zoomInAction() { return command("Zoom_in", window::onZoomIn); }
	public CloseAction zoomOutAction() { return command("Zoom_out", window::onZoomOut); }
	public CloseAction moveDataAction() { return command("Move_data", window::onMoveData); }
	public CloseAction goToAction() { return command("Go_To", window::onGoTo); }
	public CloseAction goToNowAction() { return command("Go_To_Now", window::onGoToNow); }
	public CloseAction refreshAction() { return command("Refresh", window::onRefresh); }
}
