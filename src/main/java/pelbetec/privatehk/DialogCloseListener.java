/*
 * Action listener that closes its simulation dialog by calling the dialog's dispose method on each
 * event it receives.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class DialogCloseListener implements ActionListener {
    final SimulationDialog dialog;

    DialogCloseListener(SimulationDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.dispose();
    }
}
