package jclient;

import javax.swing.JMenu;

/**
 * Keeps the items of a menu up to date: each time the menu opens (MenuSelectHandler2) its items
 * are shown, hidden, enabled or disabled for the state of that moment.
 */
public abstract class MenuController {
    private final JMenu menu;

    protected MenuController(JMenu menu) {
        this.menu = menu;
        menu.addMenuListener(new MenuSelectHandler2(this));
    }

    public JMenu getMenu() {
        return menu;
    }

    /**
     * Brings the state of the menu's items up to date.
     */
    protected abstract void updateItems(JMenu menu);

    static void updateMenu(MenuController controller) {
        controller.updateItems(controller.menu);
        MenuUtils.hideTrailingSeparators(controller.menu);
    }
}
