package jtable.row;

/**
 * The model behind a table row that owns market-data records.
 */
public interface RowModel
{


  /** The index of the row among the model's rows; -1 when it has none. */
  default int indexOf(Object row) { return -1; }

  /** The row of the id; null when none. */
  default Object findRow(String id) { return null; }
}
