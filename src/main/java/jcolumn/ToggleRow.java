package jcolumn;

/**
 * A row whose state a click on its description flips (for example an expandable row).
 */
public interface ToggleRow
{
  void toggle(Object key);
}
