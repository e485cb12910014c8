/*
 * Selection model that asks the owner panel to select orders when a non-adjusting change leaves a
 * selection, before notifying listeners; adjusting changes pass straight through.
 */
package portfolio;

import javax.swing.DefaultListSelectionModel;

class PortfolioSelectionModel extends DefaultListSelectionModel {

	final PortfolioPanel2 owner;

	PortfolioSelectionModel(PortfolioPanel2 pNodel) {
		this.owner = pNodel;
	}

	@Override
	protected void fireValueChanged(int arg0, int arg1, boolean adjusting) {
		if (adjusting) {
			super.fireValueChanged(arg0, arg1, adjusting);
			return;
		}
		if (!isSelectionEmpty()) {
			PortfolioPanel2.selectOrders(owner);
		}
		super.fireValueChanged(arg0, arg1, adjusting);
	}
}
