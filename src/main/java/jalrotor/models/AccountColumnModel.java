/*
 * Single-column table context for account names, holding one AccountColumn and reading its rows
 * live from the owning AccountSummaryModel, so both tables share one row list.
 */
package jalrotor.models;

import jtable.basic.ColumnList;
import jtable.basic.RowList;
import jtable.basic.TableContext;

class AccountColumnModel extends TableContext {
  final AccountSummaryModel owner;

  public AccountColumnModel(AccountSummaryModel owner, ModelColumnList columnsModel) {
    super(new ColumnList(), columnsModel);
    this.owner = owner;

    getColumns().add(new AccountColumn());
  }

  @Override
  public RowList getRows() {
    return owner.getRowModel();
  }
}
