package portfolio;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * The header of a row header table (in its pane's corner): a click on it selects all rows.
 */
@SuppressWarnings("serial")
class RowTableHeader extends JTableHeader
{
  RowTableHeader(JTable table, TableColumnModel columns)
  {
    super(columns);
    setTable(table);
    setUI(new HeaderUI(this));
    setReorderingAllowed(false);
  }
}
