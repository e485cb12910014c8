package jtable.jtsrow;

import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;

import jtable.basic.IColumn;

/**
 * A row of a row table that may render some of its cells itself (a title row spanning columns):
 * for such a cell it gives the renderer and the tooltip; for the others null, and the column's
 * own are used.
 */
public interface JtsRow
{
  TableCellRenderer getRenderer(JtsRow row, IColumn column);

  String getToolTipText(JtsRow row, IColumn column, MouseEvent event);
}
