package jclient;

import jsecdef.NewsTopicItem;

/**
 * A hedge of the hedge dialog's list: its topic item (the hedge contract), shown by its label or the
 * contract's symbol and name.
 */
class HedgeListItem
{
  private final NewsTopicItem m_item;
  private final String m_label;

  /** @param label the text shown; null for the item's symbol and name */
  HedgeListItem(NewsTopicItem item, String label)
  {
    m_item = item;
    m_label = label;
  }

  /** The topic of the list item; null for none. */
  static NewsTopicItem itemOf(HedgeListItem item) { return item == null ? null : item.m_item; }

  public String toString()
  {
    return m_label != null ? m_label : m_item.getSymbol() + (m_item.getName() != null ? "  " + m_item.getName() : "");
  }
}
