package jcolumn;

/**
 * Columns of a layout, asked whether they hold a column type.
 */
public interface TickerColumns
{
  /** Whether the columns hold one of the type id. */
  boolean contains(int id);
}
