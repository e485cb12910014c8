/*
 * Closes the controller's popup menu, then passes the event source, cast to Component, to the
 * handler's onCreateCashRow.
 */
package jclient.popup;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CashRowActionListener implements ActionListener {
    final PopupController owner;

    CashRowActionListener(PopupController popupController) {
        owner = popupController;
    }

    public void actionPerformed(ActionEvent actionevent) {
        owner.closeMenu();
        // The event source must be a Component or this cast throws.
        owner.handler().onCreateCashRow((Component) actionevent.getSource());
    }
}
