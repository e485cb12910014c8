package feature.configure;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.util.Enumeration;

import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import ji18n.Language;

/**
 * The preferences editor: the preferences tree, and the page of the node shown, which lists the
 * node's entries.
 */
public class Configurator
{
  private final ConfigNode m_root;
  private final JTree m_tree;
  private final JPanel m_page = new JPanel(new BorderLayout());
  private JDialog m_dialog;
  private ConfigNode m_prepared;

  public Configurator(ConfigNode root)
  {
    m_root = root;
    m_tree = new JTree(new DefaultTreeModel(root));
  }

  /** Opens the editor over the parent with the tree opened down to the path. */
  public void expandPath(String path, Component parent)
  {
    ConfigNode node = find(path);
    if (node != null)
      m_tree.expandPath(new TreePath(((DefaultTreeModel)m_tree.getModel()).getPathToRoot(node)));
    dialog(parent).setVisible(true);
  }

  /** The node at the path, or null. */
  public ConfigNode find(String path)
  {
    for (Enumeration e = m_root.breadthFirstEnumeration(); e.hasMoreElements();)
    {
      ConfigNode node = (ConfigNode)e.nextElement();
      if (node.getPathName().equals(path))
        return node;
    }
    return null;
  }

  /** Builds the page of the node: its entries. */
  public void prepareNode(ConfigNode node)
  {
    JPanel entries = new JPanel();
    entries.setLayout(new BoxLayout(entries, BoxLayout.Y_AXIS));
    entries.add(new JLabel(node.toString()));
    for (int i = 0; i < node.getChildCount(); i++)
      entries.add(new JLabel(node.getChildAt(i).toString()));
    m_page.removeAll();
    m_page.add(entries, BorderLayout.NORTH);
    m_prepared = node;
  }

  /** Selects the node in the tree and shows its page; a node with a window of its own opens it. */
  public void showNode(ConfigNode node)
  {
    // a node with a window of its own opens it
    if (node.getOpener() != null)
    {
      node.getOpener().run();
      return;
    }
    if (m_prepared != node)
      prepareNode(node);
    TreePath path = new TreePath(((DefaultTreeModel)m_tree.getModel()).getPathToRoot(node));
    m_tree.setSelectionPath(path);
    m_tree.scrollPathToVisible(path);
    m_page.revalidate();
    m_page.repaint();
    dialog(null).setVisible(true);
  }

  private JDialog dialog(Component parent)
  {
    if (m_dialog == null)
    {
      Window owner = parent == null ? null : parent instanceof Window ? (Window)parent : SwingUtilities.getWindowAncestor(parent);
      m_dialog = new JDialog(owner, Language.get("Preferences"));
      m_dialog.getContentPane().add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(m_tree), new JScrollPane(m_page)));
      m_dialog.setSize(600, 400);
      m_dialog.setLocationRelativeTo(owner);
    }
    return m_dialog;
  }
}
