package jtable.basic;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws every cell with one component: a button shows a Boolean cell as its selection, another
 * component shows the cell as its tooltip.
 */
public class ComponentCellRenderer implements TableCellRenderer
{
  private final JComponent m_component;

  public ComponentCellRenderer(JComponent component)
  {
    m_component = component;
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int column)
  {
    if (m_component instanceof AbstractButton && value instanceof Boolean)
      ((AbstractButton)m_component).setSelected(((Boolean)value).booleanValue());
    m_component.setBackground(selected ? table.getSelectionBackground() : table.getBackground());
    return m_component;
  }
}
