/*
 * Sorts table rows by the text that one ContractDetailsColumn derives for each row, so the sort
 * order follows what that column displays.
 */
package jcolumn;

import jclient.TableRow;

import jcolumn.sort.ColumnComparator;
import jcolumn.sort.SortUtils;

/**
 * Orders rows by the company text their column shows.
 */
class ContractDetailsComparator extends ColumnComparator
{
  /**
   * The column whose per-row text is compared; it is set once, at construction.
   */
  private final ContractDetailsColumn m_column;

  ContractDetailsComparator(ContractDetailsColumn column) {
    m_column = column;
  }

  protected int compareRows(TableRow a, TableRow b) {
    return SortUtils.compare(ContractDetailsColumn.textOf(m_column, a), ContractDetailsColumn.textOf(m_column, b));
  }
}
