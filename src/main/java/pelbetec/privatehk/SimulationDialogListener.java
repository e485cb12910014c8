/*
 * Action listener that forwards each event to SimulationDialog.performAction for the dialog it was
 * built with; the event itself is not passed on.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SimulationDialogListener
        implements ActionListener {
    final SimulationDialog dialog;

    SimulationDialogListener(SimulationDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        SimulationDialog.performAction(this.dialog);
    }
}
