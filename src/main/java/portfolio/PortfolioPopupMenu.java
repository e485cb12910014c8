/*
 * Popup menu with create-model and delete-model items, built from the owner panel's actions after
 * initMenu.
 */
package portfolio;

import jclient.popup.PopupMenuBase;

class PortfolioPopupMenu extends PopupMenuBase {

	final PortfolioPanel2 owner;

	PortfolioPopupMenu(PortfolioPanel2 pTablel) {
		this.owner = pTablel;
		initMenu();
		addItem(PortfolioPanel2.getCreateModelActionOf(owner).createMenuItem());
		addItem(PortfolioPanel2.getDeleteModelActionOf(owner).createMenuItem());
	}

}
