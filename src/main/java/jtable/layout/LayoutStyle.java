package jtable.layout;

/**
 * Where a view is laid out; EMBEDDED views sit inside another window's panel.
 */
public enum LayoutStyle {
    EMBEDDED
}
