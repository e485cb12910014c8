package feature.selector.menu;

import java.awt.Component;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import feature.selector.SelectorKey;
import feature.selector.SelectorSettings;

import ji18n.Language;

import jclient.ClientContext;

/**
 * Offers a feature of the selector: an enabled feature is taken at once; for a disabled one a menu at the
 * component offers to enable it, and closing the menu refuses it.
 */
public class SelectorMenu {
	public static void show(Component owner, final SelectorKey feature, final SelectionListener listener) {
		ClientContext client = ClientContext.getInstance();
		final SelectorSettings settings = client == null ? null : client.getSelectorSettings();
		if (settings == null || settings.isEnabled(feature)) {
			listener.onSelected(true);
			return;
		}
		final boolean[] taken = { false };
		JPopupMenu menu = new JPopupMenu();
		JMenuItem enable = new JMenuItem(Language.get("Enable") + " " + Language.get(feature.getName()));
		enable.addActionListener(e -> {
			taken[0] = true;
			settings.setEnabled(feature, true);
			listener.onSelected(true);
		});
		menu.add(enable);
		menu.addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
			}

			public void popupMenuCanceled(PopupMenuEvent e) {
				if (!taken[0])
					listener.onSelected(false);
			}
		});
		menu.show(owner, 0, 0);
	}
}
