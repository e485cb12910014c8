/*
 * Ignores the event's contents and forwards each click to ActionMenu.fireAction for its owner
 * menu.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener implements ActionListener {
   final ActionMenu owner;

   DelegatingActionListener(ActionMenu owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      ActionMenu.fireAction(this.owner);
   }
}
