package trader.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jtoolbar.ToolbarComponentFactory;
import jtoolbar.ToolbarEntry;

import trader.common.IconResource;

import veldaren.DropDownButton;

/**
 * Makes the toolbar items of action groups.
 */
public class ToolbarItems {
	/** A button with the icon that drops down the group's actions (or runs its first one when dropDown is off). */
	public static ToolbarEntry createButtonItem(IconResource icon, String description, final ActionGroup group, boolean dropDown) {
		if (dropDown) {
			DropDownButton button = new DropDownButton(description, group);
			if (icon != null)
				button.setIcon(icon.getIcon());
			return new ToolbarEntry(button);
		}
		final JButton button = new JButton(icon == null ? null : icon.getIcon());
		button.setToolTipText(description);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!group.getItems().isEmpty())
					((Action) group.getItems().get(0)).actionPerformed(e);
			}
		});
		return new ToolbarEntry(button);
	}

	/** A button that shows a menu of the items. */
	public static ToolbarEntry createMenuItem(String description, final ToolbarComponentFactory[] items, ActionGroup group) {
		final JButton button = new JButton();
		button.setToolTipText(description);
		button.setFocusable(false);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JPopupMenu menu = new JPopupMenu();
				for (ToolbarComponentFactory item : items) {
					if (item instanceof Action)
						menu.add(new JMenuItem((Action) item));
					else
						menu.add(item.createComponent(null, false));
				}
				menu.show(button, 0, button.getHeight());
			}
		});
		return new ToolbarEntry(button, button);
	}
}
