/*
 * Action listener that clears the simulation dialog's text field on each event by setting it,
 * fetched through SimulationDialog.getTextField, to an empty string.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class ClearTextListener implements ActionListener {
    final SimulationMgr manager;
    final SimulationDialog dialog;

    ClearTextListener(SimulationDialog dialog, SimulationMgr manager) {
        this.dialog = dialog;
        this.manager = manager;
    }

    public void actionPerformed(ActionEvent e) {
        SimulationDialog.getTextField(dialog).setText("");
    }
}
