package jclient;

/**
 * A callback record owned by a table row.
 */
public interface RowRecord extends LsCallback
{
  jtable.row.RowModel getRowModel();
}
