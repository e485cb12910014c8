package jtable.basic;

/**
 * The rows of a row table model, in their shown order.
 */
public interface RowModel
{
  int getRowCount();

  Object getRow(int index);

  void addRow(Object row);

  int indexOf(Object row);

  void clear();
}
