package jtable.row;

import java.util.HashMap;
import java.util.Map;

/**
 * The parent and child relations of the rows of a row model.
 */
public class RowTree extends java.util.AbstractList<jclient.TableRow> implements jtable.basic.TableRows
{
  private RowTableModel m_model;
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
    m_parents.put(child, parent);
  }

  /** The child rows of the row; null when it has none. */
  public synchronized ChildRows getChildRows(Object row) {
    RowNode node = m_nodes.get(row);
    return node == null || node.isEmpty() ? null : new ChildRows(node.getChildren());
  }

  /** Drops the row as a parent and as a child. */
  synchronized void removeRow(Object row) {
    RowNode removed = m_nodes.remove(row);
    for (RowNode node : m_nodes.values()) {
      node.remove(row);
    }
    m_roots.remove(row);
    m_parents.remove(row);
    m_expanded.remove(row);
    if (removed != null)
      for (Object child : removed.getChildren())
        removeRow(child);
  }

  public synchronized void clear() {
    m_nodes.clear();
    m_roots.clear();
    m_parents.clear();
    m_expanded.clear();
  }


  // ---- a tree of rows that a page model shows (its rows with expanded parents, top to bottom)

  /** A row known by an id (findRow). */
  public interface Keyed
  {
    String getRowId();
  }

  private final java.util.List<Object> m_roots = new java.util.ArrayList<Object>();
  private final Map<Object, Object> m_parents = new HashMap<Object, Object>();
  private final java.util.Set<Object> m_expanded = new java.util.HashSet<Object>();

  /** A tree of its own, not yet shown by a model. */
  public RowTree() {
    this(null);
  }

  /** The model that shows the tree's visible rows. */
  public void attach(RowTableModel model) { m_model = model; }

  /** Adds a row at the top level, after the others. */
  public synchronized void addRow(Object row) { m_roots.add(row); }

  /** Inserts a row at the top level at the index (clamped). */
  public synchronized void insertRow(Object row, int index) { m_roots.add(Math.max(0, Math.min(index, m_roots.size())), row); }

  /** Makes the row a child of the parent at the index of its children (clamped). */
  public synchronized void insertChild(Object parent, Object child, int index) {
    RowNode node = m_nodes.get(parent);
    if (node == null) {
      node = new RowNode(parent);
      m_nodes.put(parent, node);
    }
    node.insert(child, index);
    m_parents.put(child, parent);
  }

  /** The children of the row as tree nodes, in order (empty when none). */
  public synchronized NodeList getChildren(Object parent) {
    NodeList list = new NodeList();
    RowNode node = m_nodes.get(parent);
    if (node != null)
      for (Object child : node.getChildren())
        list.add(new TreeNode(this, child));
    return list;
  }

  /** The parent of the row; null for a top-level row. */
  public synchronized Object getParent(Object row) { return m_parents.get(row); }

  /** The node of the row; null when the row is not in the tree. */
  public synchronized TreeNode findNode(Object row) {
    return row != null && (m_roots.contains(row) || m_parents.containsKey(row)) ? new TreeNode(this, row) : null;
  }

  /** The first row of the id, top to bottom, visible or not; null when none. */
  public synchronized Object findRow(String id) {
    for (Object row : allRows())
      if (row instanceof Keyed && id != null && id.equals(((Keyed) row).getRowId()))
        return row;
    return null;
  }

  public synchronized void setExpanded(Object row, boolean expanded) {
    if (expanded)
      m_expanded.add(row);
    else
      m_expanded.remove(row);
  }

  public synchronized boolean isExpanded(Object row) { return m_expanded.contains(row); }

  /** The depth of the row: 0 at the top level. */
  public synchronized int getDepth(Object row) {
    int depth = 0;
    for (Object p = m_parents.get(row); p != null; p = m_parents.get(p))
      depth++;
    return depth;
  }

  /** Expands the rows down to the level (1: the top-level rows). */
  public synchronized void expandToLevel(int level) {
    for (Object row : allRows())
      if (getDepth(row) < level && m_nodes.containsKey(row))
        m_expanded.add(row);
  }

  /** Every row, parents before their children. */
  public synchronized java.util.List<Object> allRows() {
    java.util.List<Object> rows = new java.util.ArrayList<Object>();
    for (Object root : m_roots)
      collect(root, rows, false);
    return rows;
  }

  /** The rows shown: the top-level rows and the children of expanded rows. */
  public synchronized java.util.List<Object> getVisibleRows() {
    java.util.List<Object> rows = new java.util.ArrayList<Object>();
    for (Object root : m_roots)
      collect(root, rows, true);
    return rows;
  }

  private void collect(Object row, java.util.List<Object> rows, boolean visibleOnly) {
    rows.add(row);
    RowNode node = m_nodes.get(row);
    if (node != null && (!visibleOnly || m_expanded.contains(row)))
      for (Object child : node.getChildren())
        collect(child, rows, visibleOnly);
  }

  public synchronized int size() { return getVisibleRows().size(); }

  public synchronized int indexOf(Object row) { return getVisibleRows().indexOf(row); }

  /** The values of the row's column changed: a row that caches values drops them, and is repainted. */
  public void updateColumn(Object row, Object column) {
    if (row instanceof jtable.tree.CachingRow)
      ((jtable.tree.CachingRow) row).clearCache();
    if (m_model != null)
      m_model.refreshRow(row);
  }


  /** The shown row at the index. */
  public synchronized jclient.TableRow get(int index) { return (jclient.TableRow) getVisibleRows().get(index); }

  /** A tree is itself only: its rows change. */
  public boolean equals(Object o) { return o == this; }

  public int hashCode() { return System.identityHashCode(this); }
}
