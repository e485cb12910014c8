package jclient;

import jtable.row.RowContainer;

/**
 * A row that shows a label (a caption between rows) instead of a contract.
 */
public class LabelRow extends TableRow
{
  private final Object m_label;

  public LabelRow(RowContainer table, Object label) {
    super(table);
    m_label = label;
  }

  public Object getLabel() { return m_label; }

  @Override
  public String getText(jcolumn.Layout layout) { return String.valueOf(m_label); }
}
