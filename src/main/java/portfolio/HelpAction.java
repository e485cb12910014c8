/*
 * Action listener that opens the divest help link each time an action event reaches it, whatever
 * the event holds.
 */
package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import trader.common.HelpLinks;

class HelpAction implements ActionListener {
    final DivestDialog dialog;

    HelpAction( DivestDialog divestdialog ) {
        dialog = divestdialog;
    }

    public void actionPerformed( ActionEvent actionevent ) {
        HelpLinks.DIVEST.open();
    }
}
