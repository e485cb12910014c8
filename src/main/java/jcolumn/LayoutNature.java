package jcolumn;

/**
 * The kinds of tables a layout is for.
 */
public enum LayoutNature
{
  DEFAULT,
  QUOTE_MATRIX
}
