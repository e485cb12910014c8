package jclient;

import jtable.basic.BasicTable;
import jtable.basic.TableContext;

/**
 * A client table over a ClientTableModel.
 */
public class CustomTable extends BasicTable
{
  public CustomTable(ClientTableModel model) {
    super(model);
    model.setTable(this);
  }

  public TableContext getTableModel() { return (ClientTableModel) getModel(); }
}
