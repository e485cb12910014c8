package veldaren.table;

/**
 * Fits the open list of a tree combo to its rebuilt items: when the root changed, the list shows
 * as many rows as there are items (at most 20).
 */
class ExpansionUpdater
{
  private static final int MAX_ROWS = 20;

  private final FeatureTreeCombo combo;

  ExpansionUpdater(FeatureTreeCombo combo)
  {
    this.combo = combo;
  }

  void reload(boolean rootChanged)
  {
    if (rootChanged)
      combo.setMaximumRowCount(Math.max(1, Math.min(MAX_ROWS, combo.getItemCount())));
    combo.revalidate();
    combo.repaint();
  }
}
