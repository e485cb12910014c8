package com.ib.chart.gui;

import javax.swing.JButton;
import javax.swing.JToolBar;

import ji18n.Language;

import com.ib.chart.charting.ChartraDataPanel;

import trader.common.Icons;

/**
 * The drawing toolbar beside a chart (lines, texts, arrows, levels, alerts, crosshair, undo), or the lock
 * button of an axis pane.
 */
public class DrawingToolBar extends JToolBar {
	private final ChartraDataPanel chart;
	private final LockablePane pane;

	/** The drawing tools of the chart. */
	public DrawingToolBar(ChartraDataPanel chart) {
		super(JToolBar.VERTICAL);
		this.chart = chart;
		this.pane = null;
		setFloatable(false);
		tool(Icons.CROSSHAIR, "Crosshair", () -> chart.setCrosshair(!chart.isCrosshairShown()));
		tool(Icons.ADD_TEXT_ANNOTATION, "Trend_Line", chart::addTrendLine);
		tool(Icons.ADD_TEXT_ANNOTATION, "Horizontal_line_tip", chart::addHorizontalLine);
		tool(Icons.ADD_TEXT_ANNOTATION, "Add_text", chart::addTextAnnotation);
		tool(Icons.LINE_ARROW, "Add_Arrow", chart::addArrow);
		tool(Icons.ADD_FIBONACCI_LINE, "Fibonacci_Retracement", chart::addFibonacciLine);
		tool(Icons.ADD_ALERT, "Add_alert", chart::addAlert);
		tool(Icons.UNDO, "Undo", () -> chart.getUndoManager().undo());
		tool(Icons.REDO, "Redo", () -> chart.getUndoManager().redo());
	}

	/** The lock button of the axis pane. */
	public DrawingToolBar(LockablePane pane) {
		this.chart = null;
		this.pane = pane;
		setFloatable(false);
		JButton lock = new JButton();
		lock.addActionListener(e -> {
			LockablePane.setLocked(pane, !LockablePane.isLocked(pane));
			pane.onLockToggled();
		});
		add(lock);
		updateIcon(this);
		updateTooltip(this);
	}

	private void tool(trader.common.IconResource icon, String key, Runnable task) {
		// without the icon's image the button shows its name
		JButton b = icon.exists() ? new JButton(icon) : new JButton(cybezo.settings.ChartAction.readable(key));
		b.setToolTipText(Language.get(key));
		b.setFocusable(false);
		b.addActionListener(e -> task.run());
		add(b);
	}

	/** Enables the tools while the chart has data. */
	public void refresh() {
		boolean enabled = chart == null || chart.isDataLoaded();
		for (int i = 0; i < getComponentCount(); i++)
			getComponent(i).setEnabled(enabled);
	}

	private JButton lockButton() {
		return (JButton) getComponent(0);
	}

	/** The lock button shows whether the pane is locked. */
	static void updateIcon(DrawingToolBar toolBar) {
		if (toolBar.pane != null)
			toolBar.lockButton().setIcon(LockablePane.isLocked(toolBar.pane) ? Icons.CHART_LOCK : Icons.CHART_UNLOCK);
	}

	static void updateTooltip(DrawingToolBar toolBar) {
		if (toolBar.pane != null)
			toolBar.lockButton().setToolTipText(Language.get(LockablePane.isLocked(toolBar.pane) ? "Unlock_axis" : "Lock_axis"));
	}
}
