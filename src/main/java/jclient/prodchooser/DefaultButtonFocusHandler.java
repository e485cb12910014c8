/*
 * Keeps Enter in the filter field from being taken as OK by clearing the root pane's default
 * button while that panel has focus, then restores OK when focus leaves.
 */
package jclient.prodchooser;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class DefaultButtonFocusHandler implements FocusListener {
	final ProductChooserDialog owner;

	DefaultButtonFocusHandler(ProductChooserDialog owner) {
		this.owner = owner;
	}

	public void focusGained(FocusEvent e) {
		owner.getRootPane().setDefaultButton(null);
	}

	public void focusLost(FocusEvent e) {
		owner.getRootPane().setDefaultButton(ProductChooserDialog.getOkButton(owner));
	}
}
