package com.ib.chart;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import pelbetec.HotkeyEvent;
import pelbetec.HotkeyMediator;

/**
 * Hands the keys pressed in a focused chart window to the window's hotkeys; a key a hotkey takes goes
 * no further.
 */
class ChartKeyEventDispatcher implements KeyEventDispatcher {
	final ChartWindow window;

	ChartKeyEventDispatcher(ChartWindow window) {
		this.window = window;
	}

	public boolean dispatchKeyEvent(KeyEvent e) {
		if (e.getID() != KeyEvent.KEY_PRESSED || !window.isFocused() || window.isDestroyed())
			return false;
		HotkeyMediator mediator = ChartWindow.getHotkeyRootOf(window);
		if (mediator == null)
			return false;
		HotkeyEvent event = new HotkeyEvent(KeyStroke.getKeyStrokeForEvent(e), e.getComponent(), true);
		mediator.dispatch(event);
		return event.isConsumed();
	}
}
