/*
 * Button handler that empties the simulation dialog's input field and then calls the dialog's
 * static refresh; the controller reference is stored but never read.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears the input field and refreshes the dialog.
 */
class ClearLogListener implements ActionListener {

    final SimulationController owner;
    final SimulationDialog panel;

    ClearLogListener(SimulationDialog panel, SimulationController owner) {
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SimulationDialog.getInputField(this.panel).setText("");
        SimulationDialog.refresh(this.panel);
    }
}
