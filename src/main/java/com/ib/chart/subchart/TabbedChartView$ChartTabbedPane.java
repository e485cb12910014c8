package com.ib.chart.subchart;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ji18n.Language;

import trader.action.ActionItem;

import veldaren.JtsTabbedPane;

/**
 * The tabs of a tabbed chart window: a right click on a tab offers to close its chart or to leave the
 * tabs.
 */
class TabbedChartView$ChartTabbedPane extends JtsTabbedPane {
	private final TabbedSubChartLayout owner;
	private int contextTabIndex = -1;
	private final MouseAdapter popupListener = new MouseAdapter() {
		public void mousePressed(MouseEvent e) {
			popup(e);
		}

		public void mouseReleased(MouseEvent e) {
			popup(e);
		}
	};

	TabbedChartView$ChartTabbedPane(TabbedSubChartLayout owner) {
		this.owner = owner;
		addMouseListener(popupListener);
	}

	private void popup(MouseEvent e) {
		if (!e.isPopupTrigger())
			return;
		contextTabIndex = indexAtLocation(e.getX(), e.getY());
		if (contextTabIndex < 0)
			return;
		JPopupMenu menu = new JPopupMenu();
		JMenuItem close = new JMenuItem(owner.selectAction);
		close.setText(Language.get("Close"));
		menu.add(close);
		for (Object item : owner.charts2)
			menu.add(((ActionItem) item).createMenuItem());
		menu.show(this, e.getX(), e.getY());
	}

	/** Tabs after the charts' tabs: none. */
	public boolean hasTrailingTab() {
		return false;
	}

	/** The tab the popup was opened on; -1 before any. */
	public int getContextTabIndex() {
		return contextTabIndex;
	}

	public void cleanup() {
		removeMouseListener(popupListener);
		removeAll();
	}
}
