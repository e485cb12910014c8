package jtoolbar;

import javax.swing.JToolBar;

/**
 * The program's toolbar.
 */
public class JtsToolbar extends JToolBar
{
  /** The entry that a toolbar with no configured entries holds. */
  public static final ToolbarItem DEFAULT_ITEM = new ToolbarItem("DEFAULT");
}
