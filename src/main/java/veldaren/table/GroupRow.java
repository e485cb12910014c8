package veldaren.table;

import jclient.TableRow;

import jtable.row.RowContainer;

/**
 * The head row of a section of a table: the rows of one account.
 */
public class GroupRow extends TableRow
{
  public GroupRow(RowContainer table, String account) {
    super(table);
    setAccount(account);
  }

  @Override
  public String getText(jcolumn.Layout layout) { return getAccount(); }
}
