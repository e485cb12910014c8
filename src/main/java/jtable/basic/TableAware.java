package jtable.basic;

/**
 * A table that keeps its viewport sized to its rows.
 */
public interface TableAware
{
  void repaintHeader();
}
