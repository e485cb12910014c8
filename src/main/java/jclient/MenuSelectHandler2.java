/*
 * Menu listener that calls MenuController.updateMenu for its owner each time the menu is selected.
 * Only menuSelected is overridden here.
 */
package jclient;

import javax.swing.event.MenuEvent;

import veldaren.MenuListenerAdapter;

class MenuSelectHandler2 extends MenuListenerAdapter {
   final MenuController owner;

   MenuSelectHandler2(MenuController owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void menuSelected(MenuEvent event) {
      MenuController.updateMenu(this.owner);
   }
}
