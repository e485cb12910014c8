package com.ib.chart.charting.gui;

import java.awt.Component;

import javax.swing.JPopupMenu;

import com.ib.chart.ChartWindow;

/**
 * The right-click menu of a chart window's charts; it is built afresh each time it shows.
 */
public abstract class ChartContextMenu {
	private final ChartWindow window;
	private JPopupMenu popup;
	private boolean destroyed;

	protected ChartContextMenu(ChartWindow window) {
		this.window = window;
	}

	public ChartWindow getWindow() {
		return window;
	}

	/** Adds the items of the menu. */
	protected abstract void build(JPopupMenu popup);

	/** Shows the menu at the point of the component. */
	public void show(Component component, int x, int y) {
		if (destroyed)
			return;
		popup = new JPopupMenu();
		build(popup);
		popup.show(component, x, y);
	}

	/** The menu last shown; null before any. */
	public JPopupMenu getPopup() {
		return popup;
	}

	public void destroy() {
		destroyed = true;
		if (popup != null)
			popup.setVisible(false);
		popup = null;
	}
}
