package veldaren.table;

import veldaren.plaf.JtsComboBoxUI;

/**
 * The delegate of a destination combo: its open list holds the nodes under the selected destination.
 */
class DestinationTreeComboUI extends JtsComboBoxUI
{
  private final DestinationTreeCombo combo;

  DestinationTreeComboUI(DestinationTreeCombo combo)
  {
    this.combo = combo;
  }

  /** Lists the nodes under the selected destination again; the list is rebuilt when the root changed. */
  void reload(boolean rootChanged)
  {
    DestinationNode root = combo.getSelectedNode();
    if (!rootChanged || root == null)
      return;
    combo.clearItems();
    for (Object child : root.getChildren())
      combo.addItem(child);
  }
}
