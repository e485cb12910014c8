/*
 * Fills a JPopupMenu with the chart's menu sections; each public method appends one group of items
 * built from the ChartController's ActionContainer, with check-box states read from the current
 * chart settings. Methods taking useHeader start with a localized MenuHeader when it is true, and
 * several also use it to decide whether to add a separator. Which items appear depends on whether
 * the chart is empty, whether its settings allow trading, and on client permissions. The settings
 * button, defaults submenu and trading flag are kept after first use, so they persist across menu
 * builds by the same instance, and template entries reach the controller through the static
 * accessors.
 */
package com.ib.chart;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.ClientContext;

import jfix.FieldSet;

import ji18n.Language;

import belvalio.chart.TwsGraphSettings;

import veldaren.menu.MenuHeader;

import jutils.ActionCheckBoxMenuItem;

import com.ib.chart.action.ActionContainer;
import com.ib.chart.action.ChartActionBase;
import com.ib.chart.charting.AttachedIndicator;
import com.ib.chart.charting.ChartView;

import trader.action.LabeledAction;

import trader.common.tag.HeaderTags;

import twslaunch.jutils.FileUtils;

/**
 * Builds the sections of the chart's popup menu.
 */
public class ChartPopupMenu {
	/**
	 * These labels are looked up once when the class loads and then reused for every template
	 * entry.
	 */
	private static final String selectLabel = Language.get("Select");
	private static final String removeItemLabel = Language.get("Remove_item_from_list");
	private static final String removeFileLabel = Language.get("Remove_and_delete_file");
	private final ChartController model;
	/**
	 * Holds the first isTradingAllowed answer; null means not asked yet, and later changes to the
	 * settings' flag are not re-read.
	 */
	private Boolean tradingCache;
	// created on first use and reused afterwards
	private AbstractButton settingsButton;
	/**
	 * Created on first use like settingsButton, then re-added on each build.
	 */
	private JMenu defaultsMenu;

	public ChartPopupMenu(ChartController model) {
		this.model = model;
	}

	public void addFileMenu(JPopupMenu menu, boolean useHeader) {
		if (useHeader) {
			menu.add(MenuHeader.create(Language.get("File")));
		}
		JMenu saveMenu = new JMenu("Save");
		saveMenu.add(actions().saveSettingsAction());
		saveMenu.add(actions().saveImageAction());
		menu.add(saveMenu);
		JMenu openMenu = new JMenu("Open");
		openMenu.add(actions().openSettingsAction());
		openMenu.add(actions().openTemplateAction());
		menu.add(openMenu);
		// With an empty chart, print, export and detach are left out; in every case the separator
		// before Close appears only without a header, e.g. an empty chart without header gives
		// Save, Open, separator, Close.
		boolean skipSeparator = model.getChartSettings().isEmpty();
		if (ChartWindow.bypassFlag == 0) {
			if (!skipSeparator) {
				if (!useHeader) {
					menu.addSeparator();
				}
				menu.add(actions().printAction());
				menu.add(actions().exportAction());
				menu.add(actions().detachAction());
			}
			skipSeparator = useHeader;
		}
		if (!skipSeparator) {
			menu.addSeparator();
		}
		menu.add(actions().closeAction());
	}

	public void addTemplateMenu(JPopupMenu menu) {
		int flag = ChartWindow.bypassFlag;
		boolean chartEmpty = model.getChartSettings().isEmpty();
		boolean needSeparator = true;
		// The iterator walks the client's template list itself, so a missing file removed here is
		// dropped from that shared list as well as from this menu.
		Iterator iterator = tradingApi().getTemplateFiles().iterator();
		while (iterator.hasNext()) {
			String fileName = (String) iterator.next();
			boolean exists = FileUtils.exists(fileName);
			if (flag == 0) {
				if (!exists) {
					iterator.remove();	// remove missed files from list
					continue;
				}
				// .tpl entries are left out while the chart is empty
				if (chartEmpty && fileName.toLowerCase().endsWith(".tpl")) {
					continue;
				}
				// One separator precedes the first entry shown; when no entry is shown, no
				// separator is added.
				if (needSeparator) {
					menu.addSeparator();
					needSeparator = false;
				}
			} else {
				needSeparator = exists;
			}
			// Each file gets its own submenu with Select, Remove item from list, and Remove and
			// delete file.
			LabeledAction select = new SelectItemAction(this, fileName);
			LabeledAction remove = new RemoveFileAction(this, fileName, false);
			LabeledAction item = new RemoveFileAction(this, fileName, true);
			JMenu templateMenu = new JMenu(fileName);
			templateMenu.add(select.toMenuItem());
			templateMenu.add(remove.toMenuItem());
			templateMenu.add(item.toMenuItem());
			menu.add(templateMenu);
			if (flag != 0) {
				break;
			}
		}
	}

