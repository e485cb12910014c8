package jtable.row;

/**
 * The model behind a table row that owns market-data records.
 */
public interface RowModel
{
}
