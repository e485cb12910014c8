/*
 * Base tree-table model for portfolio pages. refresh rebuilds the whole tree. It adds a few blank
 * ContractRows and an "Account_Models" group holding one ModelRow per non-independent model, each
 * with its PositionRows. It also calls addRootRows, which adds a "Core" group with a blank row, a
 * subtotal row and the Core positions. onPortfolioChanged then updates the tree incrementally,
 * adding a ContractRow under a model's row when a position's contract is not yet listed. The
 * column layout holders are static and shared by every page; subclasses choose among them.
 */
package portfolio;

import jalrotor.def.AccountSpec;
import jalrotor.models.AccountModelManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import jclient.ChildRow;
import jclient.ClientOrder;
import jclient.ColumnRef;
import jclient.ContractRow;
import jclient.ModelGroupRow;
import jclient.ModelRow;
import jclient.NamedColumnRef;
import jclient.PageTableModel;
import jclient.PortfolioRow;
import jclient.PositionRow;
import jclient.RowModel;
import jclient.SubtotalRow;

import jcolumn.Layout;
import jcolumn.PortfolioColumns;

import jtable.basic.TableRows;
import jtable.layout.RowStyle;
import jtable.row.NodeList;
import jtable.row.RowTree;
import jtable.row.TreeNode;

import veldaren.table.TreeTableUI;

import jutils.StringUtils;

import app.portfolio.Position2;

import trader.cm.TradingSession;

public abstract class PortfolioPageModel extends PageTableModel {

	/**
	 * Static holders shared across all page instances; the package-level getters at the end of the
	 * class expose them, and PortfolioInvestmentPage switches between them.
	 */
	private static final ColumnLayoutHolder baseLayout = new ColumnLayoutHolder(PortfolioColumns.PORTFOLIO);
	private static final ColumnLayoutHolder investmentLayout = new InvestmentColumnLayout(PortfolioColumns.SINGLE_INVESTMENT);
	private static final ColumnLayoutHolder investAmountLayout = new InvestAmountColumns(PortfolioColumns.MULTI_INVESTMENT);
	private static final ColumnLayoutHolder divestLayout = new DivestColumns(PortfolioColumns.SINGLE_INVESTMENT);
	private static final ColumnLayoutHolder divestAmountLayout = new DivestAmountColumns(PortfolioColumns.MULTI_INVESTMENT);
	private static final ColumnLayoutHolder allocationLayout = new AllocationColumns(PortfolioColumns.REALLOCATION);
	/**
	 * Label for the Core group row, looked up once when the class loads.
	 */
	private static final String independentPositions = ji18n.Language.getString("INDEPENDENT_POSITIONS");

	public boolean canDrop(PortfolioRow row, int dropIndex) {
		return false;
	}

	public boolean isSelectable(PortfolioRow row) {
		return false;
	}

	public PortfolioPage getPageModel() {
		return (PortfolioPage) super.getParentModel();
	}

	/**
	 * Returns the parent page's controller, not a column layout.
	 */
	public PortfolioController getLayout() {
		return getPageModel().getController();
	}

	@Override
	public boolean isEditable() {
		return false;
	}

	@Override
	public boolean isTreeTable() {
		return true;
	}

	@Override
	public boolean acceptsOrder(ClientOrder o) {
		return false;
	}

	@Override
	public boolean isAutoExpand() {
		return getPageModel().isAutoExpand();
	}

	public RowTree getRows() {
		return (RowTree) getRowModel();
	}

	public PortfolioPageModel(PortfolioPage pageModel, Layout layout, RowStyle rowStyle, boolean showColNames) {
		super(pageModel, layout, rowStyle, showColNames);
	}

	@Override
	protected TableRows createRowModel() {
		return new RowTree();
	}

	@Override
	public void activateRow(Object rowId) {
	}

	@Override
	public boolean isSortable() {
		return false;
	}

	@Override
	public ColumnRef createColumnRef(String name) {
		return new NamedColumnRef(this, name);
	}

	private static TradingSession getTradingSession() {
		return getMainApp().getTradingSession();
	}

	@Override
	protected void selectRow(Object rowId) {
		// A null id is ignored; otherwise the row is selected and its tree node scrolled into
		// view.
		if (rowId != null) {
			super.selectRow(rowId);
			scrollToNode(getRows().findNode((PortfolioRow) rowId));
		}
	}

	public ChildRow createChildRow(ModelRow ownerNode) {
		return null;
	}

	private static AccountModelManager getAccountModels() {
		return getTradingSession().getAccountModels();
	}

	public AccountSpec getAccountSpec() {
		// Keeps the account of the base spec but always replaces the model name with "Core".
		AccountSpec as = getBaseAccountSpec();
		return new AccountSpec(as.getAccount(), "Core");
	}

