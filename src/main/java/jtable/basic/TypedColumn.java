package jtable.basic;

/**
 * A column of a kind that its table looks it up by.
 */
public interface TypedColumn
{
  int getColumnType();
}
