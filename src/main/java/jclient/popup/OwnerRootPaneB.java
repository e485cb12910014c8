/*
 * Root pane bound to a DialogOwner that always installs the basic root pane UI, whatever look and
 * feel is current.
 */
package jclient.popup;

import javax.swing.JRootPane;
import javax.swing.plaf.basic.BasicRootPaneUI;

class OwnerRootPaneB extends JRootPane {
 
	final DialogOwner owner; 

	OwnerRootPaneB(DialogOwner dialogowner) {
	  this.owner = dialogowner;
	}

	@Override
	public void updateUI() {
	  setUI(BasicRootPaneUI.createUI(this));
	}
	
}
