package jalrotor.base;

import java.awt.event.MouseEvent;

import javax.swing.ToolTipManager;

/**
 * Whether tables show their tooltips now.
 */
public final class ToolTips
{
  private ToolTips() {}

  /** Tooltips are shown while the tooltip manager is on. */
  public static boolean isEnabled(MouseEvent e) { return ToolTipManager.sharedInstance().isEnabled(); }
}
