package trader.common.data.table;

import java.awt.Point;

import jcolumn.Column;

/**
 * A table of rows under layout columns, as its menus see it.
 */
public interface DataTable
{
  int rowAtPoint(Point point);

  int columnAtPoint(Point point);

  /** The layout column at the view column for the row; null where there is none. */
  Column getColumn(int viewColumn, int row);
}
