/*
 * Hides the owner's popup first, then runs the page's onArbCombo and refreshes that page's view.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ArbComboListener implements ActionListener {
   final PopupController owner;

   ArbComboListener(PopupController owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.hidePopup();
      this.owner.getPage().onArbCombo();
      this.owner.getPage().refreshView();
   }
}
