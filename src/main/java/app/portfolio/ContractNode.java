package app.portfolio;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.Record;

/**
 * A contract in the hierarchy of an analysis: under its underlying, over its derivatives.
 */
public class ContractNode
{
  private final Record m_record;
  private final List<ContractNode> m_children = new CopyOnWriteArrayList<ContractNode>();
  private volatile ContractNode m_parent;

  /** The node of the contract; a null record makes the root. */
  public ContractNode(Record record) { m_record = record; }

  public Record getRecord() { return m_record; }

  /** Adds the child once. */
  public void addChild(ContractNode child)
  {
    if (!m_children.contains(child))
      m_children.add(child);
  }

  public List<ContractNode> getChildren() { return m_children; }

  public ContractNode getParent() { return m_parent; }

  public void setParent(ContractNode parent) { m_parent = parent; }

  public String toString() { return m_record == null ? "root" : m_record.toString(); }
}
