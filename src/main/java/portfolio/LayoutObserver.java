/*
 * Observer that reacts only to updates whose argument is a Layout by refreshing the owner panel's
 * toolbar layout; it ignores other arguments and a null toolbar.
 */
package portfolio;

import java.util.Observable;
import java.util.Observer;

import jclient.PortfolioViewPanel;

import jcolumn.Layout;

class LayoutObserver implements Observer {

	final PortfolioPanel2 owner;

	LayoutObserver(PortfolioPanel2 pFormF) {
		this.owner = pFormF;
	}

	@Override
	public void update(Observable o, Object arg) {
		if (arg instanceof Layout) {
			PortfolioViewPanel toolbar = PortfolioPanel2.getToolbarOf(owner);
			if (toolbar != null) {
				PortfolioPanel2.getToolbarOf(owner).refreshLayout();
			}
		}
	}

}
