package jcolumn;

/**
 * The mouse handling of a column, which the feature selector maps to a feature.
 */
public interface MouseHandler
{
}
