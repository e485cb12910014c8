/*
 * Builds the window's zoom, bar-width, right-edge and font-size actions once, each bound to a
 * method of the window. It groups them in pairs as five options, and the order of that list is the
 * order of the popup items and of the zoom toolbar group. It also holds one chart-type action,
 * which reads the index of the item that fired and sets the active subchart's chart type. Package
 * classes reach the window and a refresher through the static accessors.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenuItem;

import com.ib.chart.ChartFrame;
import com.ib.chart.ChartWindow;
import com.ib.chart.gui.ChartContainerPanel;

import ji18n.Language;

import jtoolbar.ToolbarEntry;

import trader.action.ActionGroup;
import trader.action.ToolbarItems;
import trader.action.UiAction;
import trader.common.Icons;
import trader.common.tag.HeaderTags;

/**
 * The window actions of a chart window that its option pairs and drop-downs use: zoom, bar width,
 * right-edge buffer and font sizes (each an increase and a decrease), the chart type, and the zoom
 * options group of the toolbar.
 */
public class ChartActionHandler {
	/** Leftover flag of the program's branch tests; stays false. */
	public static boolean bypassFlag;

	/** Draws the window anew after a change. */
	public interface Refresher {
		void refresh();
	}

	/**
	 * One size serves as both button width and button height, so the buttons are 24 by 24.
	 */
	private static final int BUTTON_SIZE = 24;

	private final ChartWindow window;
	private final UiAction zoomIn;
	private final UiAction zoomOut;
	private final UiAction barWidthIncrease;
	private final UiAction barWidthDecrease;
	private final UiAction rightEdgeIncrease;
	private final UiAction rightEdgeDecrease;
	private final UiAction axisFontIncrease;
	private final UiAction axisFontDecrease;
	private final UiAction quoteFontIncrease;
	private final UiAction quoteFontDecrease;
	private final Action chartTypeAction;
	/**
	 * Each option gives an increase and a decrease action. Adding options here also adds items to
	 * the popup and to the toolbar group.
	 */
	private final List<ChartOption> options = new ArrayList<ChartOption>();

	public ChartActionHandler(final ChartWindow window) {
		this.window = window;
		zoomIn = new UiAction(Language.get("Zoom_in"), Icons.ZOOM_IN, window::onZoomIn);
		zoomOut = new UiAction(Language.get("Zoom_out"), Icons.ZOOM_OUT, window::onZoomOut);
		barWidthIncrease = new UiAction(Language.get("Increase_Bar_Width"), Icons.INFLATE_BAR, window::onInflateBar);
		barWidthDecrease = new UiAction(Language.get("Decrease_Bar_Width"), Icons.DEFLATE_BAR, window::onDeflateBar);
		rightEdgeIncrease = new UiAction(Language.get("Add_horizontal_space_to_chart"), Icons.ADD_HORIZONTAL_SPACE, window::onAddHorizontalSpace);
		rightEdgeDecrease = new UiAction(Language.get("Remove_horizontal_space_from_chart"), Icons.REMOVE_HORIZONTAL_SPACE, window::onRemoveHorizontalSpace);
		axisFontIncrease = new UiAction(Language.get("Increase_Axis_Label_Font_Size"), Icons.INCREASE_AXIS_LABEL_FONT, window::onIncreaseAxisLabelFont);
		axisFontDecrease = new UiAction(Language.get("Decrease_Axis_Label_Font_Size"), Icons.DECREASE_AXIS_LABEL_FONT, window::onDecreaseAxisLabelFont);
		quoteFontIncrease = new UiAction(Language.get("Increase_Quote_Zone_Font_Size"), Icons.INCREASE_QUOTE_ZONE_FONT, window::onIncreaseQuoteZoneFont);
		quoteFontDecrease = new UiAction(Language.get("Decrease_Quote_Zone_Font_Size"), Icons.DECREASE_QUOTE_ZONE_FONT, window::onDecreaseQuoteZoneFont);
		// The action carries the default type's text as its name. Every firing goes to
		// setChartType, which picks the type from the firing item and not from this action.
		chartTypeAction = new AbstractAction(HeaderTags.DEFAULT_TYPE.getText()) {
			public void actionPerformed(ActionEvent e) {
				setChartType(e);
			}
		};
		options.add(new ZoomOptionItem(this));
		options.add(new BarWidthOption(this));
		options.add(new RightEdgeBufferOption(this));
		options.add(new AxisFontOption(this));
		options.add(new QuoteZoneFontOption(this));
	}

