package veldaren;

/**
 * The look of a tabbed pane's tabs.
 */
public enum TabStyle { STANDARD, COMPACT }
