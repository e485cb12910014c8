package jtable.row;

/**
 * The view order of a row container's columns.
 */
public interface ColumnOrder
{
  int convertToView(int modelIndex);
}
