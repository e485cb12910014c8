package jtable.basic;

import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * The base of the program's data tables: a table sized by its rows.
 */
public class BaseTable extends AutoSizeTable
{
  public BaseTable(TableModel model)
  {
    this(model, null);
  }

  public BaseTable(TableModel model, TableColumnModel columns)
  {
    super(model, columns);
  }
}
