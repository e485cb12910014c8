package jtoolbar;

import javax.swing.JComponent;

import pelbetec.HotkeyMgr;

/**
 * Makes the control of a toolbar item.
 */
public interface ToolbarComponentFactory {
	/** The class of the control made; null when any. */
	Class getComponentClass();

	/** A new control; the hotkey manager shows key strokes, toolbar tells a toolbar from a menu. */
	JComponent createComponent(HotkeyMgr hotkeyMgr, boolean toolbar);
}
