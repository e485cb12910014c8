package jutils;

/**
 * Marks a dialog that asks the user before a window is opened or refreshed.
 */
public interface QuoteUpdateTask
{
}
