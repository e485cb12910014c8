package jutils;

/**
 * How a view looks: the default, or compact (smaller, without titles).
 */
public enum ViewStyle
{
  DEFAULT, COMPACT
}
