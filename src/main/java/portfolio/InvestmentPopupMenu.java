/*
 * Popup menu of investment actions for one model row. The node type and the bits of canAll decide
 * which items are added. Each item is an InvestmentTypeAction for the node's spec, with large and
 * small icons. Item states are updated each time the menu is shown.
 */
package portfolio;

import java.awt.Point;

import jclient.CustomTable;
import jclient.ModelGroupRow;
import jclient.ModelRow;
import jclient.popup.PopupMenuBase;
import jclient.popup.PopupMenuHost;

import jutils.Icons;

public class InvestmentPopupMenu extends PopupMenuBase {

	final PortfolioPanel2 owner;
	private final PopupMenuHost menu = new PopupMenuHost(this.getPopup());

	public InvestmentPopupMenu(PortfolioPanel2 pTablel, ModelRow node, int canAll) {
		this.owner = pTablel;
		initMenu();

		// Group rows map bit 1 to MultiInvest, bit 2 to MultiDivest and bit 4 to Reallocate. Other
		// rows map bit 1 to SingleInvest and bit 2 to SingleDivest, and ignore bit 4. For example,
		// canAll 5 on a group row gives MultiInvest and Reallocate, while canAll 6 on a single row
		// gives only SingleDivest.
		if (node instanceof ModelGroupRow) {
			if ((canAll & 1) == 1) {
				menu.addItem(
						new InvestmentTypeAction(pTablel, PortfolioPageModelsSupport$InvestmentType.MultiInvest, node.getSpec()).getMenuItem(),
						Icons.INVEST,
						Icons.INVEST_SMALL);
			}
			if ((canAll & 2) == 2) {
				menu.addItem(
						new InvestmentTypeAction(pTablel, PortfolioPageModelsSupport$InvestmentType.MultiDivest, node.getSpec()).getMenuItem(),
						Icons.DIVEST,
						Icons.DIVEST_SMALL);
			}
			if ((canAll & 4) == 4) {
				menu.addItem(
						new InvestmentTypeAction(pTablel, PortfolioPageModelsSupport$InvestmentType.Reallocate, node.getSpec()).getMenuItem(),
						Icons.REALLOCATE,
						Icons.REALLOCATE_SMALL);
			}
		} else {
			if ((canAll & 1) == 1) {
				menu.addItem(
						new InvestmentTypeAction(pTablel, PortfolioPageModelsSupport$InvestmentType.SingleInvest, node.getSpec()).getMenuItem(),
						Icons.INVEST,
						Icons.INVEST_SMALL);
			}
			if ((canAll & 2) == 2) {
				menu.addItem(
						new InvestmentTypeAction(pTablel, PortfolioPageModelsSupport$InvestmentType.SingleDivest, node.getSpec()).getMenuItem(),
						Icons.DIVEST,
						Icons.DIVEST_SMALL);
			}
		}
	}

	@Override
	public void showAt(CustomTable table, Point point) {
		super.showAt(table, point);
		// Runs after the base class shows the popup, so item states reflect the current moment of
		// each showing.
		this.menu.updateItems();
	}

}
