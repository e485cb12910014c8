package jcolumn.sort;

import javax.swing.JTable;

import jclient.Page;

import jcolumn.Column;

/**
 * Whether a table can be sorted by a column.
 */
public class SortSupport
{
  /** A column of a page's table is sortable while the page's sorter permits sorting. */
  public static boolean isSortable(JTable table, Column column)
  {
    if (column == null || table == null || !(table.getModel() instanceof Page))
      return false;
    PageSorter sorter = ((Page) table.getModel()).getSorter();
    return sorter != null && sorter.isSortingPermitted();
  }
}
