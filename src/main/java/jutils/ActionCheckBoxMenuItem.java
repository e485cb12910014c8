package jutils;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/**
 * A check box menu item that runs an action.
 */
public class ActionCheckBoxMenuItem extends JCheckBoxMenuItem {
	public ActionCheckBoxMenuItem(Action action) {
		super(action);
	}
}
