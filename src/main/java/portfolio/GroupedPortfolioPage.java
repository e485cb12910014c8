/*
 * Portfolio page with a grouped column layout and a grand total row kept at the top. On refresh it
 * moves the two required columns to the front when needed and rebuilds rows through the base
 * class. It then recomputes totals and puts the total row back. buildRowMap records which model
 * rows were expanded, so the base refresh can expand them again.
 */
package portfolio;

import jalrotor.def.AccountSpec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.ColumnRef;
import jclient.GrandTotalRow;
import jclient.PageTableModel;
import jclient.PortfolioRow;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.PortfolioColumns;

import jtable.layout.RowStyle;
import jtable.row.RowTree;

class GroupedPortfolioPage extends PortfolioPageModel {

	public GroupedPortfolioPage(PortfolioPage parent) {
		super(parent, PortfolioColumns.GROUPED.toLayout(), RowStyle.DEFAULT, true);
		setName("Portfolio Grouped");
	}

	/**
	 * Adds the column and then moves it to position 0, so the column ends up first in that group.
	 */
	final void resetColumn(Columns columns, int colId) {
		columns.addColumn(colId);
		columns.moveColumn(columns.getColumn(colId), 0);
	}

	@Override
	public void refresh(PortfolioVisitor finishVisitor) {
		Column firstColumn = (Column) getColumnLayout().getMainColumns().get(0);
		// Columns are rearranged and the layout reapplied only when the first main column differs,
		// so a refresh that finds the order already in place skips this work.
		if (firstColumn.getId() != 9988) {
			resetColumn(getColumnLayout().getFixedColumns(), 358);
			resetColumn(getColumnLayout().getMainColumns(), 9988);
			getColumnLayout().apply();
		}
		super.refresh(finishVisitor);
		recalculateTotals();
		// Called for its side effect: if the base refresh left no total row, a new one is inserted
		// at index 0.
		getTotalRow();
		updateView(false);
	}

	@Override
	protected void columnChanged(ColumnRef column) {
		// A column change updates only the total row, then signals a full table data change.
		getRows().updateColumn(getTotalRow(), column);
		fireTableDataChanged();
	}

	private PortfolioRow getTotalRow() {
		PortfolioRow totalRow = (PortfolioRow) getRows().findRow("totalTotalRow");
		// When lookup under "totalTotalRow" finds nothing, a GrandTotalRow is created, inserted at
		// index 0 and expanded.
		if (totalRow == null) {
			totalRow = new GrandTotalRow(this);
			insertRow((Object) totalRow, 0);
			getRows().setExpanded(totalRow, true);
		}
		return totalRow;
	}

	@Override
	protected void resetView() {
		updateView(false);
	}

	@Override
	protected Map buildRowMap(List models) {
		String accountId = getMainApp().getAccountId();
		Map<String, Boolean> rowMap = new HashMap<String, Boolean>();
		RowTree rows = getRows();
		for (String modelName : (List<String>) models) {
			AccountSpec elementSpec = new AccountSpec(accountId, modelName);
			PortfolioRow mRow = (PortfolioRow) rows.findRow(modelName);
			if (mRow != null) {
				// Only non-independent models whose row exists and is expanded are recorded, each
				// with value true; refresh checks only the keys.
				boolean expanded = !elementSpec.isIndependent() && rows.isExpanded(mRow);
				if (expanded) {
					rowMap.put(modelName, true);
				}
			}
		}
		return rowMap;
	}

	@Override
	public PageTableModel getParentModel() {
		return super.getPageModel();
	}
}
