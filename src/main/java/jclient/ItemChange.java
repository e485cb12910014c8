package jclient;

/**
 * An item (an entry of a panel) changed.
 */
public class ItemChange
{
  private final Object m_item;

  public ItemChange(Object item)
  {
    m_item = item;
  }

  public Object getItem() { return m_item; }
}
