package jtable.row;

/**
 * A row in its tree: the row, its children and whether it is expanded.
 */
public class TreeNode
{
  private final RowTree m_tree;
  private final Object m_row;

  TreeNode(RowTree tree, Object row)
  {
    m_tree = tree;
    m_row = row;
  }

  public Object getRow() { return m_row; }

  public NodeList getChildren() { return m_tree.getChildren(m_row); }

  public boolean isExpanded() { return m_tree.isExpanded(m_row); }

  public int getDepth() { return m_tree.getDepth(m_row); }

  public boolean equals(Object o) { return o instanceof TreeNode && ((TreeNode) o).m_row == m_row; }

  public int hashCode() { return System.identityHashCode(m_row); }
}
