package feature.ui;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeModel;

/**
 * A tree model over another one that shows only the nodes passing a filter text: a node that
 * passes shows with its whole subtree and the path to it. Without a filter text every node shows.
 */
public class FilterableTreeModel implements TreeModel {
    private final TreeModel model;
    private final FilterConfig config;
    private final EventListenerList listeners = new EventListenerList();
    private String filterText;
    private Function<Object, String> textOf;
    /** The nodes shown while a filter is set; null without a filter. */
    private Set<Object> visible;

    public FilterableTreeModel(TreeModel model, FilterConfig config) {
        this.model = model;
        this.config = config;
        model.addTreeModelListener(new TreeModelListener() {
            public void treeNodesChanged(TreeModelEvent e) {
                onNodesChanged(e);
            }

            public void treeNodesInserted(TreeModelEvent e) {
                onStructureChanged(e, 1);
            }

            public void treeNodesRemoved(TreeModelEvent e) {
                onStructureChanged(e, 2);
            }

            public void treeStructureChanged(TreeModelEvent e) {
                onStructureChanged(e, 3);
            }
        });
    }

    /** The filtered model. */
    public TreeModel model() {
        return model;
    }

    /**
     * Filters by the text, reading each node's text with the function. An empty text shows every
     * node.
     */
    public void setFilter(String text, Function<Object, String> textOf) {
        this.filterText = text == null ? "" : text.trim();
        this.textOf = textOf;
        refilter();
        if (getRoot() != null) {
            fire(new TreeModelEvent(this, new Object[] { getRoot() }), 3);
        }
    }

    private void refilter() {
        visible = null;
        if (filterText != null && filterText.length() > 0 && getRoot() != null) {
            visible = new HashSet<Object>();
            collect(getRoot(), false, true);
        }
    }

    /** Adds the node when it, an ancestor or a descendant passes; the root never tests itself. */
    private boolean collect(Object node, boolean ancestorPasses, boolean root) {
        boolean passes = ancestorPasses || (!root && config.matches(textOf.apply(node), filterText));
        boolean shown = passes || root;
        for (int i = 0; i < model.getChildCount(node); i++) {
            shown |= collect(model.getChild(node, i), passes, false);
        }
        if (shown) {
            visible.add(node);
        }
        return shown;
    }

    /** Without a filter the event passes on as it is; with one the shown nodes are taken anew. */
    private void onStructureChanged(TreeModelEvent e, int type) {
        refilter();
        if (visible == null) {
            fire(new TreeModelEvent(this, e.getTreePath(), e.getChildIndices(), e.getChildren()), type);
        } else {
            fire(new TreeModelEvent(this, new Object[] { getRoot() }), 3);
        }
    }

    private void onNodesChanged(TreeModelEvent e) {
        if (visible == null) {
            fire(new TreeModelEvent(this, e.getTreePath(), e.getChildIndices(), e.getChildren()), 0);
            return;
        }
        // a changed text may change which nodes pass the filter
        Set<Object> before = visible;
        refilter();
        if (!before.equals(visible)) {
            fire(new TreeModelEvent(this, new Object[] { getRoot() }), 3);
            return;
        }
        TreePath path = e.getTreePath();
        Object[] children = e.getChildren();
        if (children == null) {
            fire(new TreeModelEvent(this, path), 0);
            return;
        }
        // the changed children that show, at their filtered positions
        int n = 0;
        for (Object child : children) {
            n += visible.contains(child) ? 1 : 0;
        }
        int[] indices = new int[n];
        Object[] shown = new Object[n];
        n = 0;
        for (Object child : children) {
            if (visible.contains(child)) {
                shown[n] = child;
                indices[n++] = getIndexOfChild(path.getLastPathComponent(), child);
            }
        }
        if (n > 0) {
            fire(new TreeModelEvent(this, path, indices, shown), 0);
        }
    }

    /** Sends the event: 0 nodes changed, 1 inserted, 2 removed, 3 structure changed. */
    private void fire(TreeModelEvent e, int type) {
        for (TreeModelListener l : listeners.getListeners(TreeModelListener.class)) {
            switch (type) {
            case 0: l.treeNodesChanged(e); break;
            case 1: l.treeNodesInserted(e); break;
            case 2: l.treeNodesRemoved(e); break;
            default: l.treeStructureChanged(e);
            }
        }
    }

    public Object getRoot() {
        return model.getRoot();
    }

    public Object getChild(Object parent, int index) {
        if (visible == null) {
            return model.getChild(parent, index);
        }
        for (int i = 0, n = model.getChildCount(parent); i < n; i++) {
            Object child = model.getChild(parent, i);
            if (visible.contains(child) && index-- == 0) {
                return child;
            }
        }
        return null;
    }

    public int getChildCount(Object parent) {
        if (visible == null) {
            return model.getChildCount(parent);
        }
        int count = 0;
        for (int i = 0, n = model.getChildCount(parent); i < n; i++) {
            count += visible.contains(model.getChild(parent, i)) ? 1 : 0;
        }
        return count;
    }

    public int getIndexOfChild(Object parent, Object child) {
        if (visible == null) {
            return model.getIndexOfChild(parent, child);
        }
        if (!visible.contains(child)) {
            return -1;
        }
        int index = 0;
        for (int i = 0, n = model.getChildCount(parent); i < n; i++) {
            Object c = model.getChild(parent, i);
            if (c == child) {
                return index;
            }
            index += visible.contains(c) ? 1 : 0;
        }
        return -1;
    }

    public boolean isLeaf(Object node) {
        return model.isLeaf(node);
    }

    public void valueForPathChanged(TreePath path, Object newValue) {
        model.valueForPathChanged(path, newValue);
    }

    public void addTreeModelListener(TreeModelListener l) {
        listeners.add(TreeModelListener.class, l);
    }

    public void removeTreeModelListener(TreeModelListener l) {
        listeners.remove(TreeModelListener.class, l);
    }
}
