package jclient;

import ji18n.Language;

/**
 * The total of a portfolio page: the market value and P&L of its top-level groups summed.
 */
public class GrandTotalRow extends SubtotalRow
{
  public GrandTotalRow(PageTableModel model)
  {
    super(model);
  }

  public String getRowId() { return "totalTotalRow"; }

  public String getLabel() { return Language.get("Total"); }

  protected Iterable rows()
  {
    java.util.List<Object> top = new java.util.ArrayList<Object>();
    if (PageTableModel.pageOf(this) != null) {
      jtable.row.RowTree tree = PageTableModel.pageOf(this).getRows();
      for (Object row : tree.allRows())
        if (row != this && tree.getParent(row) == null)
          top.add(row);
    }
    return top;
  }
}
