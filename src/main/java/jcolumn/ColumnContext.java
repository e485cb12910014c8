package jcolumn;

/**
 * A kind of table whose layout a source makes: toLayout gives a new layout of it.
 */
public interface ColumnContext extends ColumnLayoutSource
{
  default Layout toLayout() { return createLayout(); }
}
