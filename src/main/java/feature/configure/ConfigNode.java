package feature.configure;

import javax.swing.tree.DefaultMutableTreeNode;

import ji18n.Language;

/**
 * A node of the preferences tree; its path is the names from the root, joined by "/".
 */
public class ConfigNode extends DefaultMutableTreeNode
{
  private final String m_name;

  public ConfigNode(String name)
  {
    m_name = name;
  }

  public String getName() { return m_name; }

  public String getPathName()
  {
    ConfigNode parent = (ConfigNode)getParent();
    return parent == null ? m_name : parent.getPathName() + "/" + m_name;
  }

  public String toString() { return Language.get(m_name); }


  // opens the node's own window instead of the editor's page
  private transient Runnable m_opener;

  /** Lets showing the node open its own window. */
  public void setOpener(Runnable opener) { m_opener = opener; }

  public Runnable getOpener() { return m_opener; }
}
