package pelbetec.selection;

/**
 * What a selection panel shows: the selected items and the one in focus.
 */
public class SelectionState
{
  private final SelectionItem[] items;
  private final int focus;

  public SelectionState(SelectionItem[] items, int focus)
  {
    this.items = items;
    this.focus = focus;
  }

  public SelectionItem[] getItems() { return items; }

  public int getFocus() { return focus; }
}
