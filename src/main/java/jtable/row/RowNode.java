package jtable.row;

import java.util.ArrayList;
import java.util.List;

/**
 * A row with its child rows.
 */
public class RowNode
{
  private final Object m_row;
  private final List<Object> m_children = new ArrayList<Object>();

  RowNode(Object row) {
    m_row = row;
  }

  public Object getRow() { return m_row; }

  /** The child that is the row; null when the row is no child of this node. */
  public Object findChild(Object row) { return m_children.contains(row) ? row : null; }

  void add(Object child) {
    if (!m_children.contains(child)) {
      m_children.add(child);
    }
  }

  void remove(Object child) { m_children.remove(child); }

  boolean isEmpty() { return m_children.isEmpty(); }

  List<Object> getChildren() { return new ArrayList<Object>(m_children); }


  void insert(Object child, int index) {
    m_children.remove(child);
    m_children.add(Math.max(0, Math.min(index, m_children.size())), child);
  }
}
