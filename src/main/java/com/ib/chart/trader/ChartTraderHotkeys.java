package com.ib.chart.trader;

import java.awt.Component;

import javax.swing.JPopupMenu;

import cybezo.hotkey.HotkeyTarget;

import trader.common.hotkey.HotkeyHandler;

/**
 * The hotkeys of Chart Trader: its popup lists its order actions, and it takes hotkeys while it shows.
 */
public class ChartTraderHotkeys implements HotkeyHandler, HotkeyTarget {
	private final ChartTrader trader;

	public ChartTraderHotkeys(ChartTrader trader) {
		this.trader = trader;
	}

	public void showPopup(Component source) {
		JPopupMenu menu = new JPopupMenu();
		for (javax.swing.Action a : trader.getOrderActions())
			menu.add(a);
		menu.show(source, 0, source.getHeight());
	}

	public boolean isHotkeyEnabled() {
		return trader.isShowing();
	}
}
