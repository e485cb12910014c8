package pelbetec.selection;

/**
 * How far a selection reaches.
 */
public enum SelectionScope
{
  DEFAULT
}
