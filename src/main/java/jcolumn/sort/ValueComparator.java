package jcolumn.sort;

import jclient.TableRow;

import jcolumn.Column;

/**
 * Orders rows by their values in a column (SortUtils.compare).
 */
public class ValueComparator extends ColumnComparator
{
  private final Column m_column;

  public ValueComparator(Column column) {
    m_column = column;
  }

  protected int compareRows(TableRow a, TableRow b) { return SortUtils.compare(m_column.getCellValue(a), m_column.getCellValue(b)); }
}
