package trader.tab;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * The panel a tab shows in its frame.
 */
public class TabPanel extends JPanel implements PermissionCheckTask
{
  public TabPanel(LayoutManager layout)
  {
    super(layout);
  }

  /** Lays the panel out and paints it again. */
  public void refresh()
  {
    revalidate();
    repaint();
  }
}
