package jtable.basic;

import javax.swing.JTable;

import jclient.ClientConfig;

/**
 * Shows or hides the grid lines of a table; the user's setting says whether tables show them.
 */
public class GridHighlight
{
  /** Whether tables show their grid (the layout settings' show-grid). */
  public static boolean isActive()
  {
    ClientConfig config = ClientConfig.getInstance();
    return config == null || config.getSettings().getLayoutSettings().isShowGrid();
  }

  public static void apply(JTable table, boolean show)
  {
    table.setShowGrid(show);
    table.repaint();
  }
}
