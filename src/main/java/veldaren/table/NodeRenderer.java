/*
 * Renders list items as text: a destination node by its full name, null as empty, anything else by
 * toString.
 */
package veldaren.table;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a destination node by its full name.
 */
class NodeRenderer extends DefaultListCellRenderer
{
  NodeRenderer(Object unused)
  {
  }

  static String getText(Object item)
  {
    if (item == null)
      return "";
    return item instanceof DestinationNode ? ((DestinationNode) item).getFullName() : item.toString();
  }

  public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus)
  {
    // Passing the text, not the item, stops the default renderer from showing a node's toString.
    return super.getListCellRendererComponent(list, getText(value), index, selected, focus);
  }
}
