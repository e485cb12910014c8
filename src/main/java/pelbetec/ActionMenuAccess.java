package pelbetec;

import javax.swing.JMenuBar;

/**
 * Marks the package's access to ActionMenu's constructor, and builds the main menu bar for the
 * main window.
 */
public final class ActionMenuAccess
{
  ActionMenuAccess()
  {
  }

  /** A new main menu bar, with the menus that the session's capabilities allow. */
  public static JMenuBar createMenuBar()
  {
    return new ActionMenu(new ActionMenuAccess());
  }
}
