package belvalio;

import jxmlable.DontObfuscate;

/**
 * The user's choices of how the program starts.
 */
public class Preferences implements DontObfuscate
{
  // the first workspace is the Quote Matrix preset instead of the standard one
  private boolean m_quoteMatrix;

  public boolean useQuoteMatrix() { return m_quoteMatrix; }

  public void setQuoteMatrix(boolean quoteMatrix) { m_quoteMatrix = quoteMatrix; }

  // the preferences tree and its editor; built by reload, not saved
  private transient feature.configure.ConfigNode m_root;
  private transient feature.configure.Configurator m_editor;

  /** Builds the preferences tree afresh: the root with the generic nodes. */
  public synchronized void reload()
  {
    m_root = new feature.configure.ConfigNode("Preferences");
    feature.configure.ConfigNode features = feature.configure.plugins.generic.GenericNodes.featureNode;
    features.removeFromParent();
    m_root.add(features);
    m_editor = new feature.configure.Configurator(m_root);
  }

  /** The path of the node in the tree; null when the tree does not hold it. */
  public synchronized String findPath(feature.configure.ConfigNode node)
  {
    if (m_root == null)
      reload();
    return node.getRoot() == m_root ? node.getPathName() : null;
  }

  /** Opens the editor over the parent with the tree opened down to the path. */
  public void expandPath(String path, java.awt.Component parent)
  {
    getEditor().expandPath(path, parent);
  }

  public feature.configure.ConfigNode getNode(String path)
  {
    return getEditor().find(path);
  }

  public synchronized feature.configure.Configurator getEditor()
  {
    if (m_editor == null)
      reload();
    return m_editor;
  }
}