	public void addEditMenu(JPopupMenu menu, boolean useHeader) {
		boolean skipItems = useHeader;
		if (ChartWindow.bypassFlag == 0) {
			if (skipItems) {
				menu.add(MenuHeader.create(Language.get("Edit")));
			}
			menu.add(actions().undoAction());
			menu.add(actions().redoAction());
			menu.add(new MenuItemBuilder(actions().copyAction()).setTagText(HeaderTags.COPY_CHART, true).getItem());
			menu.add(new MenuItemBuilder(actions().pasteAction()).setTagText(HeaderTags.PASTE_CHART, true).getItem());
			// Delete All and its separator are added only when the chart settings do not allow
			// trading; useHeader decides only the header.
			skipItems = model.getChartSettings().isTradingAllowed();
		}
		if (skipItems) {
			return;
		}
		menu.addSeparator();
		menu.add(actions().deleteAllAction());
	}

	public void addAnnotateMenu(JPopupMenu menu, boolean useHeader) {
		if (useHeader) {
			menu.add(MenuHeader.create(Language.get("Annotate")));
		}
		menu.add(new MenuItemBuilder(actions().horizontalLineAction()).setTooltip("Horizontal_line_tip").getItem());
		menu.add(new MenuItemBuilder(actions().verticalLineAction()).setTooltip("Vertical_line_tip").getItem());
		menu.add(new MenuItemBuilder(actions().trendLineAction()).setLabel("Trend_Line").setTooltip("Trendline_tip").getItem());
		menu.add(new MenuItemBuilder(actions().commentaryAction()).setLabel("Commentary").getItem());
		Iterator iterator = actions().arrowActions().getActions().iterator();
		// Every arrow action is added in turn, and Fibonacci Retracement follows after the last
		// one.
		while (true) {
			if (iterator.hasNext()) {
				ChartActionBase arrowAction = (ChartActionBase) iterator.next();
				menu.add(new MenuItemBuilder(arrowAction).setTooltip("Add_arrow_tip").getItem());
				if (ChartWindow.bypassFlag != 0) {
					break;
				}
				continue;
			}
			menu.add(new MenuItemBuilder(actions().fibonacciAction()).setLabel("Fibonacci_Retracement").getItem());
			break;
		}
		if (ChartWindow.bypassFlag == 0) {
			// The separator before Remove Drawings is added only when there is no header.
			if (!useHeader) {
				menu.addSeparator();
			}
			menu.add(actions().removeDrawingsAction());
		}
	}

	public void addAccessoriesMenu(JPopupMenu menu, boolean useHeader) {
		boolean skipItems = useHeader;
		if (ChartWindow.bypassFlag == 0) {
			if (skipItems) {
				menu.add(MenuHeader.create(Language.get("Accessories")));
			}
			menu.add(crosshairItem());
			// Legend, and below it the log, percent and invert items, are offered only when
			// trading is not allowed, using the cached flag.
			skipItems = isTradingAllowed();
			if (!skipItems) {
				menu.add(legendItem());
			}
			addOrderSubmenu(menu);
			menu.add(autoScaleItem());
			skipItems = isTradingAllowed();
		}
		if (!skipItems) {
			menu.add(logScaleItem());
			menu.add(percentItem());
			menu.add(invertItem());
		}
		// The graph settings item is added last and applies its own checks on the main graph.
		addGraphSettingsItem(menu);
	}

	public void addIndicatorItems(JPopupMenu menu) {
		final ChartView chartView = model.getChartView();
		ArrayList<AttachedIndicator> indicators = chartView.getIndicators();
		if (ChartWindow.bypassFlag == 0) {
			// With no attached indicators the menu is left unchanged.
			if (indicators.isEmpty()) {
				return;
			}
			indicators = chartView.getIndicators();
		}
		for (AttachedIndicator indicator : indicators) {
			JMenuItem item = indicatorItem(indicator);
			menu.add(item);
			if (ChartWindow.bypassFlag != 0) {
				break;
			}
		}
	}

