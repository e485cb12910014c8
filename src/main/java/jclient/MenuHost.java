package jclient;

import javax.swing.JMenu;

/**
 * A menu whose items are built anew each time it opens (MenuSelectHandler), so that they show the
 * state of that moment.
 */
public abstract class MenuHost {
    private final JMenu menu;

    protected MenuHost(JMenu menu) {
        this.menu = menu;
        menu.addMenuListener(new MenuSelectHandler(this));
    }

    public JMenu getMenu() {
        return menu;
    }

    /**
     * Adds the items to the emptied menu.
     */
    protected abstract void buildMenu(JMenu menu);

    static void updateMenu(MenuHost host) {
        host.menu.removeAll();
        host.buildMenu(host.menu);
        MenuUtils.hideTrailingSeparators(host.menu);
    }
}
