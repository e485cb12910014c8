package veldaren.plaf;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;

/**
 * The window menu of a title bar (right click, or one click on the window icon): restore,
 * minimize, maximize and close, each enabled as the window's state allows.
 */
@SuppressWarnings("serial")
class OptionsPopupMenu extends JPopupMenu {
    final BladeTitleBar owner;

    OptionsPopupMenu(final BladeTitleBar owner) {
        this.owner = owner;
        boolean maximized = BladeTitleBar.isMaximizedFor(owner);
        boolean resizable = BladeTitleBar.isResizableFor(owner);
        boolean frame = BladeTitleBar.getFrameOf(owner) != null;
        add(createItem("MetalTitlePane.restoreTitle", maximized, e -> BladeTitleBar.restoreWindowFor(owner)));
        add(createItem("MetalTitlePane.iconifyTitle", frame && (maximized || resizable), e -> BladeTitleBar.minimizeWindowFor(owner)));
        add(createItem("MetalTitlePane.maximizeTitle", !maximized && resizable, e -> BladeTitleBar.maximizeWindowFor(owner)));
        addSeparator();
        add(createItem("MetalTitlePane.closeTitle", BladeTitleBar.isCloseAllowedFor(owner), e -> BladeTitleBar.requestCloseFor(owner)));
    }

    private JMenuItem createItem(String key, boolean enabled, ActionListener action) {
        JMenuItem item = new JMenuItem(UIManager.getString(key, this.owner.getLocale()));
        item.setEnabled(enabled);
        item.addActionListener(action);
        return item;
    }
}
