/*
 * Holds the hotkey and action plumbing of one chart: a hotkey manager, an action router, and a
 * hotkey context bound to the chart in the constructor. The context names the chart as both source
 * and target and finds its frame as the chart's window ancestor. Its refresh goes to the chart's
 * refresh, and it hands out the same manager as getHotkeyRoot.
 */
package com.ib.chart.trader;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jclient.KeyHandler;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionItem;

import trader.action.ActionRouter;
import trader.common.hotkey.HotkeyContext;
import trader.order.OrderSource;

import com.ib.chart.gui.SubChartContentPanel;

/**
 * The hotkeys and the routed actions of a chart: its hotkey manager, its hotkey context (a chart
 * window selects its contract, not rows) and the router of its named actions.
 */
public class ChartTraderContext {
	/** The routed actions of the chart. */
	public static class ActionContext {
		private final ActionRouter router = new ActionRouter();

		public ActionRouter getActionRouter() {
			return router;
		}
	}

	private final HotkeyMgr hotkeyRoot = new HotkeyMgr();
	private final ActionContext actionContext = new ActionContext();
	private final HotkeyContext hotkeyContext;

	public ChartTraderContext(final SubChartContentPanel chart) {
		// Hotkey orders from this context are tagged with the chart as their order source.
		hotkeyContext = new HotkeyContext(OrderSource.CHART) {
			public Context getSourceContext() {
				return Context.CHART;
			}

			public Context getTargetContext() {
				return Context.CHART;
			}

			public JFrame getFrame() {
				// getWindowAncestor gives null while the chart is not in a window, so the frame is
				// then null too.
				return (JFrame) SwingUtilities.getWindowAncestor(chart);
			}

			public void refresh() {
				chart.refresh();
			}

			public HotkeyMgr getHotkeyMgr() {
				return hotkeyRoot;
			}

			// There are no columns or key handler, and select and deselect refuse every item by
			// returning false.
			public Columns getColumns() {
				return null;
			}

			public boolean select(SelectionItem[] items) {
				return false;
			}

			public boolean deselect(SelectionItem[] items) {
				return false;
			}

			public KeyHandler getKeyHandler() {
				return null;
			}

			public void showPopup(Component source) {
				super.showPopup(source);
			}
		};
	}

	public HotkeyMgr getHotkeyRoot() {
		return hotkeyRoot;
	}

	public HotkeyContext getHotkeyContext() {
		return hotkeyContext;
	}

	public ActionContext getActionContext() {
		return actionContext;
	}
}
