package jfix;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the market data permission tree: an exchange, or a security type under one, with the
 * symbols permitted there ("SYM;" each) and its children.
 */
public class PermissionNode
{
  /** The children of a node. */
  public static class Children
  {
    private final List<PermissionNode> m_nodes = new ArrayList<PermissionNode>();

    public void add(PermissionNode node) { m_nodes.add(node); }

    public int size() { return m_nodes.size(); }

    public PermissionNode[] toArray() { return m_nodes.toArray(new PermissionNode[0]); }
  }

  private final String m_name;
  private final FieldSet m_type;
  private final boolean m_exchange;
  private final Children m_children = new Children();
  private final StringBuilder m_symbols = new StringBuilder();

  public PermissionNode(String name, FieldSet type, boolean exchange)
  {
    m_name = name;
    m_type = type;
    m_exchange = exchange;
  }

  public String getName() { return m_name; }

  public FieldSet getType() { return m_type; }

  public boolean isExchange() { return m_exchange; }

  public Children getChildren() { return m_children; }

  /** A node of the security type. */
  public boolean matches(FieldSet type) { return m_type.equals(type); }

  public synchronized void appendSymbols(String symbols) { m_symbols.append(symbols); }

  public synchronized String getSymbols() { return m_symbols.toString(); }

  public String toString() { return m_name + "(" + m_type + ")"; }
}
