package jtable.row;

import java.util.HashMap;
import java.util.Map;

/**
 * The parent and child relations of the rows of a row model.
 */
public class RowTree
{
  private final RowTableModel m_model;
  private final Map<Object, RowNode> m_nodes = new HashMap<Object, RowNode>();

  RowTree(RowTableModel model) {
    m_model = model;
  }

  /** The row at the model index; null out of range. */
  public Object getRowAt(int index) { return m_model.getRow(index); }

  /** The node of the row; null when the row has no children. */
  public synchronized RowNode getNode(Object row) { return m_nodes.get(row); }

  /** Makes the row a child of the parent. */
  public synchronized void addChild(Object parent, Object child) {
    RowNode node = m_nodes.get(parent);
    if (node == null) {
      node = new RowNode(parent);
      m_nodes.put(parent, node);
    }
    node.add(child);
  }

  /** The child rows of the row; null when it has none. */
  public synchronized ChildRows getChildRows(Object row) {
    RowNode node = m_nodes.get(row);
    return node == null || node.isEmpty() ? null : new ChildRows(node.getChildren());
  }

  /** Drops the row as a parent and as a child. */
  synchronized void remove(Object row) {
    m_nodes.remove(row);
    for (RowNode node : m_nodes.values()) {
      node.remove(row);
    }
  }

  synchronized void clear() { m_nodes.clear(); }
}
