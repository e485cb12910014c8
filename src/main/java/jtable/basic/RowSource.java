package jtable.basic;

import java.util.List;

/**
 * Gives a table model its rows (BaseTableModel.attach).
 */
public interface RowSource
{
  /** The rows in their order; the model reads them on every access. */
  List getRows();
}
