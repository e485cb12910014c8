/*
 * Action handler that calls the simulation dialog's static refresh for the dialog it was built
 * with, and does nothing else.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes the simulation dialog.
 */
class RefreshActionListener implements ActionListener {

    final SimulationDialog panel;

    RefreshActionListener(SimulationDialog panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SimulationDialog.refresh(this.panel);
    }

}
