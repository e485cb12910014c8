package jcolumn;

/**
 * Makes a column layout.
 */
public interface ColumnLayoutSource
{
  Layout createLayout();
}
