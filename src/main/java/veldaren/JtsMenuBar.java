package veldaren;

import javax.swing.JMenuBar;

/**
 * The menu bar of the program's windows.
 */
public class JtsMenuBar extends JMenuBar
{
}
