package trader.common;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.border.Border;

import ji18n.Language;

/**
 * Helpers of the program's dialogs: button sizes, titled borders, corner buttons, minimum widths, and
 * the common key handling of a dialog's root pane.
 */
public class GuiUtils {
	private static final Dimension BUTTON_SIZE = new Dimension(80, 24);

	/** Gives a dialog's root pane the program's keys: Escape closes the window. */
	public static void install(RootPaneContainer container) {
		final javax.swing.JRootPane root = container.getRootPane();
		root.registerKeyboardAction(e -> {
			Window w = javax.swing.SwingUtilities.getWindowAncestor(root);
			if (w != null)
				w.dispatchEvent(new java.awt.event.WindowEvent(w, java.awt.event.WindowEvent.WINDOW_CLOSING));
		}, javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/** Gives a dialog button its standard size. */
	public static void prepare(Component button) {
		button.setPreferredSize(BUTTON_SIZE);
	}

	public static Border createTitledBorder(String key) {
		return BorderFactory.createTitledBorder(Language.get(key));
	}

	/**
	 * Puts the button into the top right corner of the container's content: above it, in a panel with the
	 * gaps given; with sizeToText the button keeps its text width.
	 */
	public static void addCornerButton(Window window, RootPaneContainer container, JButton button, int hgap, int vgap, boolean sizeToText) {
		JPanel corner = new JPanel(new FlowLayout(FlowLayout.RIGHT, hgap, vgap));
		if (!sizeToText)
			prepare(button);
		corner.add(button);
		java.awt.Container content = container.getContentPane();
		content.add(corner, java.awt.BorderLayout.NORTH);
		window.validate();
	}

	public static void setMinimumWidth(Window window, int width) {
		window.setMinimumSize(new Dimension(width, window.getMinimumSize().height));
	}
}
