package veldaren.table;

import java.util.List;

/**
 * A combo box that shows a part of the destination tree: the path to a node, or the nodes under it.
 */
public interface TreeComboSupport
{
  void setSelectedPath(List path);

  void setSelectedNode(DestinationNode node);

  /** Sets up what reloads the combo's open list: the tree combo's expansion updater. */
  default void installUpdater()
  {
    if (this instanceof FeatureTreeCombo && FeatureTreeCombo.getUpdater((FeatureTreeCombo) this) == null)
      FeatureTreeCombo.setUpdater((FeatureTreeCombo) this, new ExpansionUpdater((FeatureTreeCombo) this));
  }
}