	public void addTradingMenu(JPopupMenu menu) {
		boolean showTrader = model.getChartSettings().isTradingAllowed();
		if (ChartWindow.bypassFlag == 0) {
			// The Chart Trader section needs settings that do not allow trading and client
			// permission for trading actions; e.g. settings false and permission true add the
			// header and four items.
			if (showTrader) {
				return;
			}
			showTrader = tradingApi().getPermissions().allowsTradingAction();
		}
		if (showTrader) {
			menu.add(MenuHeader.create(Language.get("Chart_Trader")));
			menu.add(tradeItem());
			menu.add(tradeLevelItem());
			menu.add(quickTradeItem());
			menu.add(orderItem());
		}
	}

	public void addAdjustmentsMenu(JPopupMenu menu, boolean useHeader) {
		boolean skipItems = useHeader;
		if (ChartWindow.bypassFlag == 0) {
			if (skipItems) {
				menu.add(MenuHeader.create(Language.get("Adjustments")));
			}
			// The settings button is added whatever the trading flag; reset and defaults follow
			// only when trading is not allowed, and the action container's own items always come
			// last.
			addSettingsButton(menu);
			skipItems = isTradingAllowed();
		}
		if (!skipItems) {
			menu.add(actions().resetAction());
			addDefaultsMenu(menu);
		}
		actions().addAdjustmentItems(menu);
	}

	/** Adds the zoom items: zoom in, zoom out, move data. */
	public void addZoomItems(JPopupMenu menu, boolean useHeader) {
		if (useHeader) {
			menu.add(MenuHeader.create(Language.get("Zoom")));
		}
		menu.add(actions().zoomInAction());
		menu.add(actions().zoomOutAction());
		menu.add(actions().moveDataAction());
	}

	/** Adds the navigation items: go to, go to now, refresh. */
	public void addNavigationItems(JPopupMenu menu) {
		menu.add(actions().goToAction());
		menu.add(actions().goToNowAction());
		menu.add(actions().refreshAction());
	}

	/**
	 * @return Crosshair menu item.
	 */
	private JMenuItem crosshairItem() {
		ActionCheckBoxMenuItem item = new ActionCheckBoxMenuItem(actions().crosshairAction());
		// Clears the icon taken from the action, leaving only the localized text and the check
		// state.
		item.setIcon(null);
		item.setText(Language.get("Crosshair"));
		item.setSelected(model.getChartSettings().isCrosshairOn());
		return item;
	}

	/**
	 * @return Legend menu item.
	 */
	private JMenuItem legendItem() {
		ActionCheckBoxMenuItem item = new ActionCheckBoxMenuItem(actions().legendAction());
		item.setText(Language.get("Legend"));
		item.setSelected(model.getChartSettings().isLegendVisible());
		return item;
	}

	/**
	 * Adds the order submenu when trading actions are allowed.
	 */
	private void addOrderSubmenu(JPopupMenu menu) {
		// The submenu is added whenever permissions allow trading, but stays disabled while the
		// action reports it unavailable.
		if (tradingApi().getPermissions().allowsTradingAction()) {
			JMenu orderMenu = actions().orderMenuAction().createMenu();
			orderMenu.setEnabled(actions().orderMenuAction().isAvailable());
			menu.add(orderMenu);
		}
	}

	/**
	 * @return Auto scale menu item.
	 */
	private JMenuItem autoScaleItem() {
		ActionCheckBoxMenuItem item = new ActionCheckBoxMenuItem(actions().autoScaleAction());
		item.setSelected(model.getChartSettings().isAutoScale());
		return item;
	}

	private JMenuItem logScaleItem() {
		ActionCheckBoxMenuItem item = new ActionCheckBoxMenuItem(actions().logScaleAction());
		item.setSelected(model.getChartSettings().isLogScale());
		return item;
	}

	private JMenuItem percentItem() {
		ActionCheckBoxMenuItem item = new ActionCheckBoxMenuItem(actions().percentAction());
		item.setSelected(model.getChartSettings().isPercentScale());
		return item;
	}

	private JMenuItem invertItem() {
		ActionCheckBoxMenuItem item = new ActionCheckBoxMenuItem(actions().invertAction());
		item.setSelected(model.getPriceScale().isInverted());
		return item;
	}