	/**
	 * Adds PositionRows under the "Core" group for position keys that have no row yet. Does
	 * nothing when the Core row is absent or no new keys remain, and notifies the table and the
	 * page only after inserting.
	 */
	public void addPositionRows() {
		AccountSpec as = getAccountSpec();
		List<String> models = getTradingSession().getPositionStore().getPositionKeys(as.getModelName(), getConfig().isShowZeroPositions());
		RowTree rows = getRows();
		RowModel modelsParent = (RowModel) rows.findRow("Core");
		if (modelsParent == null) {
			return;
		}
		NodeList modelsChildren = rows.getChildren(modelsParent);
		//remove existing positions in models
		for (int i = modelsChildren.size() - 1; i > 0; i--) {
			PortfolioRow child = (PortfolioRow) ((TreeNode) modelsChildren.get(i)).getRow();
			if (child instanceof PositionRow) {
				PositionRow pRow = (PositionRow) child;
				// List.remove drops only the first matching key, so a key listed twice would still
				// keep one entry.
				models.remove(pRow.getKey());
			}
		}
		if (models.isEmpty()) {
			return;
		}
		// step back over trailing contract rows that have no contract
		int posIdx = modelsChildren.size() - 1;
		while (posIdx > 0) {
			PortfolioRow child = (PortfolioRow) ((TreeNode) modelsChildren.get(posIdx)).getRow();
			if (child instanceof ContractRow && child.getContract() == null) {
				posIdx--;
			} else {
				break;
			}
		}
		int idx = posIdx;
		for (String modelName : models) {
			PositionRow node = new PositionRow(this, modelName, as);
			rows.insertChild(modelsParent, node, idx++);
			node.expandNode();
		}
		// Fired only when at least one row was inserted, since the earlier returns skip it.
		fireTableDataChanged();
		getPageModel().notifyRowsChanged();
	}

	@Override
	public void onPortfolioChanged(PortfolioChangeEvent$EventType type, Position2 position) {
		if (PortfolioChangeEvent$EventType.s_RESET == type) {
			// A reset rebuilds the whole tree instead of applying a position change.
			refresh(PortfolioVisitor.NONE);
			return;
		}
		if (position.getAccountSpec() == null) {
			return;
		}
		if (PortfolioPage.acceptsPosition(position)) {
			RowTree rows = getRows();

			// The parent row is looked up by the position's model name. Positions with no model,
			// or whose model has no row in the tree, change nothing.
			RowModel headerRow = position.getAccountSpec().hasModel() ? (RowModel) rows.findRow(position.getAccountSpec().getModelName()) : null;
			if (headerRow == null) {
				return;
			}

			if (position.getContract() == null) {
				StringUtils.logf("Error: Positon %s has null ec", new Object[]{position});
				return;
			}

			boolean found = false;
			NodeList children = rows.getChildren(headerRow);
			if (children != null) {
				for (TreeNode node : (Iterable<TreeNode>) children) {
					// Contracts are compared by reference, not with equals.
					if (((PortfolioRow) node.getRow()).getContract() == position.getContract()) {
						found = true;
						break;
					}
				}
			}

			// A contract not yet under the header gets a new active ContractRow at index 0. REMOVE
			// events never add a row.
			if (!found && type != PortfolioChangeEvent$EventType.s_REMOVE) {
				ContractRow newNode = new ContractRow(this);
				newNode.setContract(position.getContract());
				newNode.setAccountSpec(position.getAccountSpec());
				newNode.setActive(true);
				newNode.setDescription(position.getContract().getDescription());
				rows.insertChild(headerRow, newNode, 0);
				notifyRowsChanged();
			}
			// Fires even when no row was added, as long as the position was accepted and had a
			// header row and a contract.
			fireTableDataChanged();
		}
	}

	private static PortfolioConfig getConfig() {
		return getMainApp().getServices().getLocalRes().getPortfolioConfig();
	}

	/**
	 * Adds the expanded "Core" group, with a blank ContractRow followed by a SubtotalRow. It then
	 * fills in positions and expands the tree to level 2.
	 */
	protected void addRootRows() {
		String accountId = getMainApp().getAccountId();

		RowTree rows = getRows();

		AccountSpec independentsSpec = new AccountSpec(accountId, "Core");
		ModelGroupRow independentsRow = new ModelGroupRow(this, independentPositions, independentsSpec, false, "Core");
		rows.addRow(independentsRow);
		rows.setExpanded(independentsRow, true);

		SubtotalRow totalsRow = new SubtotalRow(this);
		ContractRow trow1 = new ContractRow(this);
		rows.addChild(independentsRow, trow1);
		rows.addChild(independentsRow, totalsRow);

		// Must run after the Core group is added, because addPositionRows returns early when no
		// row is found for "Core".
		addPositionRows();
		expandToLevel(2);
	}

