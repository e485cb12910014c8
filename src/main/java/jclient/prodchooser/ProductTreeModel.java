package jclient.prodchooser;

import feature.ui.FilterConfig;
import feature.ui.FilterableTreeModel;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * wraps a TreeNode, adding support for filtering
 * 
 * 
 */
public class ProductTreeModel extends FilterableTreeModel
{
    /**
     * The given root is wrapped in a NotifyingTreeModel, and the filtering is layered over that
     * wrapped model.
     */
    public ProductTreeModel(TreeNode root, FilterConfig filter)
    {
        super(new NotifyingTreeModel(root), filter);
    }


    /**
     * set the tree's root node
     * 
     * @param root the new root node
     */
    public void setRoot(TreeNode root)
    {
        // The cast needs the wrapped model to be a DefaultTreeModel; setting its root replaces the
        // whole tree.
        DefaultTreeModel model = (DefaultTreeModel) model();
        model.setRoot(root);
    }
}
