package jtable.tree;

/**
 * A row of a tree table that can hold child rows.
 */
public interface TreeRow
{
  boolean isExpandable();

  int getLevel();
}
