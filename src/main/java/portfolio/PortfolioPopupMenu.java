package portfolio;

import jclient.popup.PopupMenuBase;

/**
 * Context menu holding the owner panel's create-model and delete-model actions.
 */
class PortfolioPopupMenu extends PopupMenuBase {

	final PortfolioPanel owner;

	PortfolioPopupMenu(PortfolioPanel pTablel) {
		this.owner = pTablel;
		initMenu();
		addItem(PortfolioPanel.getCreateModelActionOf(owner).createMenuItem());
		addItem(PortfolioPanel.getDeleteModelActionOf(owner).createMenuItem());
	}

}
