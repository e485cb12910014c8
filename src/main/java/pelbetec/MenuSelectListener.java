package pelbetec;

import javax.swing.event.MenuEvent;

import jclient.action.ui2menu.AccountMenuItem;

import veldaren.MenuListenerAdapter;

/**
 * Menu listener that refreshes the given account menu item every time its menu is selected, so the
 * item is current when shown.
 */
class MenuSelectListener extends MenuListenerAdapter {
    final AccountMenuItem menu;
    final ActionMenu owner;

    MenuSelectListener(ActionMenu owner, AccountMenuItem menu) {
        super();
        this.owner = owner;
        this.menu = menu;
    }

    @Override
    public void menuSelected(MenuEvent e) {
        menu.refresh();
    }

}
