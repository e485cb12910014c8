/*
 * Root pane bound to a MenuOwner that always installs the basic root pane UI, whatever look and
 * feel is current.
 */
package jclient.popup;

import javax.swing.JRootPane;
import javax.swing.plaf.basic.BasicRootPaneUI;

class OwnerRootPane extends JRootPane {
 
	final MenuOwner owner; 

	OwnerRootPane(MenuOwner menuowner) {
	  this.owner = menuowner;
	}

	@Override
	public void updateUI() {
	  setUI(BasicRootPaneUI.createUI(this));
	}
	
}