	private void addGraphSettingsItem(JPopupMenu menu) {
		// Only a main graph with the STANDARD field set and a primary or secondary color gets the
		// item; its check shows whether the primary color is set, so a graph with only a secondary
		// color gets an unchecked item.
		TwsGraphSettings main = model.getChartSettings().getMainGraph();
		if (ChartWindow.bypassFlag == 0) {
			if (main == null) {
				return;
			}
			if (main.getFieldSet() != FieldSet.STANDARD) {
				return;
			}
		}
		boolean primarySet = main.getColors().getPrimaryColor() != null;
		boolean secondarySet = main.getColors().getSecondaryColor() != null;
		// the item is offered only when a color is set
		boolean show = primarySet;
		if (ChartWindow.bypassFlag == 0 && !show) {
			show = secondarySet;
		}
		if (!show) {
			return;
		}
		ActionCheckBoxMenuItem item = new ActionCheckBoxMenuItem(actions().graphSettingsAction());
		item.setSelected(primarySet);
		menu.add(item);
	}

	/**
	 * @return Trade menu item.
	 */
	private JMenuItem tradeItem() {
		ActionCheckBoxMenuItem item = new ActionCheckBoxMenuItem(actions().tradeAction());
		item.setSelected(model.getChartSettings().isTradeVisible());
		return item;
	}

	/**
	 * @return Trade Level menu item.
	 */
	private JMenuItem tradeLevelItem() {
		ActionCheckBoxMenuItem item = new ActionCheckBoxMenuItem(actions().tradeLevelAction());
		item.setSelected(model.getChartSettings().isTradeLevelVisible());
		return item;
	}

	private JMenuItem quickTradeItem() {
		ActionCheckBoxMenuItem item = new ActionCheckBoxMenuItem(actions().quickTradeAction());
		item.setIcon(null);
		item.setSelected(model.getChartSettings().isQuickTradeOn());
		return item;
	}

	/**
	 * @return Order menu item.
	 */
	private JMenuItem orderItem() {
		ActionCheckBoxMenuItem item = new ActionCheckBoxMenuItem(actions().orderAction());
		item.setSelected(model.getChartSettings().isOrderVisible());
		return item;
	}

	private void addSettingsButton(JPopupMenu menu) {
		if (ChartWindow.bypassFlag == 0) {
			if (settingsButton == null) {
				// Built once and reused, so setSettingsEnabled always acts on the same button that
				// the menu shows.
				settingsButton = actions().settingsAction().createMenuItem(true);
			}
			menu.add(settingsButton);
		}
	}

	private void addDefaultsMenu(JPopupMenu menu) {
		if (ChartWindow.bypassFlag == 0
				&& model.getDefaultsManager() == null) {
			return;
		}
		if (ChartWindow.bypassFlag == 0) {
			if (defaultsMenu == null) {
				// Built once from the defaults manager's menu action; with no defaults manager the
				// submenu is skipped entirely.
				defaultsMenu = model.getDefaultsManager().getMenuAction().createMenu();
			}
			menu.add(defaultsMenu);
		}
	}

	/**
	 * @return menu item for the indicator.
	 */
	private JMenuItem indicatorItem(AttachedIndicator attachedIndicator) {
		ActionCheckBoxMenuItem item = new IndicatorAction(this, attachedIndicator.getName(), attachedIndicator).createCheckBoxItem();
		// isHiddenIn is inverted so a check means the indicator is shown in these settings; a
		// hidden indicator appears unchecked.
		boolean selected = attachedIndicator.isHiddenIn(model.getChartSettings());
		if (ChartWindow.bypassFlag == 0) {
			selected = !selected;
		}
		item.setSelected(selected);
		return item;
	}

	/**
	 * Before addAdjustmentsMenu first creates the button this call does nothing, and the enabled
	 * state is not remembered for later.
	 */
	public void setSettingsEnabled(boolean allow) {
		if (ChartWindow.bypassFlag == 0
				&& settingsButton == null) {
			return;
		}
		settingsButton.setEnabled(allow);
	}

	/**
	 * The first call reads the settings; every later call returns the cached value.
	 */
	private boolean isTradingAllowed() {
		if (ChartWindow.bypassFlag == 0
				&& tradingCache == null) {
			tradingCache = model.getChartSettings().isTradingAllowed();
		}
		return tradingCache;
	}

	private ActionContainer actions() {
		return model.getActions();
	}

	/**
	 * The client-wide singleton supplies both the template file list and the trading permissions.
	 */
	private static ClientContext tradingApi() {
		return ClientContext.getInstance();
	}

	/**
	 * Static accessors used by SelectItemAction and RemoveFileAction for the controller and the
	 * shared labels.
	 */
	static ChartController getModel(ChartPopupMenu instance) {
		return instance.model;
	}

	static String selectText() {
		return selectLabel;
	}

	static String removeFileText() {
		return removeFileLabel;
	}

	static String removeItemText() {
		return removeItemLabel;
	}

}
