package jtable.basic;

/**
 * The rows of a page model: the rows it shows, top to bottom, found by position or id.
 */
public interface TableRows extends jtable.row.RowModel
{
  int size();

  int indexOf(Object row);

  /** The row of the id; null when none. */
  Object findRow(String id);

  void clear();
}
