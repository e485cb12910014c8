package veldaren;

/**
 * The menu bar of a window that has menus of its own (the fundamentals window).
 */
public class FundamentalsMenuBar extends JtsMenuBar
{
}
