package jclient;

import javax.swing.table.AbstractTableModel;

import jtable.basic.BasicTable;
import jtable.basic.TableContext;

/**
 * The model of a client table; it knows the table that shows it.
 */
public abstract class ClientTableModel extends TableContext implements PortfolioManager, TabController
{
  private BasicTable m_table;

  public BasicTable getTable() { return m_table; }

  void setTable(BasicTable table) { m_table = table; }
}
