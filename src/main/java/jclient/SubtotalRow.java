package jclient;

import jalrotor.def.AccountSpec;

import jtable.row.ChildRows;

import ji18n.Language;

/**
 * The total of the rows beside it in its group: their market value and P&L summed.
 */
public class SubtotalRow extends TableRow implements PortfolioRow, jtable.tree.CachingRow
{
  public SubtotalRow(PageTableModel model)
  {
    super(model.rowContainer());
  }

  public String getRowId() { return null; }

  public Record getContract() { return null; }

  public AccountSpec getAccountSpec() { return null; }

  public String getLabel() { return Language.get("Subtotal"); }

  public String getText(jcolumn.Layout layout) { return getLabel(); }

  /** The rows summed: the other children of the row's parent. */
  protected Iterable rows()
  {
    if (!(PageTableModel.pageOf(this) != null))
      return java.util.Collections.emptyList();
    Object parent = PageTableModel.pageOf(this).getRows().getParent(this);
    ChildRows children = parent == null ? null : getTable().getRowTree().getChildRows(parent);
    return children == null ? java.util.Collections.emptyList() : children.toList();
  }

  public double getValue(char kind) { return PortfolioValues.sum(kind, rows()); }

  /** Nothing is cached: each value is summed when it is read. */
  public void clearCache() {}
}
