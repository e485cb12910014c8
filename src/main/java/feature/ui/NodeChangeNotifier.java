package feature.ui;

/**
 * A tree model that can be told to announce changed nodes.
 */
public interface NodeChangeNotifier {
    void treeNodesChanged(Object source, Object[] path, int[] childIndices, Object[] children);
}
