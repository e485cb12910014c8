package veldaren;

import javax.swing.JMenuBar;

/**
 * The menu bar that a page brings into its window.
 */
public class AppMenuBar extends JMenuBar {
}
