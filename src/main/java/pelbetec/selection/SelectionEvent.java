package pelbetec.selection;

import java.util.EventObject;

/**
 * A new selection of a window, published to its link group: the items, the window's selection
 * owner and the items that are selected now.
 */
public class SelectionEvent extends EventObject
{
  private final SelectableItem[] m_items;
  private final SelectableItem[] m_selected;

  public SelectionEvent(SelectableItem[] items, Object owner, SelectableItem[] selected)
  {
    super(owner);
    m_items = items;
    m_selected = selected;
  }

  public SelectableItem[] getItems() { return m_items; }

  public SelectableItem[] getSelectedItems() { return m_selected; }

  public Object getOwner() { return getSource(); }
}
