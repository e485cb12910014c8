package jtable.basic;

/**
 * The model of a table as its columns and rows see it.
 */
public interface TableContext
{
  /** The index of the row in the table, -1 when it is not there. */
  int indexOf(Object row);

  void fireTableDataChanged();
}
