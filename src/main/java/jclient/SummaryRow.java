package jclient;

import jtable.row.RowContainer;

/**
 * A row that sums up the rows above it; its text names what it sums.
 */
public class SummaryRow extends TableRow
{
  private final String m_text;

  public SummaryRow(RowContainer table, String text) {
    super(table);
    m_text = text;
  }

  @Override
  public String getCellText(jcolumn.Layout layout) { return m_text; }

  @Override
  public String getText(jcolumn.Layout layout) { return m_text; }
}
