package jtable.row;

/**
 * The scroll position of a row container: the index of its first visible row, -1 when unknown.
 */
public interface ScrollState
{
  int getPosition();
}
