package jtable.basic;

/**
 * A table column: how a row's cell may be coloured, and the handler that decorates its cells.
 */
public interface IColumn
{
  /** Whether the cell background is tinted for frozen and delayed data. */
  enum CellColoringRule
  {
    BG_PROTECTED, DELAYED_FROZEN_BG_ALLOWED;

    public boolean frozen() { return this == DELAYED_FROZEN_BG_ALLOWED; }

    public boolean delayed() { return this == DELAYED_FROZEN_BG_ALLOWED; }
  }

  CellColoringRule getColoringRule(Object row);

  ColumnCellHandler getCellHandler();


  /** The width that the column takes in the table. */
  int getWidth();


  /** Sets up the renderer component of the row's cell in this column; nothing by default. */
  default void configureRenderer(TableContext table, Object row, java.awt.Component component, boolean selected, boolean focused) {}
}
