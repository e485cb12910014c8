package jtable.active;

/**
 * A table that reports the rows it shows to its model.
 */
public interface ActiveRowAware
{
  void notifyVisibleRange();
}
