package jtable.row;

/**
 * Handles a row when its record's depth changes.
 */
public interface RowHandler
{
  void handle(Object row);
}
