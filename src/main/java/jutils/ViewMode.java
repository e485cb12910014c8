package jutils;

/**
 * How a view presents itself.
 */
public enum ViewMode {
    DEFAULT
}
