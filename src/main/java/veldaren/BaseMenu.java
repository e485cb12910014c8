package veldaren;

import javax.swing.JMenu;

/**
 * A menu of the program's windows that can lay itself out again after its items changed.
 */
public class BaseMenu extends JMenu {
	public BaseMenu(String text) {
		super(text);
	}

	/** Lays the menu out again after items were added or removed. */
	public void refreshMenu() {
		getPopupMenu().pack();
		revalidate();
		repaint();
	}
}
