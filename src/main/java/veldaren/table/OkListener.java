/*
 * Forwards an OK button press to the owning dialog's private OK handler through its static
 * accessor.
 */
package veldaren.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkListener implements ActionListener {
	final TextInputDialog owner;

	OkListener(TextInputDialog anOwner) {
		owner = anOwner;
	}

	public void actionPerformed(ActionEvent anEvnt) {
		TextInputDialog.handleOk(owner);
	}
}
