/*
 * On each action, cancels all investment orders through the owning controller and then updates
 * that controller's cancel state, in that order.
 */
package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelAllListener implements ActionListener {

	final PortfolioController owner;

	CancelAllListener(PortfolioController pFormControl) {
		this.owner = pFormControl;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onCancelAllInvestmentOrders();
		PortfolioController.updateCancelState(owner);
	}
}
