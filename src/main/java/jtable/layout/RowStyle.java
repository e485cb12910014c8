package jtable.layout;

/**
 * How a page's rows look: plain, or striped (every other row shaded).
 */
public enum RowStyle
{
  DEFAULT, STRIPED;

  public boolean isStriped() { return this == STRIPED; }
}
