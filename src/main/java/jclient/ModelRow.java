package jclient;

import jalrotor.def.AccountSpec;

import jtable.row.ChildRows;

/**
 * The group row of a model of an account: its positions are its children; its market value and
 * P&L are theirs summed.
 */
public class ModelRow extends RowModel implements PortfolioRow, AccountRow
{
  private final String m_name;
  private final boolean m_disabled;
  private final AccountSpec m_spec;

  public ModelRow(PageTableModel model, String name, boolean disabled, AccountSpec spec)
  {
    super(model.rowContainer());
    m_name = name;
    m_disabled = disabled;
    m_spec = spec;
  }

  public String getName() { return m_name; }

  public String getRowId() { return m_name; }

  /** The model of the row, by name (what investments in it are made for). */
  public String getSpec() { return m_name; }

  public AccountSpec getAccountSpec() { return m_spec; }

  public Record getContract() { return null; }

  public String getLabel() { return AccountSpec.displayNameFor(m_name); }

  public String getText(jcolumn.Layout layout) { return getLabel(); }

  /** The model's code: the name of the model. */
  public String getAccountId() { return m_name; }

  public State getRowState() { return new State(m_disabled); }

  public double getValue(char kind)
  {
    // the model setup's row has no positions under it: the model's own value, its net liquidation as the server gives it
    if (kind == 'V' && !isExpandable()) {
      String value = ClientConfig.getInstance().getAccountManager().getValue(m_spec.getAccount(), m_name, "NetLiquidation");
      return value == null ? PortfolioValues.NONE : Double.parseDouble(value);
    }
    ChildRows children = getTable() == null ? null : getTable().getRowTree().getChildRows(this);
    return children == null ? PortfolioValues.NONE : PortfolioValues.sum(kind, children.toList());
  }

  /** The row's value in the column of the id (a portfolio value column), summed over the positions. */
  public double getValue(int columnId, boolean aggregate)
  {
    jcolumn.Column column = getTable() == null || getTable().getLayout() == null ? null : getTable().getLayout().getColumn(columnId);
    return column instanceof jcolumn.PortfolioValueColumn ? getValue(((jcolumn.PortfolioValueColumn) column).getKind()) : PortfolioValues.NONE;
  }

  /** The group of the model's positions on a tree page; a plain row on a page without a tree (the model setup). */
  public boolean isExpandable() { return PageTableModel.pageOf(this) == null || PageTableModel.pageOf(this).isTreeTable(); }

  /** Shows the row's children. */
  public void expandNode()
  {
    if (PageTableModel.pageOf(this) != null)
      PageTableModel.pageOf(this).setExpanded(this, true);
  }

  public String toString() { return "ModelRow " + m_name; }
}
