package jtable.basic;

import javax.swing.table.TableModel;

/**
 * The program's base table.
 */
public class BasicTable extends BaseTable
{
  public BasicTable(TableModel model) {
    super(model);
  }
}
