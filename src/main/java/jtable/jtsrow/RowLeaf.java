package jtable.jtsrow;

/**
 * The table cell (leaf) a row renders into.
 */
public interface RowLeaf
{
}
