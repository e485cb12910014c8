/*
 * Sorts table rows by the contract description of each row's record, as ContractSingleDescColumn
 * derives it, comparing the two texts with SortUtils.compare.
 */
package jcolumn;

import jclient.TableRow;

import jcolumn.sort.ColumnComparator;
import jcolumn.sort.SortUtils;

/**
 * Orders rows by their contract description text.
 */
class ContractDescComparator extends ColumnComparator
{
  protected int compareRows(TableRow a, TableRow b) {
    return SortUtils.compare(ContractSingleDescColumn.getContractDesc(a.getRecord()), ContractSingleDescColumn.getContractDesc(b.getRecord()));
  }
}
