package feature.selector;

import javax.swing.JPopupMenu;

/**
 * Gives the popup menu of a click target.
 */
public interface PopupMenuProvider
{
  JPopupMenu getPopupMenu();
}
