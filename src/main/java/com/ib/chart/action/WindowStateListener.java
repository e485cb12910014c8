package com.ib.chart.action;

import java.awt.Window;

import com.ib.chart.ChartWindow;

import trader.action.ToolBarContext;
import trader.common.IconResource;

/**
 * The chart window whose toolbar items are made, with the default icon of list actions.
 */
public class WindowStateListener implements ToolBarContext {
	/** The icon of a list action without one of its own. */
	public static final IconResource DEFAULT_ICON = new IconResource("chart_list");

	private final ChartWindow window;

	public WindowStateListener(ChartWindow window) {
		this.window = window;
	}

	public Window getWindow() {
		return window;
	}

	static ChartWindow getWindowOf(WindowStateListener owner) {
		return owner.window;
	}
}
