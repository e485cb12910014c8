/*
 * Portfolio page that shows investment columns and a header row above the base root rows. It
 * starts with the single-investment layout. setInvestmentType swaps in the layout matching the
 * chosen investment type through the page manager's layout service.
 */
package portfolio;

import jclient.InvestmentHeaderRow;
import jclient.PageTableModel;

import jcolumn.Layout;

import jtable.layout.RowStyle;
import jtable.row.RowTree;

import jutils.StringUtils;

public class PortfolioInvestmentPage extends PortfolioPageModel {

	public PortfolioInvestmentPage(PortfolioPage parent) {
		super(parent, getInvestmentLayout().getLayout(), RowStyle.DEFAULT, true);
		setName("Portfolio Investment");
	}

	public void setInvestmentType(PortfolioPageModelsSupport$InvestmentType it) {
		// SingleInvest and SingleDivest get single-position layouts, MultiInvest and MultiDivest
		// get amount layouts, and Reallocate gets the allocation layout. Any other value is only
		// logged, and the layout is left unchanged.
		switch (it) {
		case SingleDivest:
			setLayout(getDivestLayout().getLayout());
			break;
		case SingleInvest:
			setLayout(getInvestmentLayout().getLayout());
			break;
		case MultiDivest:
			setLayout(getDivestAmountLayout().getLayout());
			break;
		case MultiInvest:
			setLayout(getInvestAmountLayout().getLayout());
			break;
		case Reallocate:
			setLayout(getAllocationLayout().getLayout());
			break;
		default:
			StringUtils.logError("unknow type: " + it);
			break;
		}
	}

	private void setLayout(Layout layout) {
		getMainApp().getPageManager().getLayoutService().applyLayout(this, layout);
	}

	@Override
	protected void addRootRows() {
		RowTree rows = getRows();
		// The header row is added before super.addRootRows, so it comes ahead of the Core group in
		// the tree.
		rows.addRow(new InvestmentHeaderRow(this));
		super.addRootRows();
	}

	@Override
	public PageTableModel getParentModel() {
		return super.getPageModel();
	}

}
