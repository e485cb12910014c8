package veldaren;

import javax.swing.JMenuBar;

/**
 * The menu bar of a chart window.
 */
public class ChartMenuBar extends JMenuBar {
}
