package jtable.tree;

import jcolumn.Column;
import jcolumn.Layout;

/**
 * A row of a tree table: its column at a position of a layout, and the refresh of its columns.
 */
public interface TreeNodeRow
{
  Column getColumn(Layout layout, int position);

  void refreshColumns();
}
