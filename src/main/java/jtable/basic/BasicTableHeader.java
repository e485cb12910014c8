package jtable.basic;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * The header of the program's tables.
 */
public class BasicTableHeader extends JTableHeader
{
  public BasicTableHeader(TableColumnModel columns)
  {
    super(columns);
  }
}
