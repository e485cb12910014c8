package jsecdef;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import jfix.FieldSet;

/**
 * A filter of a filter table on one column: the list of the values to choose from. Its owner (a
 * filter panel) shows it, and its dialog is told of each choice; a cleared choice is told only when
 * the filter passes null choices.
 */
public class ColumnFilter
{
  private final ColumnIdEnum m_column;
  private final FieldSet m_fieldSet;
  private final boolean m_passNull;
  private final List<Object> m_values = new ArrayList<Object>();
  private final JList m_list = new JList();
  private FilterPanel m_owner;

  public ColumnFilter(ColumnIdEnum column, FieldSet fieldSet, boolean passNull)
  {
    m_column = column;
    m_fieldSet = fieldSet;
    m_passNull = passNull;
  }

  public ColumnIdEnum getColumnId() { return m_column; }

  public FieldSet getFieldSet() { return m_fieldSet; }

  /** The values the list offers. */
  public void setValues(List values)
  {
    m_values.clear();
    m_values.addAll(values);
  }

  /** Fills the list with the values. */
  public void init()
  {
    DefaultListModel model = new DefaultListModel();
    for (Object v : m_values)
      model.addElement(v);
    m_list.setModel(model);
  }

  public JList getList() { return m_list; }

  /** The panel shows the filter, whose choices go to the panel's dialog. */
  public void setOwner(FilterPanel owner)
  {
    m_owner = owner;
    JScrollPane pane = new JScrollPane(m_list);
    pane.setBorder(BorderFactory.createTitledBorder(m_column.getHeaderText()));
    owner.getFiltersPanel().add(pane);
    m_list.addListSelectionListener(e -> {
      if (!e.getValueIsAdjusting() && (m_passNull || getSelectedValue() != null))
        m_owner.getDialog().onFilterChanged(this);
    });
  }

  public Object getSelectedValue() { return m_list.getSelectedValue(); }

  /** Whether the topic passes the filter: no choice, or its value is the one chosen. */
  public boolean accepts(NewsTopicItem item)
  {
    Object chosen = getSelectedValue();
    return chosen == null || chosen.equals(m_column.valueOf(item));
  }

  public void clear() { m_list.clearSelection(); }
}
