package veldaren;

import javax.swing.JPopupMenu;

/**
 * A popup menu of action items.
 */
public class ActionPopupMenu extends JPopupMenu {
}
