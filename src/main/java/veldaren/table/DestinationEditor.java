package veldaren.table;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import feature.destination.DestinationItem;
import feature.selector.SelectorRoute;

import jclient.ClientConfig;

import ji18n.Language;

/**
 * Edits the routes of the destination tree: the tree of the session's destinations, and whether
 * only favourite routes show (checked). A route chosen for a node goes on the node when the route
 * dialog is confirmed (DialogCallback).
 */
public class DestinationEditor extends JPanel
{
  private final JTree tree = new JTree();
  private final JScrollPane scrollPane = new JScrollPane(tree);
  private final JCheckBox favorites = new JCheckBox(Language.get("Favorites_Only"));
  private final List<DestinationNode> nodes = new ArrayList<DestinationNode>();
  private boolean editing;

  public DestinationEditor()
  {
    super(new BorderLayout());
    add(favorites, BorderLayout.NORTH);
    add(scrollPane, BorderLayout.CENTER);
    tree.addTreeExpansionListener(new TreeExpansionRefresher(this));
    scrollPane.getVerticalScrollBar().addAdjustmentListener(new ScrollRepaintListener(this));
    load();
  }

  /** Fills the tree from the session's destinations. */
  private void load()
  {
    ClientConfig.getInstance().getDestinations().getModel().refresh(null, true);
    DestinationItem root = ClientConfig.getInstance().getDestinations().getModel().getRoot();
    tree.setModel(new DefaultTreeModel(nodeOf(root)));
    refresh();
  }

  private static DefaultMutableTreeNode nodeOf(DestinationNode node)
  {
    DefaultMutableTreeNode tn = new DefaultMutableTreeNode(node);
    for (Object child : node.getChildren())
      tn.add(nodeOf((DestinationNode) child));
    return tn;
  }

  /** Takes the nodes the tree shows now. */
  public void refresh()
  {
    nodes.clear();
    for (int row = 0; row < tree.getRowCount(); row++)
    {
      TreePath path = tree.getPathForRow(row);
      Object value = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
      if (value instanceof DestinationNode)
        nodes.add((DestinationNode) value);
    }
    repaint();
  }

  /** The nodes the tree shows, top to bottom. */
  public List getNodes() { return new ArrayList<DestinationNode>(nodes); }

  /** Whether any group of the tree is open. */
  public boolean isExpanded()
  {
    Enumeration e = tree.getExpandedDescendants(new TreePath(tree.getModel().getRoot()));
    return e != null && e.hasMoreElements();
  }

  /** Whether only favourite routes show. */
  public Boolean getChecked() { return Boolean.valueOf(favorites.isSelected()); }

  public boolean isEditing() { return editing; }

  static void applyRoutes(DestinationEditor editor, DestinationNode node, SelectorRoute[] routes)
  {
    if (node instanceof DestinationItem && routes.length > 0)
      ((DestinationItem) node).setRoute(routes[0]);
    editor.editing = false;
    editor.refresh();
  }

  static void cancelEdit(DestinationEditor editor)
  {
    editor.editing = false;
  }

  static JComponent getTable(DestinationEditor editor)
  {
    return editor.tree;
  }
}
