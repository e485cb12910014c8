/*
 * Mouse listener on the simulation dialog that runs the selected entry when a click event reports
 * exactly two clicks and is not a popup trigger.
 */
package pelbetec.privatehk;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Examines whether double click on the panel had occurred.
 */
class DoubleClickListener extends MouseAdapter {

    final SimulationController target;
    final SimulationDialog panel;

    DoubleClickListener(SimulationDialog panel, SimulationController target) {
        this.panel = panel;
        this.target = target;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        boolean flag = PrivateHotkeyAction.active;
        int clicks = e.getClickCount();
        if (!flag) {
            if (clicks != 2) {
                return;
            }
            // clicks is reused as a flag: 0 means a plain double-click, which runs the entry, and
            // 1 means a popup-trigger double-click, which is ignored.
            clicks = e.isPopupTrigger() ? 1 : 0;
        }
        if (clicks == 0) {
            SimulationDialog.runSelected(this.panel);
        }
    }

}
