/*
 * Action handler that flags the item dialog as cancelled and then hides it.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Marks the dialog as cancelled and hides it.
 */
class CloseAndHideListener implements ActionListener {

    final ItemDialog dialog;

    CloseAndHideListener(ItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The flag is set before hiding, so it is already true by the time the dialog becomes
        // invisible.
        ItemDialog.setCancelled(this.dialog, true);
        this.dialog.setVisible(false);
    }
}
