package veldaren;

import javax.swing.JMenuBar;

/**
 * The menu bar of a page, holding its tag menus.
 */
public class TagMenuBar extends JMenuBar
{
}
