package jclient;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import jtable.row.RowTableModel;

/**
 * A row with child rows that are shown below it, sorted, when it is expanded.
 */
public class ExpandableRow extends TableRow
{
  private final List<TableRow> m_rows = new ArrayList<TableRow>();
  private final Comparator<TableRow> m_comparator;
  private boolean m_expanded;

  public ExpandableRow(RowTableModel table, Comparator<TableRow> comparator)
  {
    super(table);
    m_comparator = comparator;
  }

  public void addChild(TableRow row) { m_rows.add(row); }

  @Override
  public boolean isExpandable() { return true; }

  /** Inserts the child rows below the row in their order, later on the event thread; once. */
  public void expand()
  {
    if (m_expanded)
      return;
    m_expanded = true;
    jutils.StringUtils.invokeLater(new SortAndInsertTask(this, getTable()));
  }

  static List<TableRow> getRows(ExpandableRow row) { return row.m_rows; }

  static Comparator<TableRow> getComparator(ExpandableRow row) { return row.m_comparator; }
}
