package veldaren;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import trader.action.ActionGroup;

/**
 * A button that drops down the actions of a group.
 */
public class DropDownButton extends JButton {
	private ActionGroup group;

	public DropDownButton(String name, ActionGroup group) {
		this.group = group;
		setToolTipText(name);
		setFocusable(false);
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showMenu();
			}
		});
	}

	public ActionGroup getGroup() {
		return group;
	}

	/** Shows the group's enabled, visible actions below the button. */
	public void showMenu() {
		if (group == null)
			return;
		JPopupMenu menu = new JPopupMenu();
		List items = group.getItems();
		for (int i = 0; i < items.size(); i++) {
			JMenuItem item = new JMenuItem((Action) items.get(i));
			menu.add(item);
		}
		menu.show(this, 0, getHeight());
	}

	/** Lets go of the group. */
	public void release() {
		group = null;
	}
}
