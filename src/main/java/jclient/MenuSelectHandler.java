/*
 * Menu listener that asks MenuHost to update its owner's menu each time that menu is selected.
 */
package jclient;

import javax.swing.event.MenuEvent;

import veldaren.MenuListenerAdapter;

class MenuSelectHandler extends MenuListenerAdapter {

    final MenuHost owner;

    MenuSelectHandler(MenuHost owner) {
        this.owner = owner;
    }

    @Override
    public void menuSelected(MenuEvent ev) {
        MenuHost.updateMenu(owner);
    }

}
