/*
 * Message listener that appends each incoming message to the simulation dialog's log text area,
 * with a newline between messages.
 */
package pelbetec.privatehk;

import javax.swing.JTextArea;

import twslaunch.jutils.MessageListener;

/**
 * Appending log events
 */
class LogAppender implements MessageListener {

    final SimulationDialog panel;

    LogAppender(SimulationDialog panel) {
        this.panel = panel;
    }

    @Override
    public void onMessage(String msg) {
        boolean result = PrivateHotkeyAction.active;
        JTextArea area = SimulationDialog.getLogArea(this.panel);

        if (!result) {
            // A non-empty area gets "\n" plus the message added; an empty area takes the message
            // alone, so the log never starts with a blank line.
            if (area.getText().length() > 0) { // non-empty string?
                SimulationDialog.getLogArea(this.panel).setText(SimulationDialog.getLogArea(this.panel).getText() + "\n" + msg);
                if (!result) {
                    return;
                }
            }
            area = SimulationDialog.getLogArea(this.panel);
        }
        // With the flag clear, this is reached only when the area was empty, and the text is
        // replaced by msg.
        area.setText(msg);
    }
}