	/** The chart type of the chart-type item that fired: its index is 0 line, 1 candles, 2 OHLC bars. */
	private void setChartType(ActionEvent e) {
		Object source = e.getSource();
		// The index comes from the action of the button that fired. For example, a candle item
		// whose ChartActionBase index is 1 gives CANDLE_TYPE. A source that is not a button, or an
		// action that is not a ChartActionBase, gives index 0, which is the default type.
		Action action = source instanceof javax.swing.AbstractButton ? ((javax.swing.AbstractButton) source).getAction() : null;
		int index = action instanceof ChartActionBase ? ((ChartActionBase) action).getIndex() : 0;
		String[] types = { HeaderTags.DEFAULT_TYPE.getKey(), HeaderTags.CANDLE_TYPE.getKey(), HeaderTags.OHLC_TYPE.getKey() };
		ChartContainerPanel chart = window.getActiveSubchart();
		// With no active subchart, or an index outside 0 to 2, nothing changes.
		if (chart == null || index < 0 || index >= types.length)
			return;
		chart.getChartSettings().setChartType(types[index]);
		// Refreshing the panel's settings makes it redraw with the new type.
		chart.getChartPanel().refreshSettings();
	}

	public UiAction getZoomInAction() { return zoomIn; }
	public UiAction getZoomOutAction() { return zoomOut; }
	public UiAction getBarWidthIncrease() { return barWidthIncrease; }
	public UiAction getBarWidthDecrease() { return barWidthDecrease; }
	public UiAction getRightEdgeIncrease() { return rightEdgeIncrease; }
	public UiAction getRightEdgeDecrease() { return rightEdgeDecrease; }
	public UiAction getAxisFontIncrease() { return axisFontIncrease; }
	public UiAction getAxisFontDecrease() { return axisFontDecrease; }
	public UiAction getQuoteZoneFontIncrease() { return quoteFontIncrease; }
	public UiAction getQuoteZoneFontDecrease() { return quoteFontDecrease; }
	public Action getChartTypeAction() { return chartTypeAction; }

	public static int getButtonWidth() { return BUTTON_SIZE; }
	public static int getButtonHeight() { return BUTTON_SIZE; }

	/** Adds a labelled item pair per option (increase, decrease) to the menu. */
	public void addOptionItems(javax.swing.JPopupMenu menu) {
		// Each option gives two items: its increase action labelled "label +" and its decrease
		// action labelled "label -". The five options make ten items.
		for (ChartOption option : options) {
			JMenuItem first = new JMenuItem(option.getFirstAction());
			first.setText(option.getLabel() + " +");
			JMenuItem second = new JMenuItem(option.getSecondAction());
			second.setText(option.getLabel() + " -");
			menu.add(first);
			menu.add(second);
		}
	}

	/** The zoom options of the toolbar: every option's two actions. */
	public ActionGroup createZoomOptions() {
		// A new group is made on each call. Its enabled flag starts true and lives only in that
		// group; setting it does not enable or disable the actions themselves.
		return new ActionGroup() {
			private boolean enabled = true;

			// A fresh list is built on each call, with increase then decrease for each option: ten
			// actions in the option order.
			public List getItems() {
				List items = new ArrayList();
				for (ChartOption option : options) {
					items.add(option.getFirstAction());
					items.add(option.getSecondAction());
				}
				return items;
			}

			public boolean isEnabled() {
				return enabled;
			}

			public void setGroupEnabled(boolean on) {
				enabled = on;
			}

			public boolean isItemVisible(int index) {
				return true;
			}

			// A toolbar button with the zoom-in icon and the translated zoom-options label; the
			// group itself is passed as its source of items.
			public ToolbarEntry createToolbarItem() {
				return ToolbarItems.createButtonItem(Icons.ZOOM_IN, Language.get(HeaderTags.ZOOM_OPTIONS_TAG.getKey()), this, true);
			}
		};
	}

	/**
	 * The window is returned typed as a ChartFrame, for the package's option and group classes.
	 */
	static ChartFrame getChartWindow(ChartActionHandler handler) {
		return handler.window;
	}

	/**
	 * Each refresh calls the window's refreshAll.
	 */
	static Refresher getRefresher(ChartActionHandler handler) {
		return handler.window::refreshAll;
	}
}
