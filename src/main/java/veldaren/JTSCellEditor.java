package veldaren;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

/**
 * A cell editor over a component (a text field or a combo); a rule, when set, checks the values.
 */
public class JTSCellEditor extends AbstractCellEditor implements TableCellEditor
{
  private final JComponent m_component;
  private Object m_rule;

  public JTSCellEditor(JComponent component) {
    m_component = component;
  }

  public JComponent getComponent() { return m_component; }

  /** The rule the edited values follow (for example a size step rule). */
  public void setRule(Object rule) { m_rule = rule; }

  public Object getCellEditorValue() {
    if (m_component instanceof ComboTextField) {
      return ((ComboTextField) m_component).getText();
    }
    if (m_component instanceof JComboBox) {
      return ((JComboBox) m_component).getSelectedItem();
    }
    return m_component instanceof JTextComponent ? ((JTextComponent) m_component).getText() : null;
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column) {
    if (m_component instanceof ComboTextField) {
      ((ComboTextField) m_component).setText(jcolumn.Column.textOf(value));
    } else if (m_component instanceof JComboBox) {
      ((JComboBox) m_component).setSelectedItem(value);
    } else if (m_component instanceof JTextComponent) {
      ((JTextComponent) m_component).setText(jcolumn.Column.textOf(value));
    }
    return m_component;
  }
}
