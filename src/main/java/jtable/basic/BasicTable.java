package jtable.basic;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * The program's base table.
 */
public class BasicTable extends JTable
{
  public BasicTable(TableModel model) {
    super(model);
  }
}