	/**
	 * By default no model row is re-expanded after refresh; GroupedPortfolioPage overrides this.
	 */
	protected Map buildRowMap(List models) {
		// empty map
		return Collections.emptyMap();
	}

	/**
	 * Rebuilds the tree for the current account and then passes the model to finishVisitor, if it
	 * is not null.
	 */
	public void refresh(PortfolioVisitor finishVisitor) {
		String accountId = getMainApp().getAccountId();

		List<String> models = getAccountModels().getModels(false);
		List<String> accountModels = getAccountModels().getModelsOf(accountId, false);
		// Merges the account's own models into the global model list without duplicates before
		// sorting. For example, [B, A] merged with [A, C] gives [A, B, C].
		for (String accountName : accountModels) {
			boolean found = models.contains(accountName);
			if (!found) {
				models.add(accountName);
			}
		}
		Collections.sort(models);
		// Built before clearRows, so a subclass can still read expansion state from the old rows.
		Map rowMap = buildRowMap(models);

		RowTree rows = getRows();
		clearRows();
		((TreeTableUI) getTable().getUI()).setUpdating(true);
		int rowCount = getRowModel().size();
		// If the row model is empty after clearing, a blank ContractRow is added first.
		if (rowCount == 0) {
			ContractRow trow1 = new ContractRow(this);
			rows.addRow(trow1);
		}

		AccountSpec modelsargSpec = new AccountSpec(accountId);
		ModelGroupRow modelsarg = new ModelGroupRow(this, ji18n.Language.getString("Account_Models"), modelsargSpec, false, "Models Root Row");
		rows.addRow(modelsarg);

		ContractRow trow2 = new ContractRow(this);
		ContractRow trow3 = new ContractRow(this);
		rows.addRow(trow2);
		rows.addRow(trow3);

		// Root rows come after the models group and the two blank rows, and before the group's
		// model children are added.
		addRootRows();
		rows.setExpanded(modelsarg, true);

		for (String accountName : models) {
			AccountSpec elementSpec = new AccountSpec(accountId, accountName);
			// Independent models are not listed under the models group.
			if (elementSpec.isIndependent()) {
				continue;
			}
			ModelRow emd = new ModelRow(this, accountName, false, new AccountSpec(accountId, accountName));
			rows.addChild(modelsarg, emd);
			if (getPageModel().isAutoExpand()) {
				emd.expandNode();
			}
			List<String> elementModels = getTradingSession().getPositionStore().getPositionKeys(accountName, getConfig().isShowZeroPositions());
			for (String child : elementModels) {
				PositionRow emt = new PositionRow(this, child, elementSpec);
				rows.addChild(emd, emt);
				boolean expand = isAutoExpand();
				if (expand) {
					emt.expandNode();
				}
			}
			// Models that were keys in rowMap before the refresh are expanded again.
			boolean expand = rowMap.containsKey(accountName);
			if (expand) {
				rows.setExpanded(emd, true);
			}
		}

		// Schedules a PageRefreshTask and fires a table data change before finishVisitor runs.
		getMainApp().getServices().getScheduler().schedule(new PageRefreshTask(this));
		fireTableDataChanged();

		if (finishVisitor != null) {
			finishVisitor.visit(this);
		}
	}

	@Override
	protected void refreshRow(int index) {
		// Each row index returned for this row is repainted on its own.
		ArrayList<Integer> indexes = (ArrayList<Integer>) getRowIndexes(index);
		for (int i : indexes) {
			repaintRows(i, i);
		}
	}

	@Override
	public PageTableModel getParentModel() {
		return getPageModel();
	}

	/**
	 * @return the base layout
	 */
	static ColumnLayoutHolder getBaseLayout() {
		return baseLayout;
	}

	/**
	 * @return the investment layout
	 */
	static ColumnLayoutHolder getInvestmentLayout() {
		return investmentLayout;
	}

	/**
	 * @return the divest layout
	 */
	static ColumnLayoutHolder getDivestLayout() {
		return divestLayout;
	}

	/**
	 * @return the divest amount layout
	 */
	static ColumnLayoutHolder getDivestAmountLayout() {
		return divestAmountLayout;
	}

	/**
	 * @return the invest amount layout
	 */
	static ColumnLayoutHolder getInvestAmountLayout() {
		return investAmountLayout;
	}

	/**
	 * @return the allocation layout
	 */
	static ColumnLayoutHolder getAllocationLayout() {
		return allocationLayout;
	}
}
