/*
 * Hides open popup menus through the menu selection manager, then by scanning every window.
 */
package jutils;

import java.awt.Window;

import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;

/**
 * Closes the open popup menus.
 */
public class PopupTracker {
	public static void closeAll() {
		MenuSelectionManager.defaultManager().clearSelectedPath();
		// Checks only the direct children of each root-pane window's layered pane.
		for (Window w : Window.getWindows())
			for (java.awt.Component c : w instanceof javax.swing.RootPaneContainer ? ((javax.swing.RootPaneContainer) w).getLayeredPane().getComponents() : new java.awt.Component[0])
				if (c instanceof JPopupMenu)
					c.setVisible(false);
	}
}
