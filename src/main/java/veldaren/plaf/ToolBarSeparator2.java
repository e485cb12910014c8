package veldaren.plaf;

/**
 * Marks a window that takes no part in window groups; its title bar shows no group button.
 */
public interface ToolBarSeparator2 {
}
