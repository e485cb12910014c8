package trader.common;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import trader.action.CloseAction;

/**
 * Titled borders of panels, with the panel's actions offered on the title line.
 */
public class TitledBorders
{
  private final String title;
  private final CloseAction[] actions;
  private final boolean etched;
  private final boolean bold;

  private TitledBorders(String title, CloseAction[] actions, boolean etched, boolean bold)
  {
    this.title = title;
    this.actions = actions;
    this.etched = etched;
    this.bold = bold;
  }

  /** A border of the title (etched line, bold title as asked); the actions belong to the panel it frames. */
  public static TitledBorders create(String title, CloseAction[] actions, boolean etched, boolean bold)
  {
    return new TitledBorders(title, actions, etched, bold);
  }

  public CloseAction[] getActions() { return actions; }

  /** The border; with a gap, some room is left under the title. */
  public Border getBorder(boolean gap)
  {
    TitledBorder border = BorderFactory.createTitledBorder(etched ? BorderFactory.createEtchedBorder() : BorderFactory.createEmptyBorder(), title);
    if (bold && javax.swing.UIManager.getFont("TitledBorder.font") != null)
      border.setTitleFont(javax.swing.UIManager.getFont("TitledBorder.font").deriveFont(Font.BOLD));
    return gap ? BorderFactory.createCompoundBorder(border, BorderFactory.createEmptyBorder(2, 2, 2, 2)) : border;
  }
}
