package jtable.layout;

/**
 * A table model whose columns have ids of their own (their layout's), apart from their positions.
 */
public interface LayoutTableModel
{
  /** The id of the model's column. */
  String getColumnId(int column);
}
