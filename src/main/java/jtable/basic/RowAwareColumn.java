package jtable.basic;

/**
 * A column that applies to some rows only.
 */
public interface RowAwareColumn extends IColumn
{
  boolean appliesTo(Object row);
}
