/*
 * Action listener that forwards every action event to its owning HotkeyDialog's onClose, ignoring
 * the event's contents.
 */
package pelbetec;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseActionListener implements ActionListener {
    final HotkeyDialog owner;

    CloseActionListener(HotkeyDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.onClose();
    }
}
