package veldaren;

import java.awt.Window;

import javax.swing.JRootPane;
import javax.swing.RootPaneContainer;

/**
 * Marks windows: a highlighted window (one showing real-time data) says so on its root pane.
 */
public class WindowUtils {
	public static final String HIGHLIGHTED = "window.highlighted";

	public static void setHighlighted(Window window, boolean highlighted) {
		if (window instanceof RootPaneContainer) {
			JRootPane root = ((RootPaneContainer) window).getRootPane();
			root.putClientProperty(HIGHLIGHTED, highlighted);
			root.repaint();
		}
	}

	public static boolean isHighlighted(Window window) {
		return window instanceof RootPaneContainer && Boolean.TRUE.equals(((RootPaneContainer) window).getRootPane().getClientProperty(HIGHLIGHTED));
	}
}
