/*
 * Action handler that only hides the item dialog, leaving its cancelled flag unchanged, unlike the
 * close-and-hide handler.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hides the dialog.
 */
class HideWindowListener implements ActionListener {

    final ItemDialog dialog;

    HideWindowListener(ItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.dialog.setVisible(false);
    }
}
